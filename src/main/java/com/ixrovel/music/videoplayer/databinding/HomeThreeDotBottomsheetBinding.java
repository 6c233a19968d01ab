/*
 * Binds the home screen's three-dot bottom sheet, a LinearLayout root holding eight clickable
 * LinearLayout rows. bind looks up the rows in a fixed order, stops at the first one it cannot
 * find and throws with that view's resource name. Otherwise it returns a binding whose eight
 * public fields are all non-null, and callers attach their click handling to those fields. The two
 * inflate overloads create the view tree from the bottom sheet layout and then hand it to bind.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class HomeThreeDotBottomsheetBinding implements ViewBinding {
  /**
   * The sheet's outer container, returned by getRoot for use as the sheet's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAddfree;

  @NonNull
  public final LinearLayout actionChangeToolbar;

  @NonNull
  public final LinearLayout actionLanguage;

  @NonNull
  public final LinearLayout actionRestore;

  @NonNull
  public final LinearLayout actionSettings;

  @NonNull
  public final LinearLayout actionShareApp;

  @NonNull
  public final LinearLayout actionTheme;

  @NonNull
  public final LinearLayout networkStream;

  private HomeThreeDotBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAddfree, @NonNull LinearLayout actionChangeToolbar,
      @NonNull LinearLayout actionLanguage, @NonNull LinearLayout actionRestore,
      @NonNull LinearLayout actionSettings, @NonNull LinearLayout actionShareApp,
      @NonNull LinearLayout actionTheme, @NonNull LinearLayout networkStream) {
    this.rootView = rootView;
    this.actionAddfree = actionAddfree;
    this.actionChangeToolbar = actionChangeToolbar;
    this.actionLanguage = actionLanguage;
    this.actionRestore = actionRestore;
    this.actionSettings = actionSettings;
    this.actionShareApp = actionShareApp;
    this.actionTheme = actionTheme;
    this.networkStream = networkStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeThreeDotBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early, skipping the constructor call below and falling
    // through to the exception.
    missingId: {
      // The ids are searched in alphabetical order, so if both the restore row and the theme row
      // were missing the error would name only the restore row.
      id = R.id.action_addfree;
      LinearLayout actionAddfree = ViewBindings.findChildViewById(rootView, id);
      if (actionAddfree == null) {
        break missingId;
      }

      id = R.id.action_change_toolbar;
      LinearLayout actionChangeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeToolbar == null) {
        break missingId;
      }

      id = R.id.action_language;
      LinearLayout actionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionLanguage == null) {
        break missingId;
      }

      id = R.id.action_restore;
      LinearLayout actionRestore = ViewBindings.findChildViewById(rootView, id);
      if (actionRestore == null) {
        break missingId;
      }

      id = R.id.action_settings;
      LinearLayout actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      id = R.id.action_share_app;
      LinearLayout actionShareApp = ViewBindings.findChildViewById(rootView, id);
      if (actionShareApp == null) {
        break missingId;
      }

      id = R.id.action_theme;
      LinearLayout actionTheme = ViewBindings.findChildViewById(rootView, id);
      if (actionTheme == null) {
        break missingId;
      }

      id = R.id.networkStream;
      LinearLayout networkStream = ViewBindings.findChildViewById(rootView, id);
      if (networkStream == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new HomeThreeDotBottomsheetBinding((LinearLayout) rootView, actionAddfree,
          actionChangeToolbar, actionLanguage, actionRestore, actionSettings, actionShareApp,
          actionTheme, networkStream);
    }
    // At this point id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeThreeDotBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place the root, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeThreeDotBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens on the next lines only when
    // asked.
    View root = inflater.inflate(R.layout.home_three_dot_bottomsheet, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
