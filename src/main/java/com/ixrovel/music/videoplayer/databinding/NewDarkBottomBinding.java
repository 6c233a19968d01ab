/*
 * Binds the new_dark_bottom layout, whose root is a ConstraintLayout, to eleven final fields: two
 * image views, five text views, two radio buttons and two plain views. inflate builds the tree and
 * hands the root to bind. bind finds each child by id in a fixed order and constructs the instance
 * only when all eleven are present. A caller holding an already inflated tree can call bind on it
 * directly and gets the same checks.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class NewDarkBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelSheet;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; bind accepts any view
   * type that carries this id.
   */
  @NonNull
  public final View darkCardLayout;

  @NonNull
  public final TextView darkMode;

  @NonNull
  public final TextView darkModeTxt;

  /**
   * The two radio buttons are separate fields, and nothing in this class links their checked
   * states.
   */
  @NonNull
  public final RadioButton darkRadioButton;

  @NonNull
  public final TextView lightMode;

  @NonNull
  public final RadioButton lightRadioButton;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final TextView newFeature;

  @NonNull
  public final TextView saveMode;

  /**
   * Also a plain View, like darkCardLayout, so bind does not narrow its type.
   */
  @NonNull
  public final View setThemeCard;

  /**
   * Private, so instances only come from bind after every argument has passed its null check.
   */
  private NewDarkBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelSheet,
      @NonNull View darkCardLayout, @NonNull TextView darkMode, @NonNull TextView darkModeTxt,
      @NonNull RadioButton darkRadioButton, @NonNull TextView lightMode,
      @NonNull RadioButton lightRadioButton, @NonNull ImageView mobileIcon,
      @NonNull TextView newFeature, @NonNull TextView saveMode, @NonNull View setThemeCard) {
    this.rootView = rootView;
    this.cancelSheet = cancelSheet;
    this.darkCardLayout = darkCardLayout;
    this.darkMode = darkMode;
    this.darkModeTxt = darkModeTxt;
    this.darkRadioButton = darkRadioButton;
    this.lightMode = lightMode;
    this.lightRadioButton = lightRadioButton;
    this.mobileIcon = mobileIcon;
    this.newFeature = newFeature;
    this.saveMode = saveMode;
    this.setThemeCard = setThemeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDarkBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDarkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs. When
    // attachToParent is true, addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.new_dark_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDarkBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Example: if every view up to darkModeTxt exists but darkRadioButton does not, id is
    // R.id.darkRadioButton at the break and the message names it. The six lookups after it are
    // skipped.
    missingId: {
      id = R.id.cancelSheet;
      ImageView cancelSheet = ViewBindings.findChildViewById(rootView, id);
      if (cancelSheet == null) {
        break missingId;
      }

      id = R.id.darkCardLayout;
      View darkCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkCardLayout == null) {
        break missingId;
      }

      id = R.id.darkMode;
      TextView darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.darkModeTxt;
      TextView darkModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (darkModeTxt == null) {
        break missingId;
      }

      id = R.id.darkRadioButton;
      RadioButton darkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (darkRadioButton == null) {
        break missingId;
      }

      id = R.id.lightMode;
      TextView lightMode = ViewBindings.findChildViewById(rootView, id);
      if (lightMode == null) {
        break missingId;
      }

      id = R.id.lightRadioButton;
      RadioButton lightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRadioButton == null) {
        break missingId;
      }

      id = R.id.mobileIcon;
      ImageView mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      id = R.id.newFeature;
      TextView newFeature = ViewBindings.findChildViewById(rootView, id);
      if (newFeature == null) {
        break missingId;
      }

      id = R.id.saveMode;
      TextView saveMode = ViewBindings.findChildViewById(rootView, id);
      if (saveMode == null) {
        break missingId;
      }

      id = R.id.setThemeCard;
      View setThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (setThemeCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException after all lookups pass.
      return new NewDarkBottomBinding((ConstraintLayout) rootView, cancelSheet, darkCardLayout,
          darkMode, darkModeTxt, darkRadioButton, lightMode, lightRadioButton, mobileIcon,
          newFeature, saveMode, setThemeCard);
    }
    // Only the first missing id reaches this message, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
