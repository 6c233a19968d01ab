/*
 * Concrete volume dialog binding that resolves its root and three named views in one mapBindings
 * pass, then tracks a single dirty flag. With no variables or observed fields, a binding pass only
 * clears that flag. The class mainly supplies view references plus the usual pending-binding
 * bookkeeping.
 */
package com.example.common_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.common_player.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public class JcVolumeDialogCommonBindingImpl extends JcVolumeDialogCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to bindings slots 1 to 3, and slot 0 holds the root, hence the array size of
        // 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.volume_progressbar, 1);
        sViewsWithIds.put(R.id.volumespeaker, 2);
        sViewsWithIds.put(R.id.textViewValume, 3);
    }
    /**
     * Layout root taken from slot 0; it is kept only here, since the parent class has no field for
     * it.
     */
    @NonNull
    private final CustomRelativeLayout mboundView0;

    public JcVolumeDialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JcVolumeDialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ProgressBar) bindings[1]
            , (ImageView) bindings[2]
            );
        // The cast assumes the layout root is a CustomRelativeLayout; setTag(null) clears the tag
        // it carried for the lookup before setRootTag records this binding on the root.
        this.mboundView0 = (CustomRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, replacing them with 0x1 and
        // scheduling the first pass.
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
        // The reset happens under the lock invalidateAll uses, so an invalidate from another
        // thread either comes before the reset or leaves the flag set for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
