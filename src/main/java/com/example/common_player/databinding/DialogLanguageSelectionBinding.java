/*
 * Binds the dialog_language_selection layout, which consists of a ConstraintLayout root with a
 * RecyclerView of languages, two title texts, and a row holding cancel and OK texts. inflate
 * produces the tree and passes it to bind. bind looks up the six children in turn and, only if all
 * are present, builds the holder whose getRoot returns the ConstraintLayout. The RecyclerView
 * arrives with no adapter set here, so a caller must attach one before the list shows anything.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;

public final class DialogLanguageSelectionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the other fields are all views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout that contains the cancel and OK texts; it is bound separately from them so
   * that callers can show or hide the whole row.
   */
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView tvLangTitle;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private so that only bind, after every lookup succeeds, can create an instance.
   */
  private DialogLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull RecyclerView rvLanguages, @NonNull TextView tvLangTitle,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rvLanguages = rvLanguages;
    this.tvLangTitle = tvLangTitle;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; because attach is false, the inflater
    // returns the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_language_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id tracks the current one. If rvLanguages were
      // missing, for example, the message would name R.id.rvLanguages even though the three
      // earlier views were found.
      id = R.id.bottomButtons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.tvLangTitle;
      TextView tvLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTitle == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; renaming the id in the layout
      // means changing this lookup too.
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the layout's root element must remain a
      // ConstraintLayout.
      return new DialogLanguageSelectionBinding((ConstraintLayout) rootView, bottomButtons,
          btnCancel, btnOk, rvLanguages, tvLangTitle, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
