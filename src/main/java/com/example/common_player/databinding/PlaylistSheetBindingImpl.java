/*
 * Pushes three observable values from CommonPlayerActivityVM (adapter, item touch helper and
 * layout manager) into the sheet's RecyclerView. Bits in mDirtyFlags record what changed:
 * setPlayListViewModel sets 0x8, a change in one of the observed fields sets 0x1, 0x2 or 0x4, and
 * invalidateAll sets 0x10. executeBindings takes a snapshot of the bits and clears them under the
 * lock. It then re-reads and re-registers only the observables whose masks match and applies each
 * value to the RecyclerView. Registration slots 0 to 2 route field callbacks back into
 * onFieldChange.
 */
package com.example.common_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.common_player.BR;
import com.example.common_player.R;

public class PlaylistSheetBindingImpl extends PlaylistSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array, so bottom_btn lands at index 2 and
        // img_close_rv at index 3.
        sViewsWithIds.put(R.id.bottom_btn, 2);
        sViewsWithIds.put(R.id.img_close_rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlaylistSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 4-slot array: slot 0 is the root layout, slot 1 the
        // RecyclerView, and slots 2 and 3 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlaylistSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching ids 0 to 2
        // passed to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags were needed only to find the views during mapping and are cleared once the
        // fields hold the views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs every branch, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone passes every mask below, because 0x19, 0x1a
                // and 0x1c each contain it.
                mDirtyFlags = 0x10L;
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
        // Only playList_viewModel is handled. Any other id returns false so the caller knows
        // nothing was applied. A value of the wrong type fails the cast with ClassCastException.
        if (BR.playList_viewModel == variableId) {
            setPlayListViewModel((com.example.common_player.viewmodal.CommonPlayerActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayListViewModel(@Nullable com.example.common_player.viewmodal.CommonPlayerActivityVM PlayListViewModel) {
        this.mPlayListViewModel = PlayListViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three masks, so setting a new view model (or null) refreshes
            // the adapter, touch helper and layout manager together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.playList_viewModel);
        // Defers the view update to executeBindings instead of touching the RecyclerView here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the adapter, 1 the item touch
        // helper and 2 the layout manager. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayListViewModelAdapter((androidx.databinding.ObservableField<com.velvodor.fenster.exoplayer.ExoPlayerListAdapter>) object, fieldId);
            case 1 :
                return onChangePlayListViewModelItemTouchHelper((androidx.databinding.ObservableField<androidx.recyclerview.widget.ItemTouchHelper>) object, fieldId);
            case 2 :
                return onChangePlayListViewModelLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayListViewModelAdapter(androidx.databinding.ObservableField<com.velvodor.fenster.exoplayer.ExoPlayerListAdapter> PlayListViewModelAdapter, int fieldId) {
        // An ObservableField reports its change as BR._all. Setting 0x1 makes the adapter mask
        // 0x19 match on the next pass, and returning true requests that pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayListViewModelItemTouchHelper(androidx.databinding.ObservableField<androidx.recyclerview.widget.ItemTouchHelper> PlayListViewModelItemTouchHelper, int fieldId) {
        // Same rule for the touch helper field: bit 0x2 feeds mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayListViewModelLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager> PlayListViewModelLayoutManager, int fieldId) {
        // Same rule for the layout manager field: bit 0x4 feeds mask 0x1c.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager> PlayListViewModelLayoutManager = null;
        androidx.recyclerview.widget.ItemTouchHelper PlayListViewModelItemTouchHelperGet = null;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.ItemTouchHelper> PlayListViewModelItemTouchHelper = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager PlayListViewModelLayoutManagerGet = null;
        com.example.common_player.viewmodal.CommonPlayerActivityVM playListViewModel = mPlayListViewModel;
        androidx.databinding.ObservableField<com.velvodor.fenster.exoplayer.ExoPlayerListAdapter> PlayListViewModelAdapter = null;
        com.velvodor.fenster.exoplayer.ExoPlayerListAdapter PlayListViewModelAdapterGet = null;

        // 0x1f is the union of all five bits, so with no bit set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers the adapter field (0x1), the view model (0x8) and invalidate-all (0x10).
            // For example, a layout manager change alone (0x4) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read playListViewModel.adapter
                    PlayListViewModelAdapter = (playListViewModel != null) ? playListViewModel.getAdapter() : null;
                    // Re-registering slot 0 moves the change listener onto the current field. With
                    // null the slot is unregistered, so an old view model no longer triggers
                    // rebinds.
                    updateRegistration(0, PlayListViewModelAdapter);


                    if (PlayListViewModelAdapter != null) {
                        // read playListViewModel.adapter.get()
                        PlayListViewModelAdapterGet = PlayListViewModelAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read playListViewModel.itemTouchHelper
                    PlayListViewModelItemTouchHelper = (playListViewModel != null) ? playListViewModel.getItemTouchHelper() : null;
                    updateRegistration(1, PlayListViewModelItemTouchHelper);


                    if (PlayListViewModelItemTouchHelper != null) {
                        // read playListViewModel.itemTouchHelper.get()
                        PlayListViewModelItemTouchHelperGet = PlayListViewModelItemTouchHelper.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read playListViewModel.layoutManager
                    PlayListViewModelLayoutManager = (playListViewModel != null) ? playListViewModel.getLayoutManager() : null;
                    updateRegistration(2, PlayListViewModelLayoutManager);


                    if (PlayListViewModelLayoutManager != null) {
                        // read playListViewModel.layoutManager.get()
                        PlayListViewModelLayoutManagerGet = PlayListViewModelLayoutManager.get();
                    }
            }
        }
        // Sits outside the read block, so a null view model or field still reaches the view and
        // sets a null adapter.
        if ((dirtyFlags & 0x19L) != 0) {
            this.recyclerView.setAdapter(PlayListViewModelAdapterGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Attaches the helper through a shared binding function that takes the RecyclerView
            // and the possibly null helper.
            com.example.base.binding.RecylerViewBindingAdapterKt.setItemTouchHelper(this.recyclerView, PlayListViewModelItemTouchHelperGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.recyclerView.setLayoutManager(PlayListViewModelLayoutManagerGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playListViewModel.adapter
        flag 1 (0x2L): playListViewModel.itemTouchHelper
        flag 2 (0x4L): playListViewModel.layoutManager
        flag 3 (0x8L): playListViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
