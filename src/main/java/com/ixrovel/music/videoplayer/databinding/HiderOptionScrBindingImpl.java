/*
 * Concrete binding for hider_option_scr. It resolves every view once through mapBindings, passes
 * them to HiderOptionScrBinding, and then tracks a single dirty flag. The layout has no variables
 * or observable fields, so invalidateAll only sets the flag and schedules a rebind.
 * executeBindings just clears the flag, and setVariable and onFieldChange ignore their arguments.
 * hasPendingBindings is true from invalidateAll until the next executeBindings.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

public class HiderOptionScrBindingImpl extends HiderOptionScrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 holds the
        // root, which is read back below as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hiderSkip, 1);
        sViewsWithIds.put(R.id.informationid, 2);
        sViewsWithIds.put(R.id.fingerprint_box, 3);
        sViewsWithIds.put(R.id.finger_image, 4);
        sViewsWithIds.put(R.id.big_text, 5);
        sViewsWithIds.put(R.id.small_text, 6);
        sViewsWithIds.put(R.id.safety_text, 7);
        sViewsWithIds.put(R.id.setGmail, 8);
        sViewsWithIds.put(R.id.security_question_box, 9);
        sViewsWithIds.put(R.id.showPin, 10);
        sViewsWithIds.put(R.id.showPinTv, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HiderOptionScrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HiderOptionScrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's field-name order, not in slot order. For
        // example, bindings[5] (big_text) goes first as bigText, and bindings[1] (hiderSkip) goes
        // fourth as hiderSkip. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag used while mapping, then setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a pass of executeBindings gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is nothing finer to track.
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
        // Reports success for any variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Field initializers run right after the super call, so this all-ones value holds only until
     * invalidateAll in the constructor replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
