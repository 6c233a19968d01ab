/*
 * Binds the dialog_ai_subtitle_translation layout, whose ConstraintLayout root holds four text
 * views: a translate button, the selected language, a subtitle line and a title. inflate creates
 * the tree and always routes it through bind. bind resolves the four views in a fixed order and
 * either returns a fully populated holder or throws, naming the first missing id.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;

public final class DialogAiSubtitleTranslationBinding implements ViewBinding {
  /**
   * Returned by getRoot; a caller shows the dialog by placing this view, since the other fields
   * are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTranslate;

  @NonNull
  public final TextView tvSelectedLanguage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that a binding exists only once bind has found all four children.
   */
  private DialogAiSubtitleTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTranslate, @NonNull TextView tvSelectedLanguage,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.tvSelectedLanguage = tvSelectedLanguage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSubtitleTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSubtitleTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand below, so root is always
    // the inflated layout's own root view.
    View root = inflater.inflate(R.layout.dialog_ai_subtitle_translation, parent, false);
    // Calls addView on the parent directly, so a true attachToParent with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiSubtitleTranslationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // After a break, id still holds the failed lookup. For example, if tvSubtitle is absent, the
    // thrown message names R.id.tvSubtitle, and tvTitle is never searched.
    missingId: {
      id = R.id.btnTranslate;
      TextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.tvSelectedLanguage;
      TextView tvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout file's root element must stay of that
      // type or binding fails with a ClassCastException.
      return new DialogAiSubtitleTranslationBinding((ConstraintLayout) rootView, btnTranslate,
          tvSelectedLanguage, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
