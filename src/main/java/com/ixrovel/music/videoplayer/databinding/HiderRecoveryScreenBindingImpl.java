/*
 * Holds typed references to the recovery screen's thirteen identified views, filled in once by the
 * public constructor from a single lookup over the root view. The static table maps each view id
 * to a slot in that lookup's result, and the private constructor hands the slots to the superclass
 * in the order it expects. A single long, mDirtyFlags, tracks whether a rebind is pending, and it
 * is read and written under the instance lock. No variables or observable fields are bound, so a
 * rebind only clears the flags.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrovel.music.videoplayer.R;

public class HiderRecoveryScreenBindingImpl extends HiderRecoveryScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout,
        // which needs no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.recoveryText, 2);
        sViewsWithIds.put(R.id.setFingerRecovery, 3);
        sViewsWithIds.put(R.id.finger_image_1, 4);
        sViewsWithIds.put(R.id.big_text_1, 5);
        sViewsWithIds.put(R.id.securityQuestionRecovery, 6);
        sViewsWithIds.put(R.id.finger_image_2, 7);
        sViewsWithIds.put(R.id.big_text_2, 8);
        sViewsWithIds.put(R.id.securityMailRecovery, 9);
        sViewsWithIds.put(R.id.finger_image_3, 10);
        sViewsWithIds.put(R.id.big_text_3, 11);
        sViewsWithIds.put(R.id.tvRecoveryTxt, 12);
        sViewsWithIds.put(R.id.recoveryMail, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HiderRecoveryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root in slot 0 plus the thirteen ids above, so every index used by
        // the private constructor, up to 13, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HiderRecoveryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields. The casts follow the superclass's
        // parameter order, not slot order, so for example slot 1 is the back button image and slot
        // 5 is the first big text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after the lookup, and setRootTag then registers this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, so setting it alone is enough to mark the whole
                // layout for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued; executeBindings resets the flags to
            // zero.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
