/*
 * Concrete binding for hider_password_authentication_sceen. It resolves the fifteen views once
 * through mapBindings and forwards them to the parent constructor, then tracks one dirty flag. The
 * layout declares no variables or observable fields, so invalidateAll only sets the flag and
 * requests a rebind, and executeBindings only clears it. setVariable and onFieldChange ignore
 * their arguments. hasPendingBindings reads the flag under the same lock that the writers take.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.R;

public class HiderPasswordAuthenticationSceenBindingImpl extends HiderPasswordAuthenticationSceenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 15 follow the order of the ids here; slot 0 is the root, read back as
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.recoveryText, 2);
        sViewsWithIds.put(R.id.infoTxt, 3);
        sViewsWithIds.put(R.id.fingerAuthentication, 4);
        sViewsWithIds.put(R.id.finger_image_1, 5);
        sViewsWithIds.put(R.id.big_text_1, 6);
        sViewsWithIds.put(R.id.small_text, 7);
        sViewsWithIds.put(R.id.questionAuthentication, 8);
        sViewsWithIds.put(R.id.finger_image_2, 9);
        sViewsWithIds.put(R.id.big_text_2, 10);
        sViewsWithIds.put(R.id.small_text_4, 11);
        sViewsWithIds.put(R.id.emailAuthentication, 12);
        sViewsWithIds.put(R.id.finger_image_3, 13);
        sViewsWithIds.put(R.id.big_text_3, 14);
        sViewsWithIds.put(R.id.small_text_1, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HiderPasswordAuthenticationSceenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HiderPasswordAuthenticationSceenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order. For example, bindings[12]
        // (emailAuthentication) comes before bindings[4] (fingerAuthentication), and bindings[15]
        // (small_text_1) comes before bindings[11] (small_text_4). The 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used during mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so a first executeBindings pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is all that is tracked, since nothing else can change.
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
        // Accepts any variableId and reports true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view updates are needed; clearing the flag is the whole effect.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaced by 1 within the constructor, because invalidateAll runs after the field
     * initializers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
