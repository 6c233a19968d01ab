/*
 * Binds the subtitle-customization layout. Seven ids map to slots 1–7 of an 8-slot array, and slot
 * 0 holds the root LinearLayout. The constructor hands slots 1–7 to the superclass in order. A
 * SubtitleCustomizationVM can be stored via setVariable or setViewModel. invalidateAll,
 * executeBindings and hasPendingBindings form a dirty-flag cycle that only sets and clears the
 * flags.
 */
package com.example.common_player.databinding;
import com.example.common_player.R;
import com.example.common_player.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class SubtitleCustomizeLayoutCommonBindingImpl extends SubtitleCustomizeLayoutCommonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.sb_text_size is slot 4 and is cast to SeekBar in the constructor.
        // Reordering entries here without changing the casts makes construction throw
        // ClassCastException.
        sViewsWithIds.put(R.id.cancelsubtitle, 1);
        sViewsWithIds.put(R.id.reset, 2);
        sViewsWithIds.put(R.id.rv_color_change, 3);
        sViewsWithIds.put(R.id.sb_text_size, 4);
        sViewsWithIds.put(R.id.size, 5);
        sViewsWithIds.put(R.id.textholder, 6);
        sViewsWithIds.put(R.id.tv_text_size, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SubtitleCustomizeLayoutCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids. mapBindings walks the tree from root to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubtitleCustomizeLayoutCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.SeekBar) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) replaces the all-ones start value, so after the first
                // executeBindings the flags are 0.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false and leave mViewModel unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.common_player.viewmodal.SubtitleCustomizationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.common_player.viewmodal.SubtitleCustomizationVM viewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. The copy is not used further, so this
            // pass only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variable
        flag 1: null
    flag mapping end*/
    //end
}
