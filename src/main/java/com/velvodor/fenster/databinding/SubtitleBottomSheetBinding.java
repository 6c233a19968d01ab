/*
 * Binds the subtitle_bottom_sheet layout: the root LinearLayout plus eleven further fields for its
 * option rows, icons, radio button and texts. inflate produces the view tree and passes it to
 * bind. bind casts the root first and then resolves ten children by ID in order, throwing on the
 * first one missing. The field abc is not a looked-up child but the root itself, so it always
 * refers to the same view as getRoot.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class SubtitleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Receives the root view cast in bind, not a view found by ID; changes made through abc affect
   * the whole sheet's root.
   */
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final LinearLayout customizeSubtitle;

  @NonNull
  public final LinearLayout disableSubtitle;

  @NonNull
  public final ImageView ivAiSubtitleIcon;

  @NonNull
  public final LinearLayout offlineSubtitle;

  @NonNull
  public final ConstraintLayout onlineAiSubtitleTranslation;

  @NonNull
  public final LinearLayout onlineSubtitle;

  @NonNull
  public final TextView proText;

  @NonNull
  public final LinearLayout slectSubtitle;

  @NonNull
  public final TextView tvAiSubtitleText;

  /**
   * Private, so bind is the only path to an instance, and each of the thirteen fields is set once
   * from views bind has already checked.
   */
  private SubtitleBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abc,
      @NonNull ImageView cancel, @NonNull RadioButton checkbox,
      @NonNull LinearLayout customizeSubtitle, @NonNull LinearLayout disableSubtitle,
      @NonNull ImageView ivAiSubtitleIcon, @NonNull LinearLayout offlineSubtitle,
      @NonNull ConstraintLayout onlineAiSubtitleTranslation, @NonNull LinearLayout onlineSubtitle,
      @NonNull TextView proText, @NonNull LinearLayout slectSubtitle,
      @NonNull TextView tvAiSubtitleText) {
    this.rootView = rootView;
    this.abc = abc;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.customizeSubtitle = customizeSubtitle;
    this.disableSubtitle = disableSubtitle;
    this.ivAiSubtitleIcon = ivAiSubtitleIcon;
    this.offlineSubtitle = offlineSubtitle;
    this.onlineAiSubtitleTranslation = onlineAiSubtitleTranslation;
    this.onlineSubtitle = onlineSubtitle;
    this.proText = proText;
    this.slectSubtitle = slectSubtitle;
    this.tvAiSubtitleText = tvAiSubtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and attaching by hand keeps root as the
    // inflated view. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.subtitle_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and a null result breaks out with id still holding that ID.
    // After the block it always identifies the first missing child.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any ID is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.customizeSubtitle;
      LinearLayout customizeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customizeSubtitle == null) {
        break missingId;
      }

      id = R.id.disable_subtitle;
      LinearLayout disableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (disableSubtitle == null) {
        break missingId;
      }

      id = R.id.ivAiSubtitleIcon;
      ImageView ivAiSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSubtitleIcon == null) {
        break missingId;
      }

      id = R.id.offlineSubtitle;
      LinearLayout offlineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineSubtitle == null) {
        break missingId;
      }

      id = R.id.onlineAiSubtitleTranslation;
      ConstraintLayout onlineAiSubtitleTranslation = ViewBindings.findChildViewById(rootView, id);
      if (onlineAiSubtitleTranslation == null) {
        break missingId;
      }

      id = R.id.onlineSubtitle;
      LinearLayout onlineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineSubtitle == null) {
        break missingId;
      }

      id = R.id.pro_text;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.slect_subtitle;
      LinearLayout slectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (slectSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAiSubtitleText;
      TextView tvAiSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSubtitleText == null) {
        break missingId;
      }

      // rootLayout and the cast rootView are the same object, passed as both the root and abc.
      return new SubtitleBottomSheetBinding((LinearLayout) rootView, rootLayout, cancel, checkbox,
          customizeSubtitle, disableSubtitle, ivAiSubtitleIcon, offlineSubtitle,
          onlineAiSubtitleTranslation, onlineSubtitle, proText, slectSubtitle, tvAiSubtitleText);
    }
    // getResourceName gives the readable resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
