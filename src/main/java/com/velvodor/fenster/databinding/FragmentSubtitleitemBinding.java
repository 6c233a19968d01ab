/*
 * Wraps the fragment_subtitleitem layout, whose whole content is a single RadioButton, so the
 * private root and rbSubtitle are the same view.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodor.fenster.R;

/**
 * Bir viewbinding oluşturlmaşıdır. Bu sınıf view'ların bağlanmasını sağlar. Bu sayede findViewById veya findViewByIds kullanmamıza gerek kalmaz.
 */
public final class FragmentSubtitleitemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbSubtitle;

  private FragmentSubtitleitemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbSubtitle) {
    this.rootView = rootView;
    this.rbSubtitle = rbSubtitle;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitleitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the optional attach follows by hand. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subtitleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitleitemBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name as the message, before the cast below could
    // use it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because the RadioButton is the root. A root of any other class
    // throws ClassCastException here.
    RadioButton rbSubtitle = (RadioButton) rootView;

    return new FragmentSubtitleitemBinding((RadioButton) rootView, rbSubtitle);
  }
}
