/*
 * Implements the new_feedback_activity binding with no variables and no observed fields, so its
 * binding work is only dirty-flag bookkeeping. The public constructor has mapBindings gather the
 * layout's views into a 14-slot array, with sViewsWithIds giving each id its slot. The private
 * constructor then hands those slots to the base class and keeps slot 0 as the NestedScrollView
 * root. invalidateAll marks the binding stale and requests a rebind, executeBindings clears the
 * mark, and hasPendingBindings reports whether it is still set.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrovel.themelibrary.R;

public class NewFeedbackActivityBindingImpl extends NewFeedbackActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // slots 1 to 13, and 14 is the array size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.selectTxt, 3);
        sViewsWithIds.put(R.id.vPagerFeedback, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.imgCard, 6);
        sViewsWithIds.put(R.id.imgPic, 7);
        sViewsWithIds.put(R.id.addAttachTxt, 8);
        sViewsWithIds.put(R.id.imgCount, 9);
        sViewsWithIds.put(R.id.feedbackTxt, 10);
        sViewsWithIds.put(R.id.feedbackEditText, 11);
        sViewsWithIds.put(R.id.submitBtn, 12);
        sViewsWithIds.put(R.id.guideContainer, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NewFeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewFeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example,
        // addAttachTxt is slot 8 but the first view argument. The 0 is the observable-field count,
        // which matches onFieldChange having nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding stale right after construction, so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The three methods that touch mDirtyFlags all read or write it under this instance's
        // lock.
        synchronized(this) {
                // One bit is enough because nothing else can become stale.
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
        // No variables are declared, so nothing is stored and every variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work. hasPendingBindings returns false from here until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
