/*
 * Concrete data binding for the default profile layout that maps inflated views into the abstract
 * class's fields by array index. The constructor has mapBindings walk the tree once and fill an
 * eight-slot array: slot 0 is the root, slots 1 to 7 the views listed in sViewsWithIds. The layout
 * declares no binding variables or expressions, so the rebinding cycle only sets and clears a
 * dirty flag.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CircleImageView;

public class FragmentDefaultProfileBindingImpl extends FragmentDefaultProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slot numbers must match the
        // indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_profile, 1);
        sViewsWithIds.put(R.id.default_profile_text, 2);
        sViewsWithIds.put(R.id.default_txt, 3);
        sViewsWithIds.put(R.id.rv_default, 4);
        sViewsWithIds.put(R.id.llFooter, 5);
        sViewsWithIds.put(R.id.default_done, 6);
        sViewsWithIds.put(R.id.back_edit_btn, 7);
    }
    @NonNull
    private final ConstraintLayout boundView;

    public FragmentDefaultProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: one root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, and each argument's index comes from sViewsWithIds, for
        // example back_edit_btn to 7 and default_profile to 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            );
        this.boundView = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag lets the library find this binding again from
        // the root view.
        this.boundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit and schedules a rebind, which reaches executeBindings
                // on the next frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run; the field initializer's all-ones value means a
            // fresh instance reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the flags is the only effect, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
