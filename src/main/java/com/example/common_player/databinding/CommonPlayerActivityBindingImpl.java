/*
 * Connects a player screen's view model to its views: ten observable values on the view model
 * drive the visibility, text, bitmap and animation of the toolbar, list holder, screenshot,
 * previous and next indicators and the surface container. A change marks one bit in the shared
 * dirty mask and then asks for a rebind; the change can come from setViewModel, from
 * invalidateAll, or from a watched observable reporting through onFieldChange. executeBindings
 * later takes and clears that mask under the lock. It re-reads and re-registers only the
 * observables whose bits are set, then pushes their values into the views through the shared
 * adapter functions. The lock on this object guards the mask, because bits can be marked while a
 * pass is running.
 */
package com.example.common_player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.base.binding.BindingAdapterKt;
import com.example.base.binding.TextViewBindingAdapterKt;
import com.example.common_player.BR;
import com.example.common_player.R;

/**
 * Views that have only an id are passed to the superclass constructor as fields; the two id-less
 * text views are kept here instead.
 */
public class CommonPlayerActivityBindingImpl extends CommonPlayerActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array, which gives slots 9 to 22; the lower slots 0 to 8 are filled by mapBindings from
        // the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 9);
        sViewsWithIds.put(R.id.nightMode, 10);
        sViewsWithIds.put(R.id.play_video_controller, 11);
        sViewsWithIds.put(R.id.cantPlay, 12);
        sViewsWithIds.put(R.id.speed_text, 13);
        sViewsWithIds.put(R.id.subs_box, 14);
        sViewsWithIds.put(R.id.subtitle_view, 15);
        sViewsWithIds.put(R.id.m_subtitle_bimap_view, 16);
        sViewsWithIds.put(R.id.adViewContainer, 17);
        sViewsWithIds.put(R.id.cancelAds, 18);
        sViewsWithIds.put(R.id.adViewContainerFrame, 19);
        sViewsWithIds.put(R.id.first_frame_loader, 20);
        sViewsWithIds.put(R.id.translation_view, 21);
        sViewsWithIds.put(R.id.tv_downloading_module, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 7 of the bindings array receives prevText in executeBindings, and mboundView5 above
     * (slot 5) receives nextText. Neither view has an id, so only this class holds them.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root and fills an array of 23 slots, indexes 0 to 22, one for each tagged
     * or id-carrying view; the private constructor then unpacks that array.
     */
    public CommonPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CommonPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding can watch; it matches registration ids
        // 0 to 9 in executeBindings and the cases of onFieldChange. Each cast reads a fixed slot,
        // so these indexes must agree with sViewsWithIds and with the layout's tags.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.ixrovel.themelibrary.ui.AppProgressWheel) bindings[20]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[10]
            , (com.example.common_player.controller.CustomController) bindings[11]
            , (androidx.media3.ui.PlayerView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (com.velvodor.fenster.view.SubtitleViewIJK) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags mapBindings used to find these bound views, now that the views are held
        // in fields.
        this.animNext.setTag(null);
        this.animPrev.setTag(null);
        this.ijkSurfaceContainer.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlListHolder.setTag(null);
        this.screenShot.setTag(null);
        this.slidingLayout.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings pass to read every value by replacing the all-ones
        // starting mask with just the invalidate-all bit.
        invalidateAll();
    }

    /**
     * Sets only bit 11 (0x800). Every mask tested in executeBindings includes that bit, so all ten
     * sections run; for example 0x800 & 0xc01 is non-zero. Assigning rather than OR-ing drops
     * other pending bits, which the 0x800 bit already covers.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with setViewModel or observable callbacks that
        // mark bits at the same time.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no included bindings to check
     * as well.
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

    /**
     * Only BR.viewModel is accepted. Any other id changes nothing and returns false, so the caller
     * learns the variable does not belong to this layout. A value of the wrong type for viewModel
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.common_player.viewmodal.CommonPlayerActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 10 (0x400) is in every section mask, so a new view model makes the next pass re-read all
     * ten observables. The old model's observables stay watched until that pass swaps them through
     * updateRegistration. Passing null is allowed: the next pass unregisters every slot and binds
     * the defaults false, 0 and null.
     */
    @Override
    public void setViewModel(@Nullable com.example.common_player.viewmodal.CommonPlayerActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change. The id picks the
     * dirty bit, in the same order as the flag mapping at the end of the class. Returning true
     * makes the base class schedule a rebind; ids outside 0 to 9 return false and do nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnimation((androidx.databinding.ObservableField<android.view.animation.Animation>) object, fieldId);
            case 1 :
                return onChangeViewModelMScreenshotVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMHolderListVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAnimPrevVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNextText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPrevText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIjkSurfaceContainerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMScreenshotBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 8 :
                return onChangeViewModelAnimNextVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelMToolbarVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only when the whole value changed (BR._all), which is what ObservableField
     * reports from set; a change reported for a specific property id is ignored. The other nine
     * handlers below follow this pattern, each with its own bit.
     */
    private boolean onChangeViewModelAnimation(androidx.databinding.ObservableField<android.view.animation.Animation> ViewModelAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMScreenshotVisibility(androidx.databinding.ObservableBoolean ViewModelMScreenshotVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This ObservableInt holds a raw visibility int, which executeBindings hands to setVisibility,
     * not setVisible.
     */
    private boolean onChangeViewModelMHolderListVisibility(androidx.databinding.ObservableInt ViewModelMHolderListVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimPrevVisibility(androidx.databinding.ObservableBoolean ViewModelAnimPrevVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextText(androidx.databinding.ObservableField<java.lang.String> ViewModelNextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrevText(androidx.databinding.ObservableField<java.lang.String> ViewModelPrevText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIjkSurfaceContainerVisibility(androidx.databinding.ObservableBoolean ViewModelIjkSurfaceContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) leads only to the setImageBitmap step for screenShot. The screenshot's
     * visibility and animation have their own bits, so a new bitmap does not re-apply them.
     */
    private boolean onChangeViewModelMScreenshotBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelMScreenshotBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimNextVisibility(androidx.databinding.ObservableBoolean ViewModelAnimNextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is the last observable bit; bits 10 and 11 are set only by setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelMToolbarVisibility(androidx.databinding.ObservableInt ViewModelMToolbarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the mask, so a change that arrives during a pass sets a fresh bit
     * and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here rather than at the end is what keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.example.common_player.viewmodal.CommonPlayerActivityVM viewModel = mViewModel;
        // These defaults reach the views unchanged when the view model or one of its observables
        // is null.
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelMScreenshotBitmap = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNextText = null;
        androidx.databinding.ObservableBoolean viewModelIjkSurfaceContainerVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrevText = null;
        androidx.databinding.ObservableBoolean viewModelAnimNextVisibility = null;
        androidx.databinding.ObservableField<android.view.animation.Animation> viewModelAnimation = null;
        androidx.databinding.ObservableInt viewModelMToolbarVisibility = null;
        androidx.databinding.ObservableInt viewModelMHolderListVisibility = null;
        int viewModelMToolbarVisibilityGet = 0;
        androidx.databinding.ObservableBoolean viewModelMScreenshotVisibility = null;
        androidx.databinding.ObservableBoolean viewModelAnimPrevVisibility = null;
        java.lang.String viewModelNextTextGet = null;
        boolean viewModelIjkSurfaceContainerVisibilityGet = false;
        int viewModelMHolderListVisibilityGet = 0;
        java.lang.String viewModelPrevTextGet = null;
        boolean viewModelAnimNextVisibilityGet = false;
        boolean viewModelMScreenshotVisibilityGet = false;
        boolean viewModelAnimPrevVisibilityGet = false;
        android.view.animation.Animation viewModelAnimationGet = null;
        android.graphics.Bitmap viewModelMScreenshotBitmapGet = null;

        // 0xfff covers all twelve bits, so when nothing is dirty every read is skipped. The view
        // updates below are guarded separately by the same section masks.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each section mask is one observable bit plus 0x400 (new view model) and 0x800
            // (invalidate all). For example 0xc01 = 0x800 | 0x400 | 0x1, so the animation is
            // re-read after setViewModel, after invalidateAll or after its own field changes.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animation
                        viewModelAnimation = viewModel.getAnimation();
                    }
                    // Points slot 0 at the current observable and drops the listener on any
                    // previous one. With a null view model this passes null and leaves the slot
                    // unwatched, so a discarded model's changes no longer reach this binding.
                    updateRegistration(0, viewModelAnimation);


                    // The observable itself may be null, and then viewModelAnimationGet stays
                    // null.
                    if (viewModelAnimation != null) {
                        // read viewModel.animation.get()
                        viewModelAnimationGet = viewModelAnimation.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mScreenshotVisibility
                        viewModelMScreenshotVisibility = viewModel.getMScreenshotVisibility();
                    }
                    updateRegistration(1, viewModelMScreenshotVisibility);


                    if (viewModelMScreenshotVisibility != null) {
                        // read viewModel.mScreenshotVisibility.get()
                        viewModelMScreenshotVisibilityGet = viewModelMScreenshotVisibility.get();
                    }
            }
            // When this observable or the view model is missing, the int passed on stays 0, which
            // equals View.VISIBLE.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mHolderListVisibility
                        viewModelMHolderListVisibility = viewModel.getMHolderListVisibility();
                    }
                    updateRegistration(2, viewModelMHolderListVisibility);


                    if (viewModelMHolderListVisibility != null) {
                        // read viewModel.mHolderListVisibility.get()
                        viewModelMHolderListVisibilityGet = viewModelMHolderListVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animPrevVisibility
                        viewModelAnimPrevVisibility = viewModel.getAnimPrevVisibility();
                    }
                    updateRegistration(3, viewModelAnimPrevVisibility);


                    if (viewModelAnimPrevVisibility != null) {
                        // read viewModel.animPrevVisibility.get()
                        viewModelAnimPrevVisibilityGet = viewModelAnimPrevVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextText
                        viewModelNextText = viewModel.getNextText();
                    }
                    updateRegistration(4, viewModelNextText);


                    if (viewModelNextText != null) {
                        // read viewModel.nextText.get()
                        viewModelNextTextGet = viewModelNextText.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prevText
                        viewModelPrevText = viewModel.getPrevText();
                    }
                    updateRegistration(5, viewModelPrevText);


                    if (viewModelPrevText != null) {
                        // read viewModel.prevText.get()
                        viewModelPrevTextGet = viewModelPrevText.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ijkSurfaceContainerVisibility
                        viewModelIjkSurfaceContainerVisibility = viewModel.getIjkSurfaceContainerVisibility();
                    }
                    updateRegistration(6, viewModelIjkSurfaceContainerVisibility);


                    if (viewModelIjkSurfaceContainerVisibility != null) {
                        // read viewModel.ijkSurfaceContainerVisibility.get()
                        viewModelIjkSurfaceContainerVisibilityGet = viewModelIjkSurfaceContainerVisibility.get();
                    }
            }
            // The bitmap is read apart from the screenshot's visibility (bit 1) and animation (bit
            // 0), so each can change alone.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mScreenshotBitmap
                        viewModelMScreenshotBitmap = viewModel.getMScreenshotBitmap();
                    }
                    updateRegistration(7, viewModelMScreenshotBitmap);


                    if (viewModelMScreenshotBitmap != null) {
                        // read viewModel.mScreenshotBitmap.get()
                        viewModelMScreenshotBitmapGet = viewModelMScreenshotBitmap.get();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100: the next-indicator flag is bit 8, which is why its
            // mask breaks the 0xc.. pattern.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animNextVisibility
                        viewModelAnimNextVisibility = viewModel.getAnimNextVisibility();
                    }
                    updateRegistration(8, viewModelAnimNextVisibility);


                    if (viewModelAnimNextVisibility != null) {
                        // read viewModel.animNextVisibility.get()
                        viewModelAnimNextVisibilityGet = viewModelAnimNextVisibility.get();
                    }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200, the toolbar flag being bit 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mToolbarVisibility
                        viewModelMToolbarVisibility = viewModel.getMToolbarVisibility();
                    }
                    updateRegistration(9, viewModelMToolbarVisibility);


                    if (viewModelMToolbarVisibility != null) {
                        // read viewModel.mToolbarVisibility.get()
                        viewModelMToolbarVisibilityGet = viewModelMToolbarVisibility.get();
                    }
            }
        }
        // Each view update uses the same mask as the read that produced its value. A view is
        // touched only when that value was read in this pass; otherwise the default local would
        // overwrite the view's current state.
        if ((dirtyFlags & 0xd00L) != 0) {

            BindingAdapterKt.setVisible(this.animNext, viewModelAnimNextVisibilityGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            BindingAdapterKt.setVisible(this.animPrev, viewModelAnimPrevVisibilityGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            BindingAdapterKt.setVisible(this.ijkSurfaceContainer, viewModelIjkSurfaceContainerVisibilityGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapterKt.setText(this.mboundView5, viewModelNextTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapterKt.setText(this.mboundView7, viewModelPrevTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            BindingAdapterKt.setVisibility(this.rlListHolder, viewModelMHolderListVisibilityGet);
        }
        // screenShot takes three separate values, each applied only when its own bit or a full
        // rebind is set: visibility here, then the bitmap, then the animation.
        if ((dirtyFlags & 0xc02L) != 0) {

            BindingAdapterKt.setVisible(this.screenShot, viewModelMScreenshotVisibilityGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            BindingAdapterKt.setImageBitmap(this.screenShot, viewModelMScreenshotBitmapGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            BindingAdapterKt.setAnimation(this.screenShot, viewModelAnimationGet);
        }
        // The toolbar takes the raw int from mToolbarVisibility, like rlListHolder above.
        if ((dirtyFlags & 0xe00L) != 0) {

            BindingAdapterKt.setVisibility(this.toolbar, viewModelMToolbarVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.animation
        flag 1 (0x2L): viewModel.mScreenshotVisibility
        flag 2 (0x4L): viewModel.mHolderListVisibility
        flag 3 (0x8L): viewModel.animPrevVisibility
        flag 4 (0x10L): viewModel.nextText
        flag 5 (0x20L): viewModel.prevText
        flag 6 (0x40L): viewModel.ijkSurfaceContainerVisibility
        flag 7 (0x80L): viewModel.mScreenshotBitmap
        flag 8 (0x100L): viewModel.animNextVisibility
        flag 9 (0x200L): viewModel.mToolbarVisibility
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
