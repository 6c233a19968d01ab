/*
 * Binds the language-subtitle layout: inflate builds R.layout.language_subtitle_layout and passes
 * the root to bind. bind looks up six children by id and stores them in final fields, so callers
 * reach each widget without findViewById. bind can also be called on its own for a view inflated
 * elsewhere, and getRoot returns the LinearLayout that holds everything.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class LanguageSubtitleLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout cros;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final RecyclerView rvLanguage;

  private LanguageSubtitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrow, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull LinearLayout cros, @NonNull ImageView cross, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cros = cros;
    this.cross = cross;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // attaching happens below. With attachToParent true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.language_subtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSubtitleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried. For
    // example, with btn_ok and rv_language both missing, btn_ok is checked first and is the one
    // named.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cros;
      LinearLayout cros = ViewBindings.findChildViewById(rootView, id);
      if (cros == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other type throws ClassCastException here,
      // after every lookup has succeeded.
      return new LanguageSubtitleLayoutBinding((LinearLayout) rootView, backArrow, btnCancel,
          btnOk, cros, cross, rvLanguage);
    }
    // getResourceName gives the id in package:type/entry form, and that string becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
