/*
 * Binds the home three-dot bottom sheet layout into one object with a final field for each row.
 * The layout's root is a LinearLayout, and it holds eight LinearLayout rows. Both inflate
 * overloads build the view tree and end in bind, and callers can also hand an existing tree
 * straight to bind. bind resolves every row by id before it calls the private constructor. A
 * binding that exists therefore holds all eight views, and a missing row ends in a
 * NullPointerException instead.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * one binding stays tied to one view tree.
 */
public final class HomeThreeDotBottomsheetNewBinding implements ViewBinding {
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

  private HomeThreeDotBottomsheetNewBinding(@NonNull LinearLayout rootView,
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
  public static HomeThreeDotBottomsheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeThreeDotBottomsheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its type can supply layout params for the root, while attaching
    // is left false and done by hand. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_three_dot_bottomsheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeThreeDotBottomsheetNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Rows are looked up in a fixed order, and the search stops at the first one not found. If
    // action_language and action_theme are both absent, the message names action_language, and
    // action_theme is never searched.
    missingId: {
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

      // The root is cast only after all eight lookups succeed, so a missing row is reported before
      // a root of the wrong type would raise ClassCastException.
      return new HomeThreeDotBottomsheetNewBinding((LinearLayout) rootView, actionAddfree,
          actionChangeToolbar, actionLanguage, actionRestore, actionSettings, actionShareApp,
          actionTheme, networkStream);
    }
    // This line is reached only through a break, and id then holds the id of the failed lookup.
    // getResourceName formats it as package:type/entry, so for networkStream the message ends in
    // id/networkStream.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
