/*
 * Keeps a sleep-timer dialog layout in step with a SleepDialogVM: four observable fields of the
 * view model drive the visibility of two views, the minutes text and the seek bar progress, and
 * three buttons pass their clicks back to the view model. Each change is recorded as a bit in
 * mDirtyFlags by setViewModel, invalidateAll or an onChange handler, and a rebind is requested.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * bits are set. The click listeners are built once in the constructor and attached on the first
 * full pass, each with a source id that _internalCallbackOnClick maps to a view model method.
 */
package com.example.common_player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.common_player.BR;
import com.example.common_player.R;

public class SleepDialogCommonBindingImpl extends SleepDialogCommonBinding implements com.example.common_player.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that no binding expression touches are looked up by id into slots 8 to 12 of the
        // bindings array, and slots 0 to 7 hold the views the bindings drive.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.sleepText, 9);
        sViewsWithIds.put(R.id.sleep_mine, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.sleep_text, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public SleepDialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, slots 0 through 12, so it must grow if a higher
        // slot is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SleepDialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching local field
        // ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            );
        // The lookup tags on the bound views are cleared once the views have been found.
        this.cancel.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        this.reset.setTag(null);
        this.sleepMin.setTag(null);
        this.sleepSheekbar.setTag(null);
        this.sleepT.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback35 = new com.example.common_player.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.example.common_player.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.example.common_player.generated.callback.OnClickListener(this, 2);
        // The field initializer has already set every bit; this narrows them to the single
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x20 is contained in every mask
                // executeBindings tests (0x30, 0x31, 0x32, 0x34, 0x38), so this one bit forces
                // every view to refresh and is also the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is accepted, and any other id returns false to say the layout has no
        // such variable; a value for viewModel that is not a SleepDialogVM fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.common_player.viewmodal.SleepDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.common_player.viewmodal.SleepDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model itself as replaced, and every group in executeBindings
            // tests it, so a new view model re-reads all four observables and the seek listener
            // and moves the registrations over.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is layout visibility, 1 is
        // progress, 2 is the minutes text and 3 is sleepT visibility. A true result makes the base
        // class request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinearLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSleepSeekBarProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSleepMinText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSleepTVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLinearLayoutVisibility(androidx.databinding.ObservableBoolean ViewModelLinearLayoutVisibility, int fieldId) {
        // Only BR._all, the id sent for a whole-value change, sets the bit; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepSeekBarProgress(androidx.databinding.ObservableInt ViewModelSleepSeekBarProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepMinText(androidx.databinding.ObservableField<java.lang.String> ViewModelSleepMinText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSleepTVisibility(androidx.databinding.ObservableBoolean ViewModelSleepTVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model or one of
        // its observables is null.
        java.lang.String viewModelSleepMinTextGet = null;
        boolean viewModelLinearLayoutVisibilityGet = false;
        com.example.common_player.viewmodal.SleepDialogVM viewModel = mViewModel;
        android.widget.SeekBar.OnSeekBarChangeListener viewModelSeekListener = null;
        boolean viewModelSleepTVisibilityGet = false;
        int viewModelSleepSeekBarProgressGet = 0;
        androidx.databinding.ObservableBoolean viewModelLinearLayoutVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSleepMinText = null;
        androidx.databinding.ObservableBoolean viewModelSleepTVisibility = null;
        androidx.databinding.ObservableInt viewModelSleepSeekBarProgress = null;

        // Each group below reads only when its own bit or the view-model or full bit is set. For
        // example, a progress change sets only 0x2, so dirtyFlags is 0x2, only the 0x32 mask
        // matches, and only the seek bar progress is read and applied.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::seekListener
                        viewModelSeekListener = viewModel.getSeekListener();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::linearLayoutVisibility
                        viewModelLinearLayoutVisibility = viewModel.getLinearLayoutVisibility();
                    }
                    // Runs even when viewModel is null, so the listener on the previous observable
                    // is removed and the new one, if any, reports to onFieldChange as slot 0.
                    updateRegistration(0, viewModelLinearLayoutVisibility);


                    if (viewModelLinearLayoutVisibility != null) {
                        // read viewModel::linearLayoutVisibility.get()
                        viewModelLinearLayoutVisibilityGet = viewModelLinearLayoutVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::sleepSeekBarProgress
                        viewModelSleepSeekBarProgress = viewModel.getSleepSeekBarProgress();
                    }
                    updateRegistration(1, viewModelSleepSeekBarProgress);


                    if (viewModelSleepSeekBarProgress != null) {
                        // read viewModel::sleepSeekBarProgress.get()
                        viewModelSleepSeekBarProgressGet = viewModelSleepSeekBarProgress.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::sleepMinText
                        viewModelSleepMinText = viewModel.getSleepMinText();
                    }
                    updateRegistration(2, viewModelSleepMinText);


                    if (viewModelSleepMinText != null) {
                        // read viewModel::sleepMinText.get()
                        viewModelSleepMinTextGet = viewModelSleepMinText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::sleepTVisibility
                        viewModelSleepTVisibility = viewModel.getSleepTVisibility();
                    }
                    updateRegistration(3, viewModelSleepTVisibility);


                    if (viewModelSleepTVisibility != null) {
                        // read viewModel::sleepTVisibility.get()
                        viewModelSleepTVisibilityGet = viewModelSleepTVisibility.get();
                    }
            }
        }
        // Click listeners are attached only on a full pass, since they are fixed at construction
        // and do not depend on the view model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancel.setOnClickListener(mCallback34);
            this.ok.setOnClickListener(mCallback35);
            this.reset.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives false when the view model or its observable is null.
            com.example.base.binding.BindingAdapterKt.setVisible(this.linearLayout, viewModelLinearLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.example.base.binding.TextViewBindingAdapterKt.setText(this.sleepMin, viewModelSleepMinTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.example.base.binding.SeekBarBindingAdapterKt.setProgress(this.sleepSheekbar, viewModelSleepSeekBarProgressGet);
        }
        // The seek listener is a plain getter and is not observed, so it is reapplied only when
        // the view model is replaced or on a full pass.
        if ((dirtyFlags & 0x30L) != 0) {

            com.example.base.binding.SeekBarBindingAdapterKt.setSeekBarListener(this.sleepSheekbar, viewModelSeekListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.example.base.binding.BindingAdapterKt.setVisible(this.sleepT, viewModelSleepTVisibilityGet);
        }
    }
    /**
     * mViewModel is read once into a local, so the null check and the call use the same object;
     * with no view model a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.example.common_player.viewmodal.SleepDialogVM viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 belongs to the reset button's listener.
                    viewModel.onDisableClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 belongs to the cancel button's listener.
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 3 belongs to the ok button's listener.
                    viewModel.onEnableClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.linearLayoutVisibility
        flag 1 (0x2L): viewModel.sleepSeekBarProgress
        flag 2 (0x4L): viewModel.sleepMinText
        flag 3 (0x8L): viewModel.sleepTVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
