/*
 * Declares the data-binding type for the script_type_helper layout: five public view fields plus
 * static inflate and bind factories. Construction goes through ViewDataBinding.inflateInternal, or
 * through bind with the layout id, and either one returns the implementing subclass. The factories
 * that take no component argument pass DataBindingUtil's default component instead. All five
 * fields are final and are set once by the constructor.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ralsalix.loremar.lmvideodownloader.R;

public abstract class ScriptTypeHelperBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkSign;

    @NonNull
    public final ImageView hasAudio;

    @NonNull
    public final LinearLayout cardScript;

    @NonNull
    public final TextView scriptP;

    @NonNull
    public final TextView scriptSize;

    /**
     * The parameter order differs from the order the fields are declared in. Subclasses must pass
     * the views positionally as cardScript, checkSign, hasAudio, scriptP, scriptSize.
     */
    public ScriptTypeHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout cardScript, ImageView checkSign, ImageView hasAudio, TextView scriptP,
            TextView scriptSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardScript = cardScript;
        this.checkSign = checkSign;
        this.hasAudio = hasAudio;
        this.scriptP = scriptP;
        this.scriptSize = scriptSize;
    }

    @NonNull
    public static ScriptTypeHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScriptTypeHelperBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Passes a null root and false, so the view is inflated detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.script_type_helper, null, false, component);
    }

    @NonNull
    public static ScriptTypeHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScriptTypeHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both root and attachToRoot go straight to the inflater through inflateInternal, which
        // then binds the inflated layout.
        return inflateInternal(inflater, R.layout.script_type_helper, root, attachToRoot, component);
    }

    public static ScriptTypeHelperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScriptTypeHelperBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by layout id and casts the result to this type, so the view must
        // carry the script_type_helper layout.
        return (ScriptTypeHelperBinding)bind(component, view, R.layout.script_type_helper);
    }
}
