/*
 * Locates the views of resize_text_dialog_common and passes them up to the parent's fields.
 * Nothing is observed or bound, so its rebind cycle only sets and then clears one dirty bit.
 * mapBindings fills a 3-slot array: slot 0 is the root layout, slot 1 the container and slot 2 the
 * TextView.
 */
package com.example.common_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.common_player.R;

public class ResizeTextDialogCommonBindingImpl extends ResizeTextDialogCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        // The values are array slots: content is 1 and tv_content is 2. Slot 0 is taken by the
        // root.
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    // views
    @NonNull
    private final com.ixrovel.themelibrary.CustomRelativeLayout mboundView0;

    public ResizeTextDialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResizeTextDialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because no field is registered for changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings runs.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations, no field callback can reach this method with work to do.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the bit, since there is no bound expression to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
