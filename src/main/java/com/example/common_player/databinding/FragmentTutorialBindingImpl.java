/*
 * Concrete tutorial binding that finds the layout's views once through mapBindings and keeps a
 * single dirty-flag word. It has no variables or observed fields. The constructor ends by marking
 * itself dirty and requesting a rebind. executeBindings then only clears the flag, so
 * hasPendingBindings turns false once that pass has run.
 */
package com.example.common_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.common_player.R;
import com.ixrovel.themelibrary.ui.CirclePageIndicator;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so four ids
        // need the array size of 5 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_tutorial, 1);
        sViewsWithIds.put(R.id.circle_indicator, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.tv_got_it, 4);
    }

    public FragmentTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow sViewsWithIds: 1 is the pager, 2 the indicator, 3 the skip text, 4 the got-it
     * text and 0 the root; a localFieldCount of 0 means nothing is observed.
     */
    private FragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CirclePageIndicator) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ViewPager) bindings[1]
            );
        // Clears the plain tag the root carried for the lookup; setRootTag then records this
        // binding on the root so it can be found from the view.
        this.tutorialRoot.setTag(null);
        setRootTag(root);
        // The field initializer runs after super returns, so its all-ones value is replaced here
        // by 0x1 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
