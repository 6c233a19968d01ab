/*
 * Gives typed access to fifteen child views of player_theme_activity, whose root is a
 * CustomRelativeLayout holding an app bar, toolbar, coin counter, a ViewPager2 and a row of action
 * buttons. Construction goes only through inflate or bind. inflate produces an unattached tree and
 * attaches it by hand when asked, then bind resolves all fifteen children and wraps them with the
 * root. Either every field is set to a found view or bind throws, so no field is null after
 * construction.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.customthemelib.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PlayerThemeActivityBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CustomRelativeLayout buttonHolder;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clTopbar;

  @NonNull
  public final TextView free;

  @NonNull
  public final ImageView goldCrown;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivPlusIcon;

  /**
   * Typed as plain View, so any view type under the shadow id passes the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView useTheme;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so only bind calls it, after checking that every argument is non-null.
   */
  private PlayerThemeActivityBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnLayout,
      @NonNull CustomRelativeLayout buttonHolder, @NonNull TextView cancel,
      @NonNull ConstraintLayout clTopbar, @NonNull TextView free, @NonNull ImageView goldCrown,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivCoinIcon, @NonNull ImageView ivPlusIcon,
      @NonNull View shadow, @NonNull Toolbar toolbar, @NonNull TextView tvCoinCount,
      @NonNull TextView useTheme, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLayout = btnLayout;
    this.buttonHolder = buttonHolder;
    this.cancel = cancel;
    this.clTopbar = clTopbar;
    this.free = free;
    this.goldCrown = goldCrown;
    this.ivBackArrow = ivBackArrow;
    this.ivCoinIcon = ivCoinIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.tvCoinCount = tvCoinCount;
    this.useTheme = useTheme;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself while still letting parent provide layout
    // params. parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.player_theme_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerThemeActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the first view that was not
    // found.
    int id;
    // Lookups run in a fixed order and the first null wins. If both cancel and toolbar are absent,
    // the exception reports cancel, because it is searched fourth and toolbar twelfth.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // The holder is a CustomRelativeLayout like the root. A view with this id but of another
      // type throws ClassCastException at this assignment rather than yielding null.
      id = R.id.button_holder;
      CustomRelativeLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clTopbar;
      ConstraintLayout clTopbar = ViewBindings.findChildViewById(rootView, id);
      if (clTopbar == null) {
        break missingId;
      }

      id = R.id.free;
      TextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.gold_crown;
      ImageView goldCrown = ViewBindings.findChildViewById(rootView, id);
      if (goldCrown == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivPlusIcon;
      ImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.use_theme;
      TextView useTheme = ViewBindings.findChildViewById(rootView, id);
      if (useTheme == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CustomRelativeLayout.
      return new PlayerThemeActivityBinding((CustomRelativeLayout) rootView, appbar, btnLayout,
          buttonHolder, cancel, clTopbar, free, goldCrown, ivBackArrow, ivCoinIcon, ivPlusIcon,
          shadow, toolbar, tvCoinCount, useTheme, viewPager2);
    }
    // Reached only through a break, so id is always one of the fifteen ids searched above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
