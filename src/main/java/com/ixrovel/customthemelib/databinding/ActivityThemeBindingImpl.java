/*
 * Concrete binding for activity_theme: it maps the inflated tree into a fixed-size array of views,
 * hands them to the parent constructor by slot, and tracks pending work in one dirty-flag field.
 * The layout has no binding expressions, so invalidateAll and executeBindings only set and clear
 * that flag. The flag is read and written inside synchronized(this), so a rebind request on one
 * thread and the rebind pass on another see a consistent value.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrovel.customthemelib.BR;
import com.ixrovel.customthemelib.R;

public class ActivityThemeBindingImpl extends ActivityThemeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1 and the array is sized 27 for slots 0 through 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.full, 1);
        sViewsWithIds.put(R.id.clTopbar, 2);
        sViewsWithIds.put(R.id.btnLayout, 3);
        sViewsWithIds.put(R.id.ivCoinIcon, 4);
        sViewsWithIds.put(R.id.tvCoinCount, 5);
        sViewsWithIds.put(R.id.ivPlusIcon, 6);
        sViewsWithIds.put(R.id.ivBackArrow, 7);
        sViewsWithIds.put(R.id.toolbarTitle, 8);
        sViewsWithIds.put(R.id.viewpagerPremiumTheme, 9);
        sViewsWithIds.put(R.id.linear, 10);
        sViewsWithIds.put(R.id.imageholder, 11);
        sViewsWithIds.put(R.id.galleryAppDemoImg, 12);
        sViewsWithIds.put(R.id.abc, 13);
        sViewsWithIds.put(R.id.useItButton2, 14);
        sViewsWithIds.put(R.id.llRewardCoin, 15);
        sViewsWithIds.put(R.id.ivRewardIcon, 16);
        sViewsWithIds.put(R.id.use_theme, 17);
        sViewsWithIds.put(R.id.tvRedeemCoinNow, 18);
        sViewsWithIds.put(R.id.tvApplyTheme, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.imageChangesOptions, 21);
        sViewsWithIds.put(R.id.btn, 22);
        sViewsWithIds.put(R.id.use_custom_theme, 23);
        sViewsWithIds.put(R.id.sb_opacity, 24);
        sViewsWithIds.put(R.id.blur_text, 25);
        sViewsWithIds.put(R.id.sb_blur, 26);
    }

    public ActivityThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[27] using sViewsWithIds, then the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts the slot recorded for its id. For example, abc was put at 13, so
        // bindings[13] fills the first view parameter, and bindings[0] is the root, passed as
        // fullWidthLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[1]
            , (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.fullWidthLayout.setTag(null);
        // Records this binding against the root view.
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, since Java runs field initializers once
        // super returns. The all-ones starting value is therefore replaced by 2L here, and a
        // rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only themeList is recognized; any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.themeList == variableId) {
            setThemeList((com.ixrovel.customtheme.ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeList(@Nullable com.ixrovel.customtheme.ThemeViewModel ThemeList) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mThemeList = ThemeList;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so consuming the flags is the whole rebind pass and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
