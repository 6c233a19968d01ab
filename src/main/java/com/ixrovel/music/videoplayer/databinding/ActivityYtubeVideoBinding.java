/*
 * Binds the views of the activity_ytube_video layout to typed final fields, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * passes its root to bind, or they call bind directly on a root they already have. bind resolves
 * each required child by id in a fixed order and constructs the binding only when all nine are
 * present. Otherwise it throws, naming the first id it could not find. The root and
 * searchMainLayout refer to the same LinearLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.music.videoplayer.R;

public final class ActivityYtubeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout searchMainLayout;

  @NonNull
  public final TextView tabItemCategories;

  @NonNull
  public final TextView tabItemForYou;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LinearLayout zrp;

  @NonNull
  public final TextView zrpText;

  private ActivityYtubeVideoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnRetry, @NonNull LinearLayout llMain,
      @NonNull LinearLayout searchMainLayout, @NonNull TextView tabItemCategories,
      @NonNull TextView tabItemForYou, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager,
      @NonNull LinearLayout zrp, @NonNull TextView zrpText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.llMain = llMain;
    this.searchMainLayout = searchMainLayout;
    this.tabItemCategories = tabItemCategories;
    this.tabItemForYou = tabItemForYou;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
    this.zrp = zrp;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // method binds the inflated root rather than the parent. With attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_ytube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtubeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. id still holds
    // the id that failed, which the code after the block reports. Lookups run in field order, so
    // if both appbar and toolbar are missing, only appbar is named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups succeed and before the remaining
      // ones run.
      LinearLayout searchMainLayout = (LinearLayout) rootView;

      id = R.id.tab_item_categories;
      TextView tabItemCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabItemCategories == null) {
        break missingId;
      }

      id = R.id.tab_item_for_you;
      TextView tabItemForYou = ViewBindings.findChildViewById(rootView, id);
      if (tabItemForYou == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.zrp;
      LinearLayout zrp = ViewBindings.findChildViewById(rootView, id);
      if (zrp == null) {
        break missingId;
      }

      id = R.id.zrp_text;
      TextView zrpText = ViewBindings.findChildViewById(rootView, id);
      if (zrpText == null) {
        break missingId;
      }

      return new ActivityYtubeVideoBinding((LinearLayout) rootView, appbar, btnRetry, llMain,
          searchMainLayout, tabItemCategories, tabItemForYou, toolbar, viewpager, zrp, zrpText);
    }
    // The message carries the full resource name, e.g. "com.ixrovel.music.videoplayer:id/btn_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
