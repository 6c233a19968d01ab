/*
 * Binds the dialog_ai_subtitle_translate_for_pro layout. inflate builds the view tree and hands it
 * to bind, which finds the two button texts, the close image, and the title and description texts.
 * bind then wraps them, together with the LinearLayout root, in an immutable holder. Because bind
 * throws a NullPointerException for the first view it cannot find, every field of a constructed
 * binding is set.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;

public final class DialogAiSubtitleTranslateForProBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnPremium;

  @NonNull
  public final AppCompatTextView btnWatchAds;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private DialogAiSubtitleTranslateForProBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnPremium, @NonNull AppCompatTextView btnWatchAds,
      @NonNull ImageView imgClose, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.btnWatchAds = btnWatchAds;
    this.imgClose = imgClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSubtitleTranslateForProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSubtitleTranslateForProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build the root's layout params from it.
    // Attachment is always false here and is done separately below, so the returned view is the
    // layout root itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_ai_subtitle_translate_for_pro, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiSubtitleTranslateForProBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the view that came back null.
    // For example, if btnPremium is found but btnWatchAds is absent, the message ends with the
    // resource name of R.id.btnWatchAds.
    missingId: {
      id = R.id.btnPremium;
      AppCompatTextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnWatchAds;
      AppCompatTextView btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogAiSubtitleTranslateForProBinding((LinearLayout) rootView, btnPremium,
          btnWatchAds, imgClose, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
