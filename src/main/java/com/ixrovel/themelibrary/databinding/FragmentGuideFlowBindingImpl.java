/*
 * Concrete data binding for fragment_guide_flow with no variables and no observed fields, so its
 * job is to locate the views once and keep the dirty-flag protocol working. The constructor uses
 * mapBindings to walk the tree into a twelve-slot array and hands slots 1 to 11 to the parent's
 * typed fields. It then tags the root and marks itself invalid. executeBindings only clears the
 * flag, because there is nothing to write.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.R;

public class FragmentGuideFlowBindingImpl extends FragmentGuideFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 holds the root, so numbering starts
        // at 1. The constructor's indices must match these numbers; for example, backBtn at 1
        // arrives as bindings[1].
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.guideFlowTxt, 2);
        sViewsWithIds.put(R.id.helpUsTxt, 3);
        sViewsWithIds.put(R.id.pageCount, 4);
        sViewsWithIds.put(R.id.viewFirst, 5);
        sViewsWithIds.put(R.id.viewSecond, 6);
        sViewsWithIds.put(R.id.improveTxt, 7);
        sViewsWithIds.put(R.id.guideRv, 8);
        sViewsWithIds.put(R.id.feedbackTxt, 9);
        sViewsWithIds.put(R.id.feedbackEditTextThought, 10);
        sViewsWithIds.put(R.id.nextSubmit, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGuideFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: one root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGuideFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Slot 0 holds the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has already run over the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the runtime can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit replaces the all-ones starting value; any nonzero value makes
                // hasPendingBindings report work.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings instead of running it inline.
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
        // Accepts any variable id and stores nothing, since no variables are bound here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to super, there are no observed fields whose changes could
        // need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock invalidateAll uses, so an invalidation that
            // runs after this point stays set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
