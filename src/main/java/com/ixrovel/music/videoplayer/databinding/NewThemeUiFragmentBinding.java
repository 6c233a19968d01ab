/*
 * Binds the new_theme_ui_fragment layout, whose ScrollView root holds five CustomRelativeLayout
 * containers and six TextViews. inflate always goes through bind. bind checks the eleven ids in a
 * fixed order and builds the binding only if every one is found. If an id is missing, it throws,
 * naming the first missing one. All fields are public and final, and they are set only in the
 * private constructor.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class NewThemeUiFragmentBinding implements ViewBinding {
  /**
   * Private, but reachable through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five CustomRelativeLayout fields must be that library class in the layout, since bind
   * casts each match to it.
   */
  @NonNull
  public final CustomRelativeLayout customTheme;

  @NonNull
  public final TextView customizeTv;

  @NonNull
  public final TextView darkTv;

  @NonNull
  public final CustomRelativeLayout flatTheme;

  @NonNull
  public final TextView flatTv;

  @NonNull
  public final CustomRelativeLayout gradientTheme;

  @NonNull
  public final TextView gradientTv;

  @NonNull
  public final CustomRelativeLayout playerTheme;

  @NonNull
  public final TextView playerTv;

  @NonNull
  public final CustomRelativeLayout premiumTheme;

  /**
   * Looked up under the vibhor id like the other TextViews; bind treats it as required.
   */
  @NonNull
  public final TextView vibhor;

  /**
   * Argument order must match the call at the end of bind; several neighbouring parameters share a
   * type, so a swap there would still compile.
   */
  private NewThemeUiFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomRelativeLayout customTheme, @NonNull TextView customizeTv,
      @NonNull TextView darkTv, @NonNull CustomRelativeLayout flatTheme, @NonNull TextView flatTv,
      @NonNull CustomRelativeLayout gradientTheme, @NonNull TextView gradientTv,
      @NonNull CustomRelativeLayout playerTheme, @NonNull TextView playerTv,
      @NonNull CustomRelativeLayout premiumTheme, @NonNull TextView vibhor) {
    this.rootView = rootView;
    this.customTheme = customTheme;
    this.customizeTv = customizeTv;
    this.darkTv = darkTv;
    this.flatTheme = flatTheme;
    this.flatTv = flatTv;
    this.gradientTheme = gradientTheme;
    this.gradientTv = gradientTv;
    this.playerTheme = playerTheme;
    this.playerTv = playerTv;
    this.premiumTheme = premiumTheme;
    this.vibhor = vibhor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewThemeUiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewThemeUiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens just below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_theme_ui_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewThemeUiFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.custom_theme;
      // The search covers rootView's descendants, and the match is cast to CustomRelativeLayout,
      // so a different class under this id throws ClassCastException instead of breaking out.
      CustomRelativeLayout customTheme = ViewBindings.findChildViewById(rootView, id);
      if (customTheme == null) {
        break missingId;
      }

      id = R.id.customize_tv;
      TextView customizeTv = ViewBindings.findChildViewById(rootView, id);
      if (customizeTv == null) {
        break missingId;
      }

      id = R.id.dark_tv;
      TextView darkTv = ViewBindings.findChildViewById(rootView, id);
      if (darkTv == null) {
        break missingId;
      }

      id = R.id.flat_theme;
      CustomRelativeLayout flatTheme = ViewBindings.findChildViewById(rootView, id);
      if (flatTheme == null) {
        break missingId;
      }

      id = R.id.flat_tv;
      TextView flatTv = ViewBindings.findChildViewById(rootView, id);
      if (flatTv == null) {
        break missingId;
      }

      id = R.id.gradient_theme;
      CustomRelativeLayout gradientTheme = ViewBindings.findChildViewById(rootView, id);
      if (gradientTheme == null) {
        break missingId;
      }

      id = R.id.gradient_tv;
      TextView gradientTv = ViewBindings.findChildViewById(rootView, id);
      if (gradientTv == null) {
        break missingId;
      }

      id = R.id.player_theme;
      CustomRelativeLayout playerTheme = ViewBindings.findChildViewById(rootView, id);
      if (playerTheme == null) {
        break missingId;
      }

      id = R.id.player_tv;
      TextView playerTv = ViewBindings.findChildViewById(rootView, id);
      if (playerTv == null) {
        break missingId;
      }

      id = R.id.premium_theme;
      CustomRelativeLayout premiumTheme = ViewBindings.findChildViewById(rootView, id);
      if (premiumTheme == null) {
        break missingId;
      }

      // Last check in the sequence, so this id is reported only when all ten views before it were
      // found.
      id = R.id.vibhor;
      TextView vibhor = ViewBindings.findChildViewById(rootView, id);
      if (vibhor == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; every argument passed is non-null
      // because of the checks above.
      return new NewThemeUiFragmentBinding((ScrollView) rootView, customTheme, customizeTv, darkTv,
          flatTheme, flatTv, gradientTheme, gradientTv, playerTheme, playerTv, premiumTheme, vibhor);
    }
    // Reached only through a break. For example, if custom_theme and customize_tv are found but
    // dark_tv is not, id is R.id.dark_tv, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
