/*
 * Wraps the language option row in a view-binding holder: a linear layout with a radio button and
 * a language name text view. inflate creates the row from R.layout.item_language_option and passes
 * it to bind. bind looks up both children by id and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;

public final class ItemLanguageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbLang;

  @NonNull
  public final TextView tvLangName;

  private ItemLanguageOptionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbLang,
      @NonNull TextView tvLangName) {
    this.rootView = rootView;
    this.rbLang = rbLang;
    this.tvLangName = tvLangName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_language_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // rbLang is checked before tvLangName, so when both are missing the message names rbLang.
    missingId: {
      id = R.id.rbLang;
      RadioButton rbLang = ViewBindings.findChildViewById(rootView, id);
      if (rbLang == null) {
        break missingId;
      }

      id = R.id.tvLangName;
      TextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemLanguageOptionBinding((LinearLayout) rootView, rbLang, tvLangName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
