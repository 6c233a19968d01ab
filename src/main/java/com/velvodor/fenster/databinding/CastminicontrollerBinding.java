/*
 * Wraps the castminicontroller layout without any child references. getRoot is the only view it
 * exposes, typed as a plain View so that any root element is accepted.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodor.fenster.R;

public final class CastminicontrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CastminicontrollerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CastminicontrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastminicontrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.castminicontroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastminicontrollerBinding bind(@NonNull View rootView) {
    // The null check is the only validation: no child lookup runs, so any non-null view tree
    // produces a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CastminicontrollerBinding(rootView);
  }
}
