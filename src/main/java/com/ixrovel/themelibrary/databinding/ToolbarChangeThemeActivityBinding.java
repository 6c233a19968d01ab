/*
 * Binds the toolbar_change_theme_activity layout: a LinearLayout root holding two ImageViews, two
 * TextViews and a CustomRelativeLayout. inflate creates the tree without attaching it, optionally
 * adds it to the parent, and hands it to bind. bind resolves the five children once. The result
 * keeps them in public final fields so callers reach each view straight from the binding.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class ToolbarChangeThemeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeThemeDone;

  @NonNull
  public final TextView chooseTheme;

  @NonNull
  public final ImageView discardChangingTheme;

  @NonNull
  public final TextView done;

  @NonNull
  public final CustomRelativeLayout useItButton;

  private ToolbarChangeThemeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeThemeDone, @NonNull TextView chooseTheme,
      @NonNull ImageView discardChangingTheme, @NonNull TextView done,
      @NonNull CustomRelativeLayout useItButton) {
    this.rootView = rootView;
    this.changeThemeDone = changeThemeDone;
    this.chooseTheme = chooseTheme;
    this.discardChangingTheme = discardChangingTheme;
    this.done = done;
    this.useItButton = useItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChangeThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChangeThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent, while leaving the add to the check below.
    View root = inflater.inflate(R.layout.toolbar_change_theme_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChangeThemeActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each lookup reuses id, so a failure leaves it holding the one that was not found. The
    // message below is built from that id's resource name.
    missingId: {
      id = R.id.changeThemeDone;
      ImageView changeThemeDone = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeDone == null) {
        break missingId;
      }

      // Lookups go in field order, so when several children are absent only the first one reached
      // is reported. For example, choose_theme is named when changeThemeDone exists but
      // choose_theme does not, even if later children are also absent.
      id = R.id.choose_theme;
      TextView chooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (chooseTheme == null) {
        break missingId;
      }

      id = R.id.discardChangingTheme;
      ImageView discardChangingTheme = ViewBindings.findChildViewById(rootView, id);
      if (discardChangingTheme == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.useItButton;
      CustomRelativeLayout useItButton = ViewBindings.findChildViewById(rootView, id);
      if (useItButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view message.
      return new ToolbarChangeThemeActivityBinding((LinearLayout) rootView, changeThemeDone,
          chooseTheme, discardChangingTheme, done, useItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
