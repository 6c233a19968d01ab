/*
 * Concrete binding for video_model_item_api. The public constructor has mapBindings walk the view
 * tree into an eight-slot array, where slot 0 is the root LinearLayout and slots 1 to 7 are the
 * views listed in sViewsWithIds. The private constructor then casts those slots into the parent's
 * fields. The layout declares no variables or observable fields, so the dirty-flag cycle only
 * records that a rebind is due. executeBindings then clears the flag without touching any view.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ralsalix.loremar.lmvideodownloader.R;

public class VideoModelItemApiBindingImpl extends VideoModelItemApiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. For example, R.id.dropdown maps to
        // 7, which the constructor casts to AppCompatImageView for the dropdown field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_thumbnail, 1);
        sViewsWithIds.put(R.id.image_gray, 2);
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.quality_view, 4);
        sViewsWithIds.put(R.id.quality, 5);
        sViewsWithIds.put(R.id.size, 6);
        sViewsWithIds.put(R.id.dropdown, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VideoModelItemApiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoModelItemApiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root, so the binding can
        // later be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
     * Starts with every bit set. invalidateAll in the constructor narrows it to bit 0, the only
     * flag this layout uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
