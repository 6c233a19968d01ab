/*
 * Implements the script_type_helper binding with no variables and no observed fields, so its only
 * state is a word of dirty flags. The constructor maps the tagged views into an array, passes five
 * of them to the parent constructor, tags the root, and marks itself dirty. executeBindings then
 * only clears the flags, since it has no expressions to evaluate.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralsalix.loremar.lmvideodownloader.R;

public class ScriptTypeHelperBindingImpl extends ScriptTypeHelperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id an index in the bindings array. Index 0 is kept for the FrameLayout root,
        // so mapBindings is asked for 6 slots, one for each index from 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardScript, 1);
        sViewsWithIds.put(R.id.scriptP, 2);
        sViewsWithIds.put(R.id.scriptSize, 3);
        sViewsWithIds.put(R.id.hasAudio, 4);
        sViewsWithIds.put(R.id.check_sign, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ScriptTypeHelperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScriptTypeHelperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed local fields. The slot order 1, 5, 4, 2,
        // 3 matches the parent's parameter order cardScript, checkSign, hasAudio, scriptP,
        // scriptSize.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the tag the root view carried into mapBindings before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 to mark the binding stale. Field initializers run before this
                // constructor body, so the call from the constructor overwrites the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, such as 0x1 after invalidateAll, reports work pending until
            // executeBindings sets the flags back to zero.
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
            // There is nothing to evaluate, so clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to 0x1
     * straight away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
