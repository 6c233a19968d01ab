/*
 * Provides the concrete binding for security_questuin_fragment, which has views only and no
 * variables or expressions. The constructor has mapBindings walk the inflated tree once into a
 * 12-slot array: sViewsWithIds places each id at its index, and slot 0 holds the root. Those slots
 * are then passed to the superclass fields. Rebinding is driven by mDirtyFlags: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it
 * because there is nothing to evaluate. All access to the flags is synchronized on the binding.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrovel.music.videoplayer.R;

public class SecurityQuestuinFragmentBindingImpl extends SecurityQuestuinFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These indices must agree with the bindings[] casts in the private constructor. Index 0
        // is kept for the root, which is cast to ConstraintLayout there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.tvTitleTxt, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.tvRecoveryAns, 4);
        sViewsWithIds.put(R.id.showSpinnerView, 5);
        sViewsWithIds.put(R.id.questionSpinner, 6);
        sViewsWithIds.put(R.id.txt_box, 7);
        sViewsWithIds.put(R.id.enterAns, 8);
        sViewsWithIds.put(R.id.txtCount, 9);
        sViewsWithIds.put(R.id.total_txt, 10);
        sViewsWithIds.put(R.id.confirmBtn, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public SecurityQuestuinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids mapped above. sIncludes is null, so
        // no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SecurityQuestuinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked for this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker tag that data binding places on the root.
        // setRootTag then stores this binding on the root so it can be retrieved from the view
        // later.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the next scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x1, the only flag bit this binding uses, replaces the all-ones
                // starting value and marks a full rebind as pending.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so running the bindings reduces to marking them
            // clean; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
