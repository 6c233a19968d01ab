/*
 * Supplies the concrete binding for lto_screen. A static table maps each child view id to a slot
 * in an array of 23, with slot 0 for the root. The public constructor has mapBindings fill that
 * array from the view tree, and the private one casts each slot into the matching superclass
 * field. A dirty-flag mask, read and written under the instance lock, tracks whether a rebind is
 * pending. This class handles no variables or observed fields, so executeBindings only clears that
 * mask.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

public class LtoScreenBindingImpl extends LtoScreenBinding {

    /**
     * Null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices run from 1 to 22, with 0 kept for the root, which is why mapBindings is
        // asked for 23 slots. Adding an id at slot 23 would need a count of 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_close_lto, 1);
        sViewsWithIds.put(R.id.ltoImage, 2);
        sViewsWithIds.put(R.id.tv_lto_header, 3);
        sViewsWithIds.put(R.id.img_offer_bg, 4);
        sViewsWithIds.put(R.id.tv_save_percent_lto, 5);
        sViewsWithIds.put(R.id.tv_timer, 6);
        sViewsWithIds.put(R.id.tv_show_price_lto, 7);
        sViewsWithIds.put(R.id.tv_actual_price, 8);
        sViewsWithIds.put(R.id.frmlContinueContainer, 9);
        sViewsWithIds.put(R.id.tv_continue, 10);
        sViewsWithIds.put(R.id.shine, 11);
        sViewsWithIds.put(R.id.frmlContinueContainer1, 12);
        sViewsWithIds.put(R.id.frmlContinueContainer2, 13);
        sViewsWithIds.put(R.id.tv_offer_msg_lto, 14);
        sViewsWithIds.put(R.id.view_offer_ends, 15);
        sViewsWithIds.put(R.id.tv_offer_ends_in, 16);
        sViewsWithIds.put(R.id.tv_terms_of_use, 17);
        sViewsWithIds.put(R.id.pipeline1, 18);
        sViewsWithIds.put(R.id.tv_privacy_policy, 19);
        sViewsWithIds.put(R.id.pipeline, 20);
        sViewsWithIds.put(R.id.tv_restore, 21);
        sViewsWithIds.put(R.id.tv_terms_and_condition, 22);
    }
    /**
     * The root view, taken from slot 0; the cast requires the layout's root to be a
     * ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LtoScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id is in sViewsWithIds
        // at its slot, so the private constructor receives a filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LtoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table. For example, bindings[9] is the view with id
        // frmlContinueContainer and goes to the FrameLayout field, and bindings[1] is tv_close_lto
        // and goes to tvCloseLto. The 0 passed first is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root, then setRootTag tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones mask with a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // Returns false for every change, since the constructor declares 0 observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Setting the mask to 0 makes hasPendingBindings return false; with no variables,
            // there are no view values to set.
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
