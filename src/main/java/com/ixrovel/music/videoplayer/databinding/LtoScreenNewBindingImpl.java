/*
 * Concrete binding for lto_screen_new that maps the inflated view tree into the parent's fields
 * and keeps a dirty-flag word for rebinding. A static table gives each view id a slot number; the
 * public constructor has mapBindings fill a 33-element array from the root, and the private
 * constructor casts each slot into the parent constructor in field order. No variables or observed
 * fields are handled, so executeBindings only clears the flags that invalidateAll sets.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

public class LtoScreenNewBindingImpl extends LtoScreenNewBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // start at 1 and the array needs 33 entries, 32 ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_close_lto, 1);
        sViewsWithIds.put(R.id.ltoImage, 2);
        sViewsWithIds.put(R.id.tv_lto_header, 3);
        sViewsWithIds.put(R.id.tv_lto_subtitle, 4);
        sViewsWithIds.put(R.id.img_offer_bg, 5);
        sViewsWithIds.put(R.id.offer_ends_container, 6);
        sViewsWithIds.put(R.id.iv_clock, 7);
        sViewsWithIds.put(R.id.tv_offer_ends_in, 8);
        sViewsWithIds.put(R.id.star_divider, 9);
        sViewsWithIds.put(R.id.tv_save_percent_lto, 10);
        sViewsWithIds.put(R.id.timer_layout, 11);
        sViewsWithIds.put(R.id.tv_hours, 12);
        sViewsWithIds.put(R.id.tv_minutes, 13);
        sViewsWithIds.put(R.id.tv_seconds, 14);
        sViewsWithIds.put(R.id.price_section, 15);
        sViewsWithIds.put(R.id.tv_show_price_lto, 16);
        sViewsWithIds.put(R.id.actual_price_container, 17);
        sViewsWithIds.put(R.id.tv_actual_price, 18);
        sViewsWithIds.put(R.id.tv_price_unit, 19);
        sViewsWithIds.put(R.id.tv_timer, 20);
        sViewsWithIds.put(R.id.iv_lto_strip, 21);
        sViewsWithIds.put(R.id.ribbon_limited, 22);
        sViewsWithIds.put(R.id.tv_offer_msg_lto, 23);
        sViewsWithIds.put(R.id.frmlContinueContainer, 24);
        sViewsWithIds.put(R.id.btn_container_layout, 25);
        sViewsWithIds.put(R.id.tv_continue, 26);
        sViewsWithIds.put(R.id.shine, 27);
        sViewsWithIds.put(R.id.footer_links, 28);
        sViewsWithIds.put(R.id.tv_terms_of_use, 29);
        sViewsWithIds.put(R.id.tv_privacy_policy, 30);
        sViewsWithIds.put(R.id.tv_restore, 31);
        sViewsWithIds.put(R.id.tv_terms_and_condition, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LtoScreenNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's hierarchy, places each view whose id is in sViewsWithIds at its
        // slot, and returns the array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LtoScreenNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to that view's id: the first argument,
        // actualPriceContainer, takes bindings[17] because R.id.actual_price_container was put at
        // 17. The 0 is the local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 holds the root view itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0 under the lock; requestRebind is called after the lock is
     * released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock as the writers; true from invalidateAll until
     * executeBindings runs.
     */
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but this initializer runs right after super returns and before
     * the constructor body, so the invalidateAll call in the constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
