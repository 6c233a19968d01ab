/*
 * Turns an inflated search_subtitle_layout tree into one object whose final fields hold the root
 * LinearLayout and ten named child views. Callers either inflate through one of the two inflate
 * methods or hand an existing root to bind. bind looks up every child in a fixed order and stops
 * at the first missing one with an exception naming its resource. The object is fully built or not
 * built at all, so no field is ever null once an instance exists.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class SearchSubtitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abc;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox cbUseTitle;

  @NonNull
  public final EditText etSearchSubtitle;

  @NonNull
  public final TextView tvBottomSheetTitle;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvLanguageName;

  /**
   * Private, so an instance can only come from bind, after every view has been found; each field
   * is set once here and never reassigned.
   */
  private SearchSubtitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView abc,
      @NonNull ImageView backArrow, @NonNull LinearLayout bottomButtonsContainer,
      @NonNull Button btnCancel, @NonNull Button btnSearch, @NonNull CheckBox cbUseTitle,
      @NonNull EditText etSearchSubtitle, @NonNull TextView tvBottomSheetTitle,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.abc = abc;
    this.backArrow = backArrow;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.cbUseTitle = cbUseTitle;
    this.etSearchSubtitle = etSearchSubtitle;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root with the parent's layout
    // params, while root stays the inflated view itself. Attaching manually afterwards keeps bind
    // working on that view. attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.search_subtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSubtitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id and breaks out of the labeled block on a null result.
    // After the block, id is always the first ID that was not found. If abc and back_arrow exist
    // but bottom_buttons_container does not, the error names bottom_buttons_container, and the
    // later views are never looked up.
    missingId: {
      id = R.id.abc;
      TextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_container;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cb_use_title;
      CheckBox cbUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbUseTitle == null) {
        break missingId;
      }

      id = R.id.et_search_subtitle;
      EditText etSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_title;
      TextView tvBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of the wrong type passes every lookup and
      // then fails with a ClassCastException.
      return new SearchSubtitleLayoutBinding((LinearLayout) rootView, abc, backArrow,
          bottomButtonsContainer, btnCancel, btnSearch, cbUseTitle, etSearchSubtitle,
          tvBottomSheetTitle, tvChangeLanguage, tvLanguageName);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
