/*
 * Concrete binding for view_item_premium_theme that maps the layout's views into a four-slot
 * array, keeps a dirty flag and accepts the themeList variable. The root becomes fullWidthLayout
 * at slot 0, and the three registered IDs fill slots 1 to 3. setVariable routes the themeList ID
 * to setThemeList, which only stores the model, and executeBindings clears the flag without
 * reading it.
 */
package com.ixrovel.customthemelib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.customthemelib.BR;
import com.ixrovel.customthemelib.R;

public class ViewItemPremiumThemeBindingImpl extends ViewItemPremiumThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here match the casts in the private constructor: linear 1, imageholder 2,
        // galleryAppDemoImg 3, so the parent's fullWidthLayout, galleryAppDemoImg, imageholder,
        // linear parameters receive slots 0, 3, 2, 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(R.id.imageholder, 2);
        sViewsWithIds.put(R.id.galleryAppDemoImg, 3);
    }

    public ViewItemPremiumThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemPremiumThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // fullWidthLayout is the root view, so this clears the root's tag after mapBindings has
        // read it, before setRootTag stores this binding there.
        this.fullWidthLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.themeList; a value of another type there fails the cast with
        // ClassCastException, and any other ID leaves state untouched and returns false.
        boolean variableSet = true;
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
        this.mThemeList = ThemeList;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
