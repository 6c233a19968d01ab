/*
 * Binds a media controller layout to a ControllerViewModel through the Android data binding
 * library. The constructor takes the views that mapBindings found. Each observable value read from
 * the view model gets a local id from 0 to 42 and the mDirtyFlags bit of the same number. When one
 * of those values changes, onFieldChange sets its bit and a rebind is requested. executeBindings
 * then takes and clears the bits under the lock, re-reads only the marked values, moves their
 * change listeners and pushes the results into views through binding adapters. setViewModel or
 * invalidateAll marks everything at once, and clicks on 27 views reach _internalCallbackOnClick,
 * which forwards them to the view model only when one is set.
 */
package com.example.common_player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.common_player.BR;
import com.example.common_player.R;

/**
 * Besides binding values, this class is the callback Listener for its own click wrappers, so every
 * click on a bound view comes back here by number before it reaches the view model.
 */
public class CustomMediaControllerBindingImpl extends CustomMediaControllerBinding implements com.example.common_player.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts whose bindings mapBindings would have
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings stores each at the index given
     * here so the constructor can pass them to the parent.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four entries fill slots 61 to 64 of the 65-slot bindings array; all lower slots are
        // views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, batteryIcon lands in bindings[61] and reaches the parent constructor as its
        // third view argument, cast to LinearLayout.
        sViewsWithIds.put(R.id.batteryIcon, 61);
        sViewsWithIds.put(R.id.imageBattery, 62);
        sViewsWithIds.put(R.id.media_controller_bottom_seekbar_area, 63);
        sViewsWithIds.put(R.id.media_controller_controls_bottom_action_btn, 64);
    }
    // one bit per observable field, bit 43 for the view model, bit 44 for the initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.view.View bgLayer;
    /**
     * filterLayout is shown or hidden by local id 25 and receives the filter click wrapper, source
     * id 6.
     */
    @NonNull
    private final android.widget.LinearLayout filterLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton filterButton;
    @NonNull
    private final android.widget.TextView equalizerLabel;
    @NonNull
    private final android.widget.LinearLayout equalizerLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton orientationButton;
    @NonNull
    private final android.widget.TextView rotateLabel;
    @NonNull
    private final android.widget.LinearLayout rotateLayout;
    /**
     * orientationButtonIcon takes its background from local id 36 and its image from local id 34,
     * so the two can change apart.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton orientationButtonIcon;
    @NonNull
    private final android.widget.TextView rotateLabelDuplicate;
    @NonNull
    private final android.widget.LinearLayout floatLayout;
    @NonNull
    private final android.widget.TextView floatLabel;
    @NonNull
    private final android.widget.LinearLayout backgroundPlayLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton backgroundPlayButton;
    @NonNull
    private final android.widget.TextView backgroundPlayLabel;
    /**
     * The four controller rows share one visibility value, local id 12, and each row has its own
     * click wrapper.
     */
    @NonNull
    private final android.widget.LinearLayout controllerRowA;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton lockIconButton;
    @NonNull
    private final android.widget.LinearLayout controllerRowB;
    @NonNull
    private final android.widget.TextView equalizerLabelDuplicate;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton equalizerButton;
    @NonNull
    private final android.widget.LinearLayout controllerRowC;
    @NonNull
    private final android.widget.TextView repeatLabel;
    @NonNull
    private final android.widget.LinearLayout controllerRowD;
    @NonNull
    private final android.widget.TextView speedLabel;
    @NonNull
    private final android.widget.TextView playbackSpeedLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton lockButton2;
    /**
     * The lock holder is shown by local id 38 and answers clicks with source id 26.
     */
    @NonNull
    private final com.ixrovel.themelibrary.CustomRelativeLayout lockHolderLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton unlockButton;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener lockHolderClickListener;
    /**
     * Every click wrapper field is final and built once in the constructor; executeBindings
     * installs them only on a full invalidate, since each click reads mViewModel when it happens.
     */
    @Nullable
    private final android.view.View.OnClickListener controllerRowDClickListener;
    @Nullable
    private final android.view.View.OnClickListener resetClickListener;
    @Nullable
    private final android.view.View.OnClickListener volumeSilentClickListener;
    @Nullable
    private final android.view.View.OnClickListener unlockClickListener;
    @Nullable
    private final android.view.View.OnClickListener rotateLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeFreeTrialClickListener;
    @Nullable
    private final android.view.View.OnClickListener controllerRowBClickListener;
    @Nullable
    private final android.view.View.OnClickListener equalizerLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener controllerRowCClickListener;
    @Nullable
    private final android.view.View.OnClickListener upgradeClickListener;
    @Nullable
    private final android.view.View.OnClickListener filterClickListener;
    @Nullable
    private final android.view.View.OnClickListener lockButton2ClickListener;
    @Nullable
    private final android.view.View.OnClickListener backgroundPlayClickListener;
    @Nullable
    private final android.view.View.OnClickListener previousClickListener;
    @Nullable
    private final android.view.View.OnClickListener okClickListener;
    @Nullable
    private final android.view.View.OnClickListener controllerRowAClickListener;
    @Nullable
    private final android.view.View.OnClickListener cropClickListener;
    @Nullable
    private final android.view.View.OnClickListener crossClickListener;
    @Nullable
    private final android.view.View.OnClickListener lockBtnClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    @Nullable
    private final android.view.View.OnClickListener endBClickListener;
    @Nullable
    private final android.view.View.OnClickListener pre10secClickListener;
    @Nullable
    private final android.view.View.OnClickListener floatClickListener;
    @Nullable
    private final android.view.View.OnClickListener next10secClickListener;
    @Nullable
    private final android.view.View.OnClickListener pauseClickListener;
    @Nullable
    private final android.view.View.OnClickListener startAClickListener;

    /**
     * mapBindings walks the view tree under root into an array of 65 slots, indices 0 to 64, using
     * sViewsWithIds for the id-only views; the private constructor then picks views out by index.
     */
    public CustomMediaControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Each view is taken from a fixed slot and cast to its declared type, so the slot numbers and
     * casts must stay in step with the layout; a changed view type fails here with
     * ClassCastException.
     */
    private CustomMediaControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 43 is the number of local field ids, 0 through 42, that onFieldChange and
        // updateRegistration use; the views follow in the parent's constructor order, with
        // bindings[0], a CustomRelativeLayout, as the root slot.
        super(bindingComponent, root, 43
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[46]
            , (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[53]
            , (com.velvodor.fenster.gestures.GestureControllerCustomView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[48]
            , (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[14]
            , (com.example.common_player.DottedSeekBar) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[45]
            );
        // Each bound view's tag is cleared once the view has been found, so tags no longer hold
        // the markers used to locate them; views that bindings set a tag on later, such as
        // mediaControllerPause, start from null.
        this.abDialog.setTag(null);
        this.battery.setTag(null);
        this.batteryTime.setTag(null);
        this.batteryTimeLayout.setTag(null);
        this.closeFreeTrial.setTag(null);
        this.cross.setTag(null);
        this.doneLottie.setTag(null);
        this.endB.setTag(null);
        this.endTime.setTag(null);
        this.freeTrialDuplicate.setTag(null);
        this.llFreeTrial.setTag(null);
        this.lockBtn.setTag(null);
        // Views that only this class touches come from the remaining slots into private fields;
        // each is cleared the same way right after assignment.
        this.bgLayer = (android.view.View) bindings[1];
        this.bgLayer.setTag(null);
        this.filterLayout = (android.widget.LinearLayout) bindings[17];
        this.filterLayout.setTag(null);
        this.filterButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[18];
        this.filterButton.setTag(null);
        this.equalizerLabel = (android.widget.TextView) bindings[19];
        this.equalizerLabel.setTag(null);
        this.equalizerLayout = (android.widget.LinearLayout) bindings[20];
        this.equalizerLayout.setTag(null);
        this.orientationButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[21];
        this.orientationButton.setTag(null);
        this.rotateLabel = (android.widget.TextView) bindings[22];
        this.rotateLabel.setTag(null);
        this.rotateLayout = (android.widget.LinearLayout) bindings[23];
        this.rotateLayout.setTag(null);
        this.orientationButtonIcon = (androidx.appcompat.widget.AppCompatImageButton) bindings[24];
        this.orientationButtonIcon.setTag(null);
        this.rotateLabelDuplicate = (android.widget.TextView) bindings[25];
        this.rotateLabelDuplicate.setTag(null);
        this.floatLayout = (android.widget.LinearLayout) bindings[26];
        this.floatLayout.setTag(null);
        this.floatLabel = (android.widget.TextView) bindings[27];
        this.floatLabel.setTag(null);
        this.backgroundPlayLayout = (android.widget.LinearLayout) bindings[28];
        this.backgroundPlayLayout.setTag(null);
        this.backgroundPlayButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[29];
        this.backgroundPlayButton.setTag(null);
        this.backgroundPlayLabel = (android.widget.TextView) bindings[30];
        this.backgroundPlayLabel.setTag(null);
        this.controllerRowA = (android.widget.LinearLayout) bindings[31];
        this.controllerRowA.setTag(null);
        this.lockIconButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[32];
        this.lockIconButton.setTag(null);
        this.controllerRowB = (android.widget.LinearLayout) bindings[33];
        this.controllerRowB.setTag(null);
        this.equalizerLabelDuplicate = (android.widget.TextView) bindings[34];
        this.equalizerLabelDuplicate.setTag(null);
        this.equalizerButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[35];
        this.equalizerButton.setTag(null);
        this.controllerRowC = (android.widget.LinearLayout) bindings[36];
        this.controllerRowC.setTag(null);
        this.repeatLabel = (android.widget.TextView) bindings[37];
        this.repeatLabel.setTag(null);
        this.controllerRowD = (android.widget.LinearLayout) bindings[39];
        this.controllerRowD.setTag(null);
        this.speedLabel = (android.widget.TextView) bindings[40];
        this.speedLabel.setTag(null);
        this.playbackSpeedLabel = (android.widget.TextView) bindings[41];
        this.playbackSpeedLabel.setTag(null);
        // lockButton2 sits in slot 52 and is shown by local id 23, apart from lockIconButton in
        // slot 32, which uses id 17.
        this.lockButton2 = (androidx.appcompat.widget.AppCompatImageButton) bindings[52];
        this.lockButton2.setTag(null);
        this.lockHolderLayout = (com.ixrovel.themelibrary.CustomRelativeLayout) bindings[59];
        this.lockHolderLayout.setTag(null);
        this.unlockButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[60];
        this.unlockButton.setTag(null);
        this.mediaControllerBottomRoot.setTag(null);
        this.mediaControllerCrop.setTag(null);
        this.mediaControllerGesturesArea.setTag(null);
        this.mediaControllerNext.setTag(null);
        this.mediaControllerNext10sec.setTag(null);
        this.mediaControllerPause.setTag(null);
        this.mediaControllerPre10sec.setTag(null);
        this.mediaControllerPrevious.setTag(null);
        this.mediaControllerRoot.setTag(null);
        this.mediaControllerTime.setTag(null);
        this.mediaControllerTimeCurrent.setTag(null);
        this.ok.setTag(null);
        this.previewSeekBar.setTag(null);
        this.repeat.setTag(null);
        this.reset.setTag(null);
        this.startA.setTag(null);
        this.startTime.setTag(null);
        this.topButtonHolder.setTag(null);
        this.tvTrialTimeInSec.setTag(null);
        this.tvUpgrade.setTag(null);
        this.volumeSilentButton.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        lockHolderClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 26);
        // Each wrapper is built with this object and a source id from 1 to 27; the id, not the
        // field name, selects the case in _internalCallbackOnClick, e.g.
        // controllerRowDClickListener is 14, which calls onPlaybackSpeedClick.
        controllerRowDClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 14);
        resetClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 1);
        volumeSilentClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 15);
        unlockClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 27);
        rotateLayoutClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 8);
        closeFreeTrialClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 24);
        controllerRowBClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 12);
        // equalizerLayoutClickListener is id 7 and rotateLayoutClickListener is id 8; the switch
        // maps 7 to onScreenRotationClick and 8 to onOrientationClick.
        equalizerLayoutClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 7);
        controllerRowCClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 13);
        upgradeClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 25);
        filterClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 6);
        lockButton2ClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 22);
        backgroundPlayClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 10);
        previousClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 18);
        okClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 5);
        // controllerRowAClickListener (11) and lockButton2ClickListener (22) both end in
        // onLockClick, while lockBtnClickListener (16) calls onLockBtnClick.
        controllerRowAClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 11);
        cropClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 23);
        crossClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 4);
        lockBtnClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 16);
        nextClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 20);
        endBClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 3);
        pre10secClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 19);
        floatClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 9);
        next10secClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 21);
        pauseClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 17);
        startAClickListener = new com.example.common_player.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts as all ones, and this call replaces it with bit 44 alone and requests
        // the first pass; bit 44 is in every mask, so that pass reads every value and installs the
        // click wrappers.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than ORing into it: bit 44 alone is enough because each block in
     * executeBindings tests it, e.g. 0x100000000000 & 0x180000000001 is non-zero, so all values
     * are re-read and re-applied.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the onChange handlers and setViewModel, which set
        // bits under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x100000000000L;
        }
        // The rebind is only scheduled here; executeBindings runs later through the base class, so
        // several changes before then share one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including bit 44 before the first pass has
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock so a half-finished update from another thread is not
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable, and an object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.common_player.viewmodal.ControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.common_player.viewmodal.ControllerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80000000000 is 1 << 43, the view model bit; it is ORed in so bits already pending
            // stay set.
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvSpeedVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRepeatBtnImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFreeTrialText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMediaControllerSeekBarProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelMediaControllerTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTvFloatVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelFloatingBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsBgLayerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            // Ids 8 and 29 both read getIsBatteryTimeVisible; when that getter returns the same
            // observable both registrations fire on one change, setting bits 0x100 and 0x20000000.
            case 8 :
                return onChangeViewModelIsBatteryTimeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelTvRotateVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelAbStartTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDoneLottie((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelIsControllerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelBackgroundPlayBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelPlayBackBtnBackgroundImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelBackgroundPlayBtnBackgroundImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelAbRepeatDialogVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelIvLock1Visible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelTvBgPlayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelBatteryStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelAbEndTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelMediaControllerPauseBtnTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelTvRepeatVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelIvLock2Visible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelTvEqualizerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelIsControllerVisibleForFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeViewModelFilterIcBg((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangeViewModelUnlockBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModelPauseBtnImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeViewModelBatteryTimeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeViewModelPlaybackSpeedBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelSilentBtnImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 32 :
                return onChangeViewModelPrev10SecBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onChangeViewModelFreeTrialHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 34 :
                return onChangeViewModelOrientationBtnImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 35 :
                return onChangeViewModelCropBtnImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 36 :
                return onChangeViewModelOrientationBtnBackgroundImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 37 :
                return onChangeViewModelNext10SecBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onChangeViewModelIsLockHolderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 39 :
                return onChangeViewModelBatteryTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 40 :
                return onChangeViewModelEqualizerBtnBackgroundImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 41 :
                return onChangeViewModelMediaControllerCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 42 :
                return onChangeViewModelIvAbRepeat2Visible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown local id leaves the flags as they are and asks for no rebind.
        return false;
    }
    /**
     * Local id 0, bit 0x1: a whole-object change of tvSpeedVisible marks speedLabel's visibility
     * for the next pass. ObservableBoolean, ObservableInt and ObservableField report set() as
     * BR._all, so that is the only field id acted on; any other field id returns false and no
     * rebind is requested.
     */
    private boolean onChangeViewModelTvSpeedVisible(androidx.databinding.ObservableBoolean ViewModelTvSpeedVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2 (1 << 1): marks the image resource of the repeat button; returning true
     * is what lets the base class schedule a rebind.
     */
    private boolean onChangeViewModelRepeatBtnImageResource(androidx.databinding.ObservableInt ViewModelRepeatBtnImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4: marks the free trial text that executeBindings writes into
     * tvTrialTimeInSec.
     */
    private boolean onChangeViewModelFreeTrialText(androidx.databinding.ObservableField<java.lang.String> ViewModelFreeTrialText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8: marks the seek bar progress. A progress update that sets only this bit
     * leads to a pass that passes only the 0x180000000008 mask, so previewSeekBar alone is
     * touched.
     */
    private boolean onChangeViewModelMediaControllerSeekBarProgress(androidx.databinding.ObservableInt ViewModelMediaControllerSeekBarProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10: marks the total time text shown in mediaControllerTime.
     */
    private boolean onChangeViewModelMediaControllerTotalTime(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaControllerTotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20: marks floatLabel's visibility, kept apart from bit 0x40, which shows
     * or hides the whole floatLayout.
     */
    private boolean onChangeViewModelTvFloatVisible(androidx.databinding.ObservableBoolean ViewModelTvFloatVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40: marks floatLayout's visibility; the label inside it follows its own
     * value at bit 0x20.
     */
    private boolean onChangeViewModelFloatingBtnVisible(androidx.databinding.ObservableBoolean ViewModelFloatingBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80: marks bgLayer's visibility.
     */
    private boolean onChangeViewModelIsBgLayerVisible(androidx.databinding.ObservableBoolean ViewModelIsBgLayerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100: marks batteryTimeLayout's visibility. Its getter is also read for
     * local id 29, which drives batteryTime itself, so the two views can be updated by one
     * observable.
     */
    private boolean onChangeViewModelIsBatteryTimeVisible(androidx.databinding.ObservableBoolean ViewModelIsBatteryTimeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 0x200: marks rotateLabel and rotateLabelDuplicate, which share one
     * visibility value.
     */
    private boolean onChangeViewModelTvRotateVisible(androidx.databinding.ObservableBoolean ViewModelTvRotateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400: marks abStartTimeText, which executeBindings writes into startTime.
     */
    private boolean onChangeViewModelAbStartTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelAbStartTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, bit 0x800: marks doneLottie's visibility.
     */
    private boolean onChangeViewModelDoneLottie(androidx.databinding.ObservableBoolean ViewModelDoneLottie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, bit 0x1000: one value drives six views, the four controller rows,
     * mediaControllerBottomRoot and topButtonHolder, so setting this bit re-applies all six.
     */
    private boolean onChangeViewModelIsControllerVisible(androidx.databinding.ObservableBoolean ViewModelIsControllerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, bit 0x2000: marks backgroundPlayLayout's visibility.
     */
    private boolean onChangeViewModelBackgroundPlayBtnVisible(androidx.databinding.ObservableBoolean ViewModelBackgroundPlayBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, bit 0x4000: marks the background resource of playbackSpeedLabel; its text
     * follows local id 30 at bit 0x40000000 instead.
     */
    private boolean onChangeViewModelPlayBackBtnBackgroundImageResource(androidx.databinding.ObservableInt ViewModelPlayBackBtnBackgroundImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, bit 0x8000: marks the background resource of backgroundPlayButton.
     */
    private boolean onChangeViewModelBackgroundPlayBtnBackgroundImageResource(androidx.databinding.ObservableInt ViewModelBackgroundPlayBtnBackgroundImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, bit 0x10000: marks abDialog's visibility.
     */
    private boolean onChangeViewModelAbRepeatDialogVisible(androidx.databinding.ObservableBoolean ViewModelAbRepeatDialogVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17, bit 0x20000: marks lockIconButton's visibility.
     */
    private boolean onChangeViewModelIvLock1Visible(androidx.databinding.ObservableBoolean ViewModelIvLock1Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18, bit 0x40000: marks backgroundPlayLabel's visibility, apart from its layout at
     * id 13.
     */
    private boolean onChangeViewModelTvBgPlayVisible(androidx.databinding.ObservableBoolean ViewModelTvBgPlayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19, bit 0x80000: marks the battery status text.
     */
    private boolean onChangeViewModelBatteryStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelBatteryStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20, bit 0x100000: marks abEndTimeText, which executeBindings writes into endTime.
     */
    private boolean onChangeViewModelAbEndTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelAbEndTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21, bit 0x200000: marks the string tag set on mediaControllerPause; the button's
     * image is tracked apart at id 28.
     */
    private boolean onChangeViewModelMediaControllerPauseBtnTag(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaControllerPauseBtnTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22, bit 0x400000: marks repeatLabel's visibility.
     */
    private boolean onChangeViewModelTvRepeatVisible(androidx.databinding.ObservableBoolean ViewModelTvRepeatVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23, bit 0x800000: marks lockButton2's visibility, distinct from lockIconButton at
     * id 17.
     */
    private boolean onChangeViewModelIvLock2Visible(androidx.databinding.ObservableBoolean ViewModelIvLock2Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24, bit 0x1000000: marks equalizerLabel and equalizerLabelDuplicate, which share
     * one value.
     */
    private boolean onChangeViewModelTvEqualizerVisible(androidx.databinding.ObservableBoolean ViewModelTvEqualizerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25, bit 0x2000000: marks filterLayout's visibility, which has its own value apart
     * from the controller rows at id 12.
     */
    private boolean onChangeViewModelIsControllerVisibleForFilter(androidx.databinding.ObservableBoolean ViewModelIsControllerVisibleForFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 26, bit 0x4000000: marks the int passed to setIconBackground for filterButton.
     */
    private boolean onChangeViewModelFilterIcBg(androidx.databinding.ObservableInt ViewModelFilterIcBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 27, bit 0x8000000: marks unlockButton's visibility.
     */
    private boolean onChangeViewModelUnlockBtnVisible(androidx.databinding.ObservableBoolean ViewModelUnlockBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 28, bit 0x10000000: marks mediaControllerPause's image resource.
     */
    private boolean onChangeViewModelPauseBtnImageResource(androidx.databinding.ObservableInt ViewModelPauseBtnImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 29, bit 0x20000000: marks batteryTime's visibility; it reads the same getter as id
     * 8, which drives batteryTimeLayout instead.
     */
    private boolean onChangeViewModelBatteryTimeVisible(androidx.databinding.ObservableBoolean ViewModelBatteryTimeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 30, bit 0x40000000: marks playbackSpeedLabel's text.
     */
    private boolean onChangeViewModelPlaybackSpeedBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaybackSpeedBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 31, bit 0x80000000: the L suffix keeps this a long; as an int literal it would be
     * negative and, widened for the OR, would set bits 31 to 63. Marks volumeSilentButton's image.
     */
    private boolean onChangeViewModelSilentBtnImageResource(androidx.databinding.ObservableInt ViewModelSilentBtnImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 32, bit 0x100000000 (1 << 32), the first bit beyond int range: marks
     * mediaControllerPre10sec's visibility.
     */
    private boolean onChangeViewModelPrev10SecBtnVisible(androidx.databinding.ObservableBoolean ViewModelPrev10SecBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 33, bit 0x200000000. Worked case: the field fires, onFieldChange(33, field,
     * BR._all) lands here, the bit is set and true triggers a rebind; the next pass sees
     * 0x200000000 & 0x180200000000 non-zero, reads the height and applies it to freeTrialDuplicate
     * and llFreeTrial.
     */
    private boolean onChangeViewModelFreeTrialHeight(androidx.databinding.ObservableInt ViewModelFreeTrialHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 34, bit 0x400000000: marks the image resource of orientationButtonIcon.
     */
    private boolean onChangeViewModelOrientationBtnImageResource(androidx.databinding.ObservableInt ViewModelOrientationBtnImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 35, bit 0x800000000: marks the image resource of mediaControllerCrop.
     */
    private boolean onChangeViewModelCropBtnImageResource(androidx.databinding.ObservableInt ViewModelCropBtnImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 36, bit 0x1000000000: marks one background resource applied to both
     * orientationButton and orientationButtonIcon.
     */
    private boolean onChangeViewModelOrientationBtnBackgroundImageResource(androidx.databinding.ObservableInt ViewModelOrientationBtnBackgroundImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 37, bit 0x2000000000: marks mediaControllerNext10sec's visibility.
     */
    private boolean onChangeViewModelNext10SecBtnVisible(androidx.databinding.ObservableBoolean ViewModelNext10SecBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 38, bit 0x4000000000: marks lockHolderLayout's visibility.
     */
    private boolean onChangeViewModelIsLockHolderVisible(androidx.databinding.ObservableBoolean ViewModelIsLockHolderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 39, bit 0x8000000000: marks batteryTime's text, independent of its visibility at id
     * 29.
     */
    private boolean onChangeViewModelBatteryTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelBatteryTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 40, bit 0x10000000000: marks the background resource of equalizerButton.
     */
    private boolean onChangeViewModelEqualizerBtnBackgroundImageResource(androidx.databinding.ObservableInt ViewModelEqualizerBtnBackgroundImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 41, bit 0x20000000000: marks the current time text shown in
     * mediaControllerTimeCurrent.
     */
    private boolean onChangeViewModelMediaControllerCurrentTime(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaControllerCurrentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 42, bit 0x40000000000, the last value bit, just below the view model bit 43: marks
     * volumeSilentButton's visibility.
     */
    private boolean onChangeViewModelIvAbRepeat2Visible(androidx.databinding.ObservableBoolean ViewModelIvAbRepeat2Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: takes the pending bits, re-reads from the view model only the values
     * whose bit, bit 43 or bit 44 is set, moves each value's listener to the observable just read,
     * then applies each value to its views under the same mask. A value whose observable or view
     * model is null reaches the view as false, 0 or null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a value that changes while this pass runs sets
        // its bit in the fresh mask and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below works on the same view model even if setViewModel
        // replaces mViewModel during the pass.
        com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;
        // These locals keep their defaults when a block is skipped; each is used below only under
        // the same mask as its read block, so a skipped default never reaches a view.
        boolean viewModelTvSpeedVisibleGet = false;
        int viewModelRepeatBtnImageResourceGet = 0;
        java.lang.String viewModelFreeTrialTextGet = null;
        int viewModelMediaControllerSeekBarProgressGet = 0;
        java.lang.String viewModelMediaControllerTotalTimeGet = null;
        boolean viewModelTvFloatVisibleGet = false;
        boolean viewModelFloatingBtnVisibleGet = false;
        android.widget.SeekBar.OnSeekBarChangeListener viewModelSeekBarChangeListener = null;
        android.view.View.OnTouchListener viewModelGesturesTouchListener = null;
        boolean viewModelIsBgLayerVisibleGet = false;
        boolean viewModelIsBatteryTimeVisibleGet = false;
        boolean viewModelTvRotateVisibleGet = false;
        java.lang.String viewModelAbStartTimeTextGet = null;
        boolean viewModelDoneLottieGet = false;
        boolean viewModelIsControllerVisibleGet = false;
        boolean viewModelBackgroundPlayBtnVisibleGet = false;
        int viewModelPlayBackBtnBackgroundImageResourceGet = 0;
        int viewModelBackgroundPlayBtnBackgroundImageResourceGet = 0;
        boolean viewModelAbRepeatDialogVisibleGet = false;
        boolean viewModelIvLock1VisibleGet = false;
        boolean viewModelTvBgPlayVisibleGet = false;
        java.lang.String viewModelBatteryStatusTextGet = null;
        java.lang.String viewModelAbEndTimeTextGet = null;
        java.lang.String viewModelMediaControllerPauseBtnTagGet = null;
        boolean viewModelTvRepeatVisibleGet = false;
        boolean viewModelIvLock2VisibleGet = false;
        boolean viewModelTvEqualizerVisibleGet = false;
        boolean viewModelIsControllerVisibleForFilterGet = false;
        int viewModelFilterIcBgGet = 0;
        boolean viewModelUnlockBtnVisibleGet = false;
        int viewModelPauseBtnImageResourceGet = 0;
        boolean viewModelBatteryTimeVisibleGet = false;
        java.lang.String viewModelPlaybackSpeedBtnTextGet = null;
        int viewModelSilentBtnImageResourceGet = 0;
        boolean viewModelPrev10SecBtnVisibleGet = false;
        int viewModelFreeTrialHeightGet = 0;
        int viewModelOrientationBtnImageResourceGet = 0;
        int viewModelCropBtnImageResourceGet = 0;
        int viewModelOrientationBtnBackgroundImageResourceGet = 0;
        boolean viewModelNext10SecBtnVisibleGet = false;
        boolean viewModelIsLockHolderVisibleGet = false;
        java.lang.String viewModelBatteryTimeTextGet = null;
        int viewModelEqualizerBtnBackgroundImageResourceGet = 0;
        java.lang.String viewModelMediaControllerCurrentTimeGet = null;
        boolean viewModelIvAbRepeat2VisibleGet = false;

        // 0x1fffffffffff covers bits 0 to 44, so all reads are skipped when no bit is set.
        if ((dirtyFlags & 0x1fffffffffffL) != 0) {

            // Each mask is the value's own bit plus 0x180000000000 (bits 43 and 44); here 0x1 |
            // 0x180000000000, so the speed label flag is re-read when it changed, when a new view
            // model was set, or after invalidateAll.
            if ((dirtyFlags & 0x180000000001L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelTvSpeedVisible = null;
                    if (viewModel != null) {
                        // read viewModel.tvSpeedVisible
                        viewModelTvSpeedVisible = viewModel.getTvSpeedVisible();
                    }
                    // Ties local id 0 to the observable just read and drops the listener on any
                    // earlier one; with no view model it passes null and the id stops listening.
                    updateRegistration(0, viewModelTvSpeedVisible);

                    if (viewModelTvSpeedVisible != null) {
                        // read viewModel.tvSpeedVisible.get()
                        viewModelTvSpeedVisibleGet = viewModelTvSpeedVisible.get();
                    }
            }
            // Same pattern for id 1; with no view model the image resource stays 0, and 0 is what
            // reaches the adapter.
            if ((dirtyFlags & 0x180000000002L) != 0) {
                    androidx.databinding.ObservableInt viewModelRepeatBtnImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.repeatBtnImageResource
                        viewModelRepeatBtnImageResource = viewModel.getRepeatBtnImageResource();
                    }
                    updateRegistration(1, viewModelRepeatBtnImageResource);

                    if (viewModelRepeatBtnImageResource != null) {
                        // read viewModel.repeatBtnImageResource.get()
                        viewModelRepeatBtnImageResourceGet = viewModelRepeatBtnImageResource.get();
                    }
            }
            // Id 2; with no view model or field the text stays null when written to
            // tvTrialTimeInSec.
            if ((dirtyFlags & 0x180000000004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelFreeTrialText = null;
                    if (viewModel != null) {
                        // read viewModel.freeTrialText
                        viewModelFreeTrialText = viewModel.getFreeTrialText();
                    }
                    updateRegistration(2, viewModelFreeTrialText);

                    if (viewModelFreeTrialText != null) {
                        // read viewModel.freeTrialText.get()
                        viewModelFreeTrialTextGet = viewModelFreeTrialText.get();
                    }
            }
            // Id 3; a missing field leaves progress at 0.
            if ((dirtyFlags & 0x180000000008L) != 0) {
                    androidx.databinding.ObservableInt viewModelMediaControllerSeekBarProgress = null;
                    if (viewModel != null) {
                        // read viewModel.mediaControllerSeekBarProgress
                        viewModelMediaControllerSeekBarProgress = viewModel.getMediaControllerSeekBarProgress();
                    }
                    updateRegistration(3, viewModelMediaControllerSeekBarProgress);

                    if (viewModelMediaControllerSeekBarProgress != null) {
                        // read viewModel.mediaControllerSeekBarProgress.get()
                        viewModelMediaControllerSeekBarProgressGet = viewModelMediaControllerSeekBarProgress.get();
                    }
            }
            // Id 4; the total time stays null when unavailable.
            if ((dirtyFlags & 0x180000000010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelMediaControllerTotalTime = null;
                    if (viewModel != null) {
                        // read viewModel.mediaControllerTotalTime
                        viewModelMediaControllerTotalTime = viewModel.getMediaControllerTotalTime();
                    }
                    updateRegistration(4, viewModelMediaControllerTotalTime);

                    if (viewModelMediaControllerTotalTime != null) {
                        // read viewModel.mediaControllerTotalTime.get()
                        viewModelMediaControllerTotalTimeGet = viewModelMediaControllerTotalTime.get();
                    }
            }
            // Id 5, floatLabel's flag; false when the field is missing.
            if ((dirtyFlags & 0x180000000020L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelTvFloatVisible = null;
                    if (viewModel != null) {
                        // read viewModel.tvFloatVisible
                        viewModelTvFloatVisible = viewModel.getTvFloatVisible();
                    }
                    updateRegistration(5, viewModelTvFloatVisible);

                    if (viewModelTvFloatVisible != null) {
                        // read viewModel.tvFloatVisible.get()
                        viewModelTvFloatVisibleGet = viewModelTvFloatVisible.get();
                    }
            }
            // Id 6, floatLayout's flag.
            if ((dirtyFlags & 0x180000000040L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelFloatingBtnVisible = null;
                    if (viewModel != null) {
                        // read viewModel.floatingBtnVisible
                        viewModelFloatingBtnVisible = viewModel.getFloatingBtnVisible();
                    }
                    updateRegistration(6, viewModelFloatingBtnVisible);

                    if (viewModelFloatingBtnVisible != null) {
                        // read viewModel.floatingBtnVisible.get()
                        viewModelFloatingBtnVisibleGet = viewModelFloatingBtnVisible.get();
                    }
            }
            // The seek bar and touch listeners are plain values, not observables, so they have no
            // bit of their own: they are fetched only on bit 43 or 44 and change only with a new
            // view model or invalidateAll. With no view model both stay null and null is passed to
            // the adapters.
            if ((dirtyFlags & 0x180000000000L) != 0 && viewModel != null) {
                    // read viewModel.seekBarChangeListener and viewModel.gesturesTouchListener
                    viewModelSeekBarChangeListener = viewModel.getSeekBarChangeListener();
                    viewModelGesturesTouchListener = viewModel.getGesturesTouchListener();
            }
            // Id 7, bgLayer's flag, read through isBgLayerVisible.
            if ((dirtyFlags & 0x180000000080L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsBgLayerVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isBgLayerVisible
                        viewModelIsBgLayerVisible = viewModel.isBgLayerVisible();
                    }
                    updateRegistration(7, viewModelIsBgLayerVisible);

                    if (viewModelIsBgLayerVisible != null) {
                        // read viewModel.isBgLayerVisible.get()
                        viewModelIsBgLayerVisibleGet = viewModelIsBgLayerVisible.get();
                    }
            }
            // Id 8, batteryTimeLayout's flag, read through getIsBatteryTimeVisible.
            if ((dirtyFlags & 0x180000000100L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsBatteryTimeVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isBatteryTimeVisible
                        viewModelIsBatteryTimeVisible = viewModel.getIsBatteryTimeVisible();
                    }
                    updateRegistration(8, viewModelIsBatteryTimeVisible);

                    if (viewModelIsBatteryTimeVisible != null) {
                        // read viewModel.isBatteryTimeVisible.get()
                        viewModelIsBatteryTimeVisibleGet = viewModelIsBatteryTimeVisible.get();
                    }
            }
            // Id 9, shared by both rotate labels.
            if ((dirtyFlags & 0x180000000200L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelTvRotateVisible = null;
                    if (viewModel != null) {
                        // read viewModel.tvRotateVisible
                        viewModelTvRotateVisible = viewModel.getTvRotateVisible();
                    }
                    updateRegistration(9, viewModelTvRotateVisible);

                    if (viewModelTvRotateVisible != null) {
                        // read viewModel.tvRotateVisible.get()
                        viewModelTvRotateVisibleGet = viewModelTvRotateVisible.get();
                    }
            }
            // Id 10, text for startTime.
            if ((dirtyFlags & 0x180000000400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelAbStartTimeText = null;
                    if (viewModel != null) {
                        // read viewModel.abStartTimeText
                        viewModelAbStartTimeText = viewModel.getAbStartTimeText();
                    }
                    updateRegistration(10, viewModelAbStartTimeText);

                    if (viewModelAbStartTimeText != null) {
                        // read viewModel.abStartTimeText.get()
                        viewModelAbStartTimeTextGet = viewModelAbStartTimeText.get();
                    }
            }
            // Id 11, doneLottie's flag.
            if ((dirtyFlags & 0x180000000800L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelDoneLottie = null;
                    if (viewModel != null) {
                        // read viewModel.doneLottie
                        viewModelDoneLottie = viewModel.getDoneLottie();
                    }
                    updateRegistration(11, viewModelDoneLottie);

                    if (viewModelDoneLottie != null) {
                        // read viewModel.doneLottie.get()
                        viewModelDoneLottieGet = viewModelDoneLottie.get();
                    }
            }
            // Id 12, one flag for the six controller views.
            if ((dirtyFlags & 0x180000001000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsControllerVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isControllerVisible
                        viewModelIsControllerVisible = viewModel.isControllerVisible();
                    }
                    updateRegistration(12, viewModelIsControllerVisible);

                    if (viewModelIsControllerVisible != null) {
                        // read viewModel.isControllerVisible.get()
                        viewModelIsControllerVisibleGet = viewModelIsControllerVisible.get();
                    }
            }
            // Id 13, backgroundPlayLayout's flag.
            if ((dirtyFlags & 0x180000002000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelBackgroundPlayBtnVisible = null;
                    if (viewModel != null) {
                        // read viewModel.backgroundPlayBtnVisible
                        viewModelBackgroundPlayBtnVisible = viewModel.getBackgroundPlayBtnVisible();
                    }
                    updateRegistration(13, viewModelBackgroundPlayBtnVisible);

                    if (viewModelBackgroundPlayBtnVisible != null) {
                        // read viewModel.backgroundPlayBtnVisible.get()
                        viewModelBackgroundPlayBtnVisibleGet = viewModelBackgroundPlayBtnVisible.get();
                    }
            }
            // Id 14, the background resource for playbackSpeedLabel.
            if ((dirtyFlags & 0x180000004000L) != 0) {
                    androidx.databinding.ObservableInt viewModelPlayBackBtnBackgroundImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.playBackBtnBackgroundImageResource
                        viewModelPlayBackBtnBackgroundImageResource = viewModel.getPlayBackBtnBackgroundImageResource();
                    }
                    updateRegistration(14, viewModelPlayBackBtnBackgroundImageResource);

                    if (viewModelPlayBackBtnBackgroundImageResource != null) {
                        // read viewModel.playBackBtnBackgroundImageResource.get()
                        viewModelPlayBackBtnBackgroundImageResourceGet = viewModelPlayBackBtnBackgroundImageResource.get();
                    }
            }
            // Id 15, the background resource for backgroundPlayButton.
            if ((dirtyFlags & 0x180000008000L) != 0) {
                    androidx.databinding.ObservableInt viewModelBackgroundPlayBtnBackgroundImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.backgroundPlayBtnBackgroundImageResource
                        viewModelBackgroundPlayBtnBackgroundImageResource = viewModel.getBackgroundPlayBtnBackgroundImageResource();
                    }
                    updateRegistration(15, viewModelBackgroundPlayBtnBackgroundImageResource);

                    if (viewModelBackgroundPlayBtnBackgroundImageResource != null) {
                        // read viewModel.backgroundPlayBtnBackgroundImageResource.get()
                        viewModelBackgroundPlayBtnBackgroundImageResourceGet = viewModelBackgroundPlayBtnBackgroundImageResource.get();
                    }
            }
            // Id 16, abDialog's flag.
            if ((dirtyFlags & 0x180000010000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelAbRepeatDialogVisible = null;
                    if (viewModel != null) {
                        // read viewModel.abRepeatDialogVisible
                        viewModelAbRepeatDialogVisible = viewModel.getAbRepeatDialogVisible();
                    }
                    updateRegistration(16, viewModelAbRepeatDialogVisible);

                    if (viewModelAbRepeatDialogVisible != null) {
                        // read viewModel.abRepeatDialogVisible.get()
                        viewModelAbRepeatDialogVisibleGet = viewModelAbRepeatDialogVisible.get();
                    }
            }
            // Id 17, lockIconButton's flag.
            if ((dirtyFlags & 0x180000020000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIvLock1Visible = null;
                    if (viewModel != null) {
                        // read viewModel.ivLock1Visible
                        viewModelIvLock1Visible = viewModel.getIvLock1Visible();
                    }
                    updateRegistration(17, viewModelIvLock1Visible);

                    if (viewModelIvLock1Visible != null) {
                        // read viewModel.ivLock1Visible.get()
                        viewModelIvLock1VisibleGet = viewModelIvLock1Visible.get();
                    }
            }
            // Id 18, backgroundPlayLabel's flag.
            if ((dirtyFlags & 0x180000040000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelTvBgPlayVisible = null;
                    if (viewModel != null) {
                        // read viewModel.tvBgPlayVisible
                        viewModelTvBgPlayVisible = viewModel.getTvBgPlayVisible();
                    }
                    updateRegistration(18, viewModelTvBgPlayVisible);

                    if (viewModelTvBgPlayVisible != null) {
                        // read viewModel.tvBgPlayVisible.get()
                        viewModelTvBgPlayVisibleGet = viewModelTvBgPlayVisible.get();
                    }
            }
            // Id 19, the battery status text.
            if ((dirtyFlags & 0x180000080000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBatteryStatusText = null;
                    if (viewModel != null) {
                        // read viewModel.batteryStatusText
                        viewModelBatteryStatusText = viewModel.getBatteryStatusText();
                    }
                    updateRegistration(19, viewModelBatteryStatusText);

                    if (viewModelBatteryStatusText != null) {
                        // read viewModel.batteryStatusText.get()
                        viewModelBatteryStatusTextGet = viewModelBatteryStatusText.get();
                    }
            }
            // Id 20, text for endTime.
            if ((dirtyFlags & 0x180000100000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelAbEndTimeText = null;
                    if (viewModel != null) {
                        // read viewModel.abEndTimeText
                        viewModelAbEndTimeText = viewModel.getAbEndTimeText();
                    }
                    updateRegistration(20, viewModelAbEndTimeText);

                    if (viewModelAbEndTimeText != null) {
                        // read viewModel.abEndTimeText.get()
                        viewModelAbEndTimeTextGet = viewModelAbEndTimeText.get();
                    }
            }
            // Id 21, the tag string for mediaControllerPause.
            if ((dirtyFlags & 0x180000200000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelMediaControllerPauseBtnTag = null;
                    if (viewModel != null) {
                        // read viewModel.mediaControllerPauseBtnTag
                        viewModelMediaControllerPauseBtnTag = viewModel.getMediaControllerPauseBtnTag();
                    }
                    updateRegistration(21, viewModelMediaControllerPauseBtnTag);

                    if (viewModelMediaControllerPauseBtnTag != null) {
                        // read viewModel.mediaControllerPauseBtnTag.get()
                        viewModelMediaControllerPauseBtnTagGet = viewModelMediaControllerPauseBtnTag.get();
                    }
            }
            // Id 22, repeatLabel's flag.
            if ((dirtyFlags & 0x180000400000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelTvRepeatVisible = null;
                    if (viewModel != null) {
                        // read viewModel.tvRepeatVisible
                        viewModelTvRepeatVisible = viewModel.getTvRepeatVisible();
                    }
                    updateRegistration(22, viewModelTvRepeatVisible);

                    if (viewModelTvRepeatVisible != null) {
                        // read viewModel.tvRepeatVisible.get()
                        viewModelTvRepeatVisibleGet = viewModelTvRepeatVisible.get();
                    }
            }
            // Id 23, lockButton2's flag.
            if ((dirtyFlags & 0x180000800000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIvLock2Visible = null;
                    if (viewModel != null) {
                        // read viewModel.ivLock2Visible
                        viewModelIvLock2Visible = viewModel.getIvLock2Visible();
                    }
                    updateRegistration(23, viewModelIvLock2Visible);

                    if (viewModelIvLock2Visible != null) {
                        // read viewModel.ivLock2Visible.get()
                        viewModelIvLock2VisibleGet = viewModelIvLock2Visible.get();
                    }
            }
            // Id 24, shared by both equalizer labels.
            if ((dirtyFlags & 0x180001000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelTvEqualizerVisible = null;
                    if (viewModel != null) {
                        // read viewModel.tvEqualizerVisible
                        viewModelTvEqualizerVisible = viewModel.getTvEqualizerVisible();
                    }
                    updateRegistration(24, viewModelTvEqualizerVisible);

                    if (viewModelTvEqualizerVisible != null) {
                        // read viewModel.tvEqualizerVisible.get()
                        viewModelTvEqualizerVisibleGet = viewModelTvEqualizerVisible.get();
                    }
            }
            // Id 25, filterLayout's flag.
            if ((dirtyFlags & 0x180002000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsControllerVisibleForFilter = null;
                    if (viewModel != null) {
                        // read viewModel.isControllerVisibleForFilter
                        viewModelIsControllerVisibleForFilter = viewModel.isControllerVisibleForFilter();
                    }
                    updateRegistration(25, viewModelIsControllerVisibleForFilter);

                    if (viewModelIsControllerVisibleForFilter != null) {
                        // read viewModel.isControllerVisibleForFilter.get()
                        viewModelIsControllerVisibleForFilterGet = viewModelIsControllerVisibleForFilter.get();
                    }
            }
            // Id 26, the int for filterButton's icon background.
            if ((dirtyFlags & 0x180004000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelFilterIcBg = null;
                    if (viewModel != null) {
                        // read viewModel.filterIcBg
                        viewModelFilterIcBg = viewModel.getFilterIcBg();
                    }
                    updateRegistration(26, viewModelFilterIcBg);

                    if (viewModelFilterIcBg != null) {
                        // read viewModel.filterIcBg.get()
                        viewModelFilterIcBgGet = viewModelFilterIcBg.get();
                    }
            }
            // Id 27, unlockButton's flag.
            if ((dirtyFlags & 0x180008000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelUnlockBtnVisible = null;
                    if (viewModel != null) {
                        // read viewModel.unlockBtnVisible
                        viewModelUnlockBtnVisible = viewModel.getUnlockBtnVisible();
                    }
                    updateRegistration(27, viewModelUnlockBtnVisible);

                    if (viewModelUnlockBtnVisible != null) {
                        // read viewModel.unlockBtnVisible.get()
                        viewModelUnlockBtnVisibleGet = viewModelUnlockBtnVisible.get();
                    }
            }
            // Id 28, mediaControllerPause's image resource.
            if ((dirtyFlags & 0x180010000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelPauseBtnImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.pauseBtnImageResource
                        viewModelPauseBtnImageResource = viewModel.getPauseBtnImageResource();
                    }
                    updateRegistration(28, viewModelPauseBtnImageResource);

                    if (viewModelPauseBtnImageResource != null) {
                        // read viewModel.pauseBtnImageResource.get()
                        viewModelPauseBtnImageResourceGet = viewModelPauseBtnImageResource.get();
                    }
            }
            // Id 29 calls the same getter as id 8 and registers the result a second time under its
            // own id, so batteryTime and batteryTimeLayout each keep their own bit.
            if ((dirtyFlags & 0x180020000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelBatteryTimeVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isBatteryTimeVisible
                        viewModelBatteryTimeVisible = viewModel.getIsBatteryTimeVisible();
                    }
                    updateRegistration(29, viewModelBatteryTimeVisible);

                    if (viewModelBatteryTimeVisible != null) {
                        // read viewModel.isBatteryTimeVisible.get()
                        viewModelBatteryTimeVisibleGet = viewModelBatteryTimeVisible.get();
                    }
            }
            // Id 30, playbackSpeedLabel's text.
            if ((dirtyFlags & 0x180040000000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelPlaybackSpeedBtnText = null;
                    if (viewModel != null) {
                        // read viewModel.playbackSpeedBtnText
                        viewModelPlaybackSpeedBtnText = viewModel.getPlaybackSpeedBtnText();
                    }
                    updateRegistration(30, viewModelPlaybackSpeedBtnText);

                    if (viewModelPlaybackSpeedBtnText != null) {
                        // read viewModel.playbackSpeedBtnText.get()
                        viewModelPlaybackSpeedBtnTextGet = viewModelPlaybackSpeedBtnText.get();
                    }
            }
            // Id 31, volumeSilentButton's image resource.
            if ((dirtyFlags & 0x180080000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelSilentBtnImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.silentBtnImageResource
                        viewModelSilentBtnImageResource = viewModel.getSilentBtnImageResource();
                    }
                    updateRegistration(31, viewModelSilentBtnImageResource);

                    if (viewModelSilentBtnImageResource != null) {
                        // read viewModel.silentBtnImageResource.get()
                        viewModelSilentBtnImageResourceGet = viewModelSilentBtnImageResource.get();
                    }
            }
            // Id 32, mediaControllerPre10sec's flag.
            if ((dirtyFlags & 0x180100000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelPrev10SecBtnVisible = null;
                    if (viewModel != null) {
                        // read viewModel.prev10SecBtnVisible
                        viewModelPrev10SecBtnVisible = viewModel.getPrev10SecBtnVisible();
                    }
                    updateRegistration(32, viewModelPrev10SecBtnVisible);

                    if (viewModelPrev10SecBtnVisible != null) {
                        // read viewModel.prev10SecBtnVisible.get()
                        viewModelPrev10SecBtnVisibleGet = viewModelPrev10SecBtnVisible.get();
                    }
            }
            // Id 33, one height shared by freeTrialDuplicate and llFreeTrial.
            if ((dirtyFlags & 0x180200000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelFreeTrialHeight = null;
                    if (viewModel != null) {
                        // read viewModel.freeTrialHeight
                        viewModelFreeTrialHeight = viewModel.getFreeTrialHeight();
                    }
                    updateRegistration(33, viewModelFreeTrialHeight);

                    if (viewModelFreeTrialHeight != null) {
                        // read viewModel.freeTrialHeight.get()
                        viewModelFreeTrialHeightGet = viewModelFreeTrialHeight.get();
                    }
            }
            // Id 34, the image for orientationButtonIcon.
            if ((dirtyFlags & 0x180400000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelOrientationBtnImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.orientationBtnImageResource
                        viewModelOrientationBtnImageResource = viewModel.getOrientationBtnImageResource();
                    }
                    updateRegistration(34, viewModelOrientationBtnImageResource);

                    if (viewModelOrientationBtnImageResource != null) {
                        // read viewModel.orientationBtnImageResource.get()
                        viewModelOrientationBtnImageResourceGet = viewModelOrientationBtnImageResource.get();
                    }
            }
            // Id 35, the image for mediaControllerCrop.
            if ((dirtyFlags & 0x180800000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelCropBtnImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.cropBtnImageResource
                        viewModelCropBtnImageResource = viewModel.getCropBtnImageResource();
                    }
                    updateRegistration(35, viewModelCropBtnImageResource);

                    if (viewModelCropBtnImageResource != null) {
                        // read viewModel.cropBtnImageResource.get()
                        viewModelCropBtnImageResourceGet = viewModelCropBtnImageResource.get();
                    }
            }
            // Id 36, the background shared by both orientation buttons.
            if ((dirtyFlags & 0x181000000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelOrientationBtnBackgroundImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.orientationBtnBackgroundImageResource
                        viewModelOrientationBtnBackgroundImageResource = viewModel.getOrientationBtnBackgroundImageResource();
                    }
                    updateRegistration(36, viewModelOrientationBtnBackgroundImageResource);

                    if (viewModelOrientationBtnBackgroundImageResource != null) {
                        // read viewModel.orientationBtnBackgroundImageResource.get()
                        viewModelOrientationBtnBackgroundImageResourceGet = viewModelOrientationBtnBackgroundImageResource.get();
                    }
            }
            // Id 37, mediaControllerNext10sec's flag.
            if ((dirtyFlags & 0x182000000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelNext10SecBtnVisible = null;
                    if (viewModel != null) {
                        // read viewModel.next10SecBtnVisible
                        viewModelNext10SecBtnVisible = viewModel.getNext10SecBtnVisible();
                    }
                    updateRegistration(37, viewModelNext10SecBtnVisible);

                    if (viewModelNext10SecBtnVisible != null) {
                        // read viewModel.next10SecBtnVisible.get()
                        viewModelNext10SecBtnVisibleGet = viewModelNext10SecBtnVisible.get();
                    }
            }
            // Id 38, lockHolderLayout's flag.
            if ((dirtyFlags & 0x184000000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsLockHolderVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isLockHolderVisible
                        viewModelIsLockHolderVisible = viewModel.isLockHolderVisible();
                    }
                    updateRegistration(38, viewModelIsLockHolderVisible);

                    if (viewModelIsLockHolderVisible != null) {
                        // read viewModel.isLockHolderVisible.get()
                        viewModelIsLockHolderVisibleGet = viewModelIsLockHolderVisible.get();
                    }
            }
            // Id 39, batteryTime's text.
            if ((dirtyFlags & 0x188000000000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBatteryTimeText = null;
                    if (viewModel != null) {
                        // read viewModel.batteryTimeText
                        viewModelBatteryTimeText = viewModel.getBatteryTimeText();
                    }
                    updateRegistration(39, viewModelBatteryTimeText);

                    if (viewModelBatteryTimeText != null) {
                        // read viewModel.batteryTimeText.get()
                        viewModelBatteryTimeTextGet = viewModelBatteryTimeText.get();
                    }
            }
            // Id 40, equalizerButton's background.
            if ((dirtyFlags & 0x190000000000L) != 0) {
                    androidx.databinding.ObservableInt viewModelEqualizerBtnBackgroundImageResource = null;
                    if (viewModel != null) {
                        // read viewModel.equalizerBtnBackgroundImageResource
                        viewModelEqualizerBtnBackgroundImageResource = viewModel.getEqualizerBtnBackgroundImageResource();
                    }
                    updateRegistration(40, viewModelEqualizerBtnBackgroundImageResource);

                    if (viewModelEqualizerBtnBackgroundImageResource != null) {
                        // read viewModel.equalizerBtnBackgroundImageResource.get()
                        viewModelEqualizerBtnBackgroundImageResourceGet = viewModelEqualizerBtnBackgroundImageResource.get();
                    }
            }
            // Id 41, the current time text.
            if ((dirtyFlags & 0x1a0000000000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelMediaControllerCurrentTime = null;
                    if (viewModel != null) {
                        // read viewModel.mediaControllerCurrentTime
                        viewModelMediaControllerCurrentTime = viewModel.getMediaControllerCurrentTime();
                    }
                    updateRegistration(41, viewModelMediaControllerCurrentTime);

                    if (viewModelMediaControllerCurrentTime != null) {
                        // read viewModel.mediaControllerCurrentTime.get()
                        viewModelMediaControllerCurrentTimeGet = viewModelMediaControllerCurrentTime.get();
                    }
            }
            // Id 42, volumeSilentButton's visibility flag.
            if ((dirtyFlags & 0x1c0000000000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIvAbRepeat2Visible = null;
                    if (viewModel != null) {
                        // read viewModel.ivAbRepeat2Visible
                        viewModelIvAbRepeat2Visible = viewModel.getIvAbRepeat2Visible();
                    }
                    updateRegistration(42, viewModelIvAbRepeat2Visible);

                    if (viewModelIvAbRepeat2Visible != null) {
                        // read viewModel.ivAbRepeat2Visible.get()
                        viewModelIvAbRepeat2VisibleGet = viewModelIvAbRepeat2Visible.get();
                    }
            }
        }
        // Apply phase: each setter runs under the exact mask of the read block that filled its
        // local, here 0x10000 plus bits 43 and 44 for abDialog.
        if ((dirtyFlags & 0x180000010000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.abDialog, viewModelAbRepeatDialogVisibleGet);
        }
        // The battery status text goes through the TextView adapter; with no view model it is
        // null.
        if ((dirtyFlags & 0x180000080000L) != 0) {
            com.example.base.binding.TextViewBindingAdapterKt.setText(this.battery, viewModelBatteryStatusTextGet);
        }
        // batteryTime gets its visibility from id 29 and its text from id 39 in separate blocks,
        // so one can change without re-applying the other.
        if ((dirtyFlags & 0x180020000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.batteryTime, viewModelBatteryTimeVisibleGet);
        }
        if ((dirtyFlags & 0x188000000000L) != 0) {
            com.example.base.binding.TextViewBindingAdapterKt.setText(this.batteryTime, viewModelBatteryTimeTextGet);
        }
        // The surrounding layout uses id 8, whose getter is the same as id 29's.
        if ((dirtyFlags & 0x180000000100L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.batteryTimeLayout, viewModelIsBatteryTimeVisibleGet);
        }
        // Bit 44 alone: the 27 click wrappers are installed only on a full invalidate, including
        // the first pass; a new view model needs no reinstall because each click reads mViewModel
        // when it happens.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            this.closeFreeTrial.setOnClickListener(closeFreeTrialClickListener);
            this.cross.setOnClickListener(crossClickListener);
            this.endB.setOnClickListener(endBClickListener);
            this.lockBtn.setOnClickListener(lockBtnClickListener);
            this.filterLayout.setOnClickListener(filterClickListener);
            this.equalizerLayout.setOnClickListener(equalizerLayoutClickListener);
            this.rotateLayout.setOnClickListener(rotateLayoutClickListener);
            this.floatLayout.setOnClickListener(floatClickListener);
            this.backgroundPlayLayout.setOnClickListener(backgroundPlayClickListener);
            this.controllerRowA.setOnClickListener(controllerRowAClickListener);
            this.controllerRowB.setOnClickListener(controllerRowBClickListener);
            this.controllerRowC.setOnClickListener(controllerRowCClickListener);
            this.controllerRowD.setOnClickListener(controllerRowDClickListener);
            this.lockButton2.setOnClickListener(lockButton2ClickListener);
            this.lockHolderLayout.setOnClickListener(lockHolderClickListener);
            this.unlockButton.setOnClickListener(unlockClickListener);
            this.mediaControllerCrop.setOnClickListener(cropClickListener);
            this.mediaControllerNext.setOnClickListener(nextClickListener);
            this.mediaControllerNext10sec.setOnClickListener(next10secClickListener);
            this.mediaControllerPause.setOnClickListener(pauseClickListener);
            this.mediaControllerPre10sec.setOnClickListener(pre10secClickListener);
            this.mediaControllerPrevious.setOnClickListener(previousClickListener);
            this.ok.setOnClickListener(okClickListener);
            this.reset.setOnClickListener(resetClickListener);
            this.startA.setOnClickListener(startAClickListener);
            this.tvUpgrade.setOnClickListener(upgradeClickListener);
            this.volumeSilentButton.setOnClickListener(volumeSilentClickListener);
        }
        // doneLottie is shown or hidden by id 11.
        if ((dirtyFlags & 0x180000000800L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.doneLottie, viewModelDoneLottieGet);
        }
        // endTime shows abEndTimeText from id 20.
        if ((dirtyFlags & 0x180000100000L) != 0) {
            com.example.base.binding.TextViewBindingAdapterKt.setText(this.endTime, viewModelAbEndTimeTextGet);
        }
        // One height value, id 33, goes to both free trial views in the same step so they stay
        // equal.
        if ((dirtyFlags & 0x180200000000L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setLayoutHeight(this.freeTrialDuplicate, viewModelFreeTrialHeightGet);
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setLayoutHeight(this.llFreeTrial, viewModelFreeTrialHeightGet);
        }
        // bgLayer follows id 7.
        if ((dirtyFlags & 0x180000000080L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.bgLayer, viewModelIsBgLayerVisibleGet);
        }
        // filterLayout follows id 25, not the controller rows' id 12.
        if ((dirtyFlags & 0x180002000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.filterLayout, viewModelIsControllerVisibleForFilterGet);
        }
        // filterButton's icon background comes from the int at id 26.
        if ((dirtyFlags & 0x180004000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setIconBackground(this.filterButton, viewModelFilterIcBgGet);
        }
        // Both equalizer labels follow id 24 together.
        if ((dirtyFlags & 0x180001000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.equalizerLabel, viewModelTvEqualizerVisibleGet);
            com.example.base.binding.BindingAdapterKt.setVisible(this.equalizerLabelDuplicate, viewModelTvEqualizerVisibleGet);
        }
        // Both orientation buttons take the background from id 36; orientationButtonIcon's image
        // is set apart under id 34.
        if ((dirtyFlags & 0x181000000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setBackgroundResource(this.orientationButton, viewModelOrientationBtnBackgroundImageResourceGet);
            com.example.base.binding.BindingAdapterKt.setBackgroundResource(this.orientationButtonIcon, viewModelOrientationBtnBackgroundImageResourceGet);
        }
        // Both rotate labels follow id 9 together.
        if ((dirtyFlags & 0x180000000200L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.rotateLabel, viewModelTvRotateVisibleGet);
            com.example.base.binding.BindingAdapterKt.setVisible(this.rotateLabelDuplicate, viewModelTvRotateVisibleGet);
        }
        // Only the icon button gets an image resource; orientationButton gets a background only.
        if ((dirtyFlags & 0x180400000000L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setImageResource(this.orientationButtonIcon, viewModelOrientationBtnImageResourceGet);
        }
        // floatLayout follows id 6; its label follows id 5 next.
        if ((dirtyFlags & 0x180000000040L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.floatLayout, viewModelFloatingBtnVisibleGet);
        }
        if ((dirtyFlags & 0x180000000020L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.floatLabel, viewModelTvFloatVisibleGet);
        }
        // backgroundPlayLayout follows id 13.
        if ((dirtyFlags & 0x180000002000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.backgroundPlayLayout, viewModelBackgroundPlayBtnVisibleGet);
        }
        // backgroundPlayButton's background comes from id 15.
        if ((dirtyFlags & 0x180000008000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setBackgroundResource(this.backgroundPlayButton, viewModelBackgroundPlayBtnBackgroundImageResourceGet);
        }
        // backgroundPlayLabel follows id 18.
        if ((dirtyFlags & 0x180000040000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.backgroundPlayLabel, viewModelTvBgPlayVisibleGet);
        }
        // Six views share id 12, so a change of that one flag shows or hides the controller rows,
        // bottom area and top holder together.
        if ((dirtyFlags & 0x180000001000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.controllerRowA, viewModelIsControllerVisibleGet);
            com.example.base.binding.BindingAdapterKt.setVisible(this.controllerRowB, viewModelIsControllerVisibleGet);
            com.example.base.binding.BindingAdapterKt.setVisible(this.controllerRowC, viewModelIsControllerVisibleGet);
            com.example.base.binding.BindingAdapterKt.setVisible(this.controllerRowD, viewModelIsControllerVisibleGet);
            com.example.base.binding.BindingAdapterKt.setVisible(this.mediaControllerBottomRoot, viewModelIsControllerVisibleGet);
            com.example.base.binding.BindingAdapterKt.setVisible(this.topButtonHolder, viewModelIsControllerVisibleGet);
        }
        // lockIconButton follows id 17.
        if ((dirtyFlags & 0x180000020000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.lockIconButton, viewModelIvLock1VisibleGet);
        }
        // equalizerButton's background comes from id 40.
        if ((dirtyFlags & 0x190000000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setBackgroundResource(this.equalizerButton, viewModelEqualizerBtnBackgroundImageResourceGet);
        }
        // repeatLabel follows id 22.
        if ((dirtyFlags & 0x180000400000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.repeatLabel, viewModelTvRepeatVisibleGet);
        }
        // speedLabel follows id 0.
        if ((dirtyFlags & 0x180000000001L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.speedLabel, viewModelTvSpeedVisibleGet);
        }
        // playbackSpeedLabel takes its background from id 14 here and its text from id 30 below.
        if ((dirtyFlags & 0x180000004000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setBackgroundResource(this.playbackSpeedLabel, viewModelPlayBackBtnBackgroundImageResourceGet);
        }
        if ((dirtyFlags & 0x180040000000L) != 0) {
            com.example.base.binding.TextViewBindingAdapterKt.setText(this.playbackSpeedLabel, viewModelPlaybackSpeedBtnTextGet);
        }
        // lockButton2 follows id 23.
        if ((dirtyFlags & 0x180000800000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.lockButton2, viewModelIvLock2VisibleGet);
        }
        // lockHolderLayout follows id 38.
        if ((dirtyFlags & 0x184000000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.lockHolderLayout, viewModelIsLockHolderVisibleGet);
        }
        // unlockButton follows id 27.
        if ((dirtyFlags & 0x180008000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.unlockButton, viewModelUnlockBtnVisibleGet);
        }
        // mediaControllerCrop's image comes from id 35.
        if ((dirtyFlags & 0x180800000000L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setImageResource(this.mediaControllerCrop, viewModelCropBtnImageResourceGet);
        }
        // Same mask as the read at the listener block: touch and seek bar listeners are replaced
        // only with a new view model or after invalidateAll, and may be null.
        if ((dirtyFlags & 0x180000000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setOnTouchListener(this.mediaControllerGesturesArea, viewModelGesturesTouchListener);
            com.example.base.binding.SeekBarBindingAdapterKt.setOnSeekBarChangeListener(this.previewSeekBar, viewModelSeekBarChangeListener);
        }
        // mediaControllerNext10sec follows id 37.
        if ((dirtyFlags & 0x182000000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.mediaControllerNext10sec, viewModelNext10SecBtnVisibleGet);
        }
        // mediaControllerPause takes its image from id 28 and its tag from id 21 in separate
        // blocks.
        if ((dirtyFlags & 0x180010000000L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setImageResource(this.mediaControllerPause, viewModelPauseBtnImageResourceGet);
        }
        if ((dirtyFlags & 0x180000200000L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setTag(this.mediaControllerPause, viewModelMediaControllerPauseBtnTagGet);
        }
        // mediaControllerPre10sec follows id 32.
        if ((dirtyFlags & 0x180100000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.mediaControllerPre10sec, viewModelPrev10SecBtnVisibleGet);
        }
        // mediaControllerTime shows the total time from id 4.
        if ((dirtyFlags & 0x180000000010L) != 0) {
            com.example.base.binding.TextViewBindingAdapterKt.setText(this.mediaControllerTime, viewModelMediaControllerTotalTimeGet);
        }
        // mediaControllerTimeCurrent shows the current time from id 41.
        if ((dirtyFlags & 0x1a0000000000L) != 0) {
            com.example.base.binding.TextViewBindingAdapterKt.setText(this.mediaControllerTimeCurrent, viewModelMediaControllerCurrentTimeGet);
        }
        // previewSeekBar's progress comes from id 3; its change listener is set in the block
        // above.
        if ((dirtyFlags & 0x180000000008L) != 0) {
            com.example.base.binding.SeekBarBindingAdapterKt.setProgress(this.previewSeekBar, viewModelMediaControllerSeekBarProgressGet);
        }
        // The repeat button's image comes from id 1.
        if ((dirtyFlags & 0x180000000002L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setImageResource(this.repeat, viewModelRepeatBtnImageResourceGet);
        }
        // startTime shows abStartTimeText from id 10.
        if ((dirtyFlags & 0x180000000400L) != 0) {
            com.example.base.binding.TextViewBindingAdapterKt.setText(this.startTime, viewModelAbStartTimeTextGet);
        }
        // tvTrialTimeInSec receives the free trial text from id 2.
        if ((dirtyFlags & 0x180000000004L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setText(this.tvTrialTimeInSec, viewModelFreeTrialTextGet);
        }
        // volumeSilentButton gets its image from id 31 here and its visibility from id 42 below.
        if ((dirtyFlags & 0x180080000000L) != 0) {
            com.example.base.binding.AppCompatImageButtonBindingAdapterKt.setImageResource(this.volumeSilentButton, viewModelSilentBtnImageResourceGet);
        }
        if ((dirtyFlags & 0x1c0000000000L) != 0) {
            com.example.base.binding.BindingAdapterKt.setVisible(this.volumeSilentButton, viewModelIvAbRepeat2VisibleGet);
        }
    }

    /**
     * Receives clicks from the 27 wrappers built in the constructor, with sourceId being the
     * number each wrapper was given. Every case copies mViewModel, does nothing when it is null,
     * and otherwise calls one view model method; an id outside 1 to 27 matches no case and is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1, from the reset view's wrapper.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                // With no view model bound, the click is dropped without error; the same check
                // guards every case.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onResetClick();
                }
                break;
            }
            // Source id 2, from startA.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStartAClick();
                }
                break;
            }
            // Source id 3, from endB.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEndBClick();
                }
                break;
            }
            // Source id 4, from cross.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCrossClick();
                }
                break;
            }
            // Source id 5, from ok.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOkClick();
                }
                break;
            }
            // Source id 6, from filterLayout.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFilterClick();
                }
                break;
            }
            // Source id 7, from equalizerLayout; this case calls onScreenRotationClick.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onScreenRotationClick();
                }
                break;
            }
            // Source id 8, from rotateLayout; this case calls onOrientationClick.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOrientationClick();
                }
                break;
            }
            // Source id 9, from floatLayout.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFloatingPlayClick();
                }
                break;
            }
            // Source id 10, from backgroundPlayLayout.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackgroundPlayClick();
                }
                break;
            }
            // Source id 11, from controllerRowA; calls onLockClick, as id 22 does.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLockClick();
                }
                break;
            }
            // Source id 12, from controllerRowB; calls onEqualizerClick.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEqualizerClick();
                }
                break;
            }
            // Source id 13, from controllerRowC; calls onRepeatClick.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRepeatClick();
                }
                break;
            }
            // Source id 14, from controllerRowD; calls onPlaybackSpeedClick.
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlaybackSpeedClick();
                }
                break;
            }
            // Source id 15, from volumeSilentButton.
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onVolumeSilentClick();
                }
                break;
            }
            // Source id 16, from lockBtn; calls onLockBtnClick, not onLockClick.
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLockBtnClick();
                }
                break;
            }
            // Source id 17, from mediaControllerPause; the toggle is always called with false from
            // this path.
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlayPauseClick(false);
                }
                break;
            }
            // Source id 18, from mediaControllerPrevious.
            case 18: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPreviousClick();
                }
                break;
            }
            // Source id 19, from mediaControllerPre10sec; calls onRewind10SecClick.
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRewind10SecClick();
                }
                break;
            }
            // Source id 20, from mediaControllerNext.
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNextClick();
                }
                break;
            }
            // Source id 21, from mediaControllerNext10sec; calls onForward10SecClick.
            case 21: {
                // localize variables for thread safety
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onForward10SecClick();
                }
                break;
            }
            // Source id 22, from lockButton2; same view model call as id 11.
            case 22: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLockClick();
                }
                break;
            }
            // Source id 23, from mediaControllerCrop.
            case 23: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCropClick();
                }
                break;
            }
            // Source id 24, from closeFreeTrial.
            case 24: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseFreeTrialClick();
                }
                break;
            }
            // Source id 25, from tvUpgrade.
            case 25: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpgradeClick();
                }
                break;
            }
            // Source id 26, from lockHolderLayout.
            case 26: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLockHolderClick();
                }
                break;
            }
            // Source id 27, from unlockButton, the highest id in use.
            case 27: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.example.common_player.viewmodal.ControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUnlockClick();
                }
                break;
            }
        }
    }
}
