/*
 * Binds the bookmark-options layout. The static id table gives each view a slot. mapBindings fills
 * an 8-slot array from the inflated tree. The private constructor passes slots 1–7 to the
 * superclass and keeps slot 0, the root LinearLayout. The only binding work is the dirty-flag
 * cycle: invalidateAll sets a flag and requests a rebind, executeBindings clears the flags, and
 * hasPendingBindings reports whether any remain.
 */
package com.example.common_player.databinding;
import com.example.common_player.R;
import com.example.common_player.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class LayoutBookmarkOptionBindingImpl extends LayoutBookmarkOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and has no entry here. For example, R.id.rv_bookmarks takes slot 7
        // and reaches the superclass as the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_bookmark, 1);
        sViewsWithIds.put(R.id.current_time_bookmark, 2);
        sViewsWithIds.put(R.id.ll_add_bookmark, 3);
        sViewsWithIds.put(R.id.media_controller_bottom_seekbar_area, 4);
        sViewsWithIds.put(R.id.media_controller_time, 5);
        sViewsWithIds.put(R.id.preview_seek_bar, 6);
        sViewsWithIds.put(R.id.rv_bookmarks, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutBookmarkOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the array: the root plus the seven ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBookmarkOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases. The casts follow slot order, so the id table and these casts
        // must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[3], (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[4], (android.widget.TextView) bindings[5], (com.example.common_player.DottedSeekBar) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2L), the bit the mapping below labels null, replacing the
                // all-ones start value.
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
        // Any other id returns false, so callers know nothing was stored. A value of the wrong
        // type throws ClassCastException in the cast.
        if (BR.bookmarkViewModel == variableId) {
            setBookmarkViewModel((com.example.common_player.viewmodal.ControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookmarkViewModel(@Nullable com.example.common_player.viewmodal.ControllerViewModel bookmarkViewModel) {
        this.mBookmarkViewModel = bookmarkViewModel;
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
            // Because the flags are copied and cleared under the lock, a flag that another thread
            // sets afterwards survives to the next pass.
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
