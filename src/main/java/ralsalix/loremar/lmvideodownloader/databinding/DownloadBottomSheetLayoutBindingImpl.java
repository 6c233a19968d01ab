/*
 * Concrete binding for the download bottom sheet: it maps the inflated tree into a 19-slot array,
 * passes the typed views to the abstract parent and binds three included layouts. The layout has
 * no variables or observed fields, so the dirty-flag cycle only records that a rebind was
 * requested. invalidateAll sets a flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ralsalix.loremar.lmvideodownloader.R;

public class DownloadBottomSheetLayoutBindingImpl extends DownloadBottomSheetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 7 to 18. Slots 0 to 6 are not listed here; they hold the
        // root, the three frame containers and the three included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.strip, 7);
        sViewsWithIds.put(R.id.view4, 8);
        sViewsWithIds.put(R.id.close_btn, 9);
        sViewsWithIds.put(R.id.photo_txt, 10);
        sViewsWithIds.put(R.id.photo_recyclerView, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.video_txt, 13);
        sViewsWithIds.put(R.id.video_recyclerView, 14);
        sViewsWithIds.put(R.id.quality_recyclerView, 15);
        sViewsWithIds.put(R.id.download_btn, 16);
        sViewsWithIds.put(R.id.main, 17);
        sViewsWithIds.put(R.id.loader, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final com.ixrovel.themelibrary.databinding.NativeAdLayoutVideodownloaderBinding mboundView1;
    @Nullable
    private final ralsalix.loremar.lmvideodownloader.databinding.BsParserBinding mboundView2;
    @Nullable
    private final ralsalix.loremar.lmvideodownloader.databinding.ImageDownloadParserBinding mboundView3;

    public DownloadBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one more than the highest slot used, which is 18 for loader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DownloadBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // A null slot leaves the matching field null. Otherwise the included view is wrapped by
        // its own binding class's bind.
        this.mboundView1 = bindings[4] != null ? com.ixrovel.themelibrary.databinding.NativeAdLayoutVideodownloaderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView2 = bindings[5] != null ? ralsalix.loremar.lmvideodownloader.databinding.BsParserBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView3 = bindings[6] != null ? ralsalix.loremar.lmvideodownloader.databinding.ImageDownloadParserBinding.bind((android.view.View) bindings[6]) : null;
        this.nativeContainer.setTag(null);
        this.singleView.setTag(null);
        this.singleViewImage.setTag(null);
        // Stores this binding on the root so the framework can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the single bit 1. The lock guards the same field
                // that hasPendingBindings and executeBindings read and clear.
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
        // Returns false because no observable fields are registered; the parent was given a local
        // field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the pass reduces to clearing the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
