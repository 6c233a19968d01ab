/*
 * Holds direct references to the views of card_single_layout, a FrameLayout card with three
 * required image children. inflate always inflates unattached and then optionally adds the root to
 * parent. bind resolves each child by id and fails fast with the first id it cannot find.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.customthemelib.R;

public final class CardSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView selectedDot;

  @NonNull
  public final FrameLayout selectedTheme;

  private CardSingleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView crown,
      @NonNull ImageView imageView1, @NonNull ImageView selectedDot,
      @NonNull FrameLayout selectedTheme) {
    this.rootView = rootView;
    this.crown = crown;
    this.imageView1 = imageView1;
    this.selectedDot = selectedDot;
    this.selectedTheme = selectedTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSingleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the missing view. For example, a layout without selected_dot gets past crown and
    // imageView1, then reports selected_dot.
    missingId: {
      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.selected_dot;
      ImageView selectedDot = ViewBindings.findChildViewById(rootView, id);
      if (selectedDot == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, so the selected-theme frame, which is the
      // root itself, is taken by casting. rootView and selectedTheme end up as the same object.
      FrameLayout selectedTheme = (FrameLayout) rootView;

      return new CardSingleLayoutBinding((FrameLayout) rootView, crown, imageView1, selectedDot,
          selectedTheme);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
