/*
 * Holds typed references to the views of a screen with an app bar, toolbar, two tab labels, a view
 * pager, a floating action button and a retry button. inflate builds the layout and passes its
 * root to bind. bind resolves every required child by id and throws on the first one that is
 * absent. The resulting fields are final and all refer into the one view tree handed to bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrovel.music.videoplayer.R;

public final class FragmentYTuDataBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppBarLayout appbar;

@NonNull
public final Button btnRetry;

@NonNull
public final LinearLayout llMain;

@NonNull
public final CoordinatorLayout mainContent;

/**
 * This field is the root itself, not a child found by id, so it is the same object that getRoot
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
public final FloatingActionButton ytSearchBtn;

@NonNull
public final LinearLayout zrp;

@NonNull
public final TextView zrpText;

/**
 * Only bind calls this constructor, after null-checking every looked-up view, which is why each
 * field can be marked NonNull.
 */
private FragmentYTuDataBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
    @NonNull Button btnRetry, @NonNull LinearLayout llMain, @NonNull CoordinatorLayout mainContent,
    @NonNull LinearLayout searchMainLayout, @NonNull TextView tabItemCategories,
    @NonNull TextView tabItemForYou, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager,
    @NonNull FloatingActionButton ytSearchBtn, @NonNull LinearLayout zrp,
    @NonNull TextView zrpText) {
  this.rootView = rootView;
  this.appbar = appbar;
  this.btnRetry = btnRetry;
  this.llMain = llMain;
  this.mainContent = mainContent;
  this.searchMainLayout = searchMainLayout;
  this.tabItemCategories = tabItemCategories;
  this.tabItemForYou = tabItemForYou;
  this.toolbar = toolbar;
  this.viewpager = viewpager;
  this.ytSearchBtn = ytSearchBtn;
  this.zrp = zrp;
  this.zrpText = zrpText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentYTuDataBinding inflate(@NonNull LayoutInflater inflater) {
  // This overload creates a detached view tree; the caller attaches getRoot wherever it is needed.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentYTuDataBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent while keeping attachToRoot false lets the parent's layout params apply, and
  // still returns the layout root.
  View root = inflater.inflate(R.layout.fragment_y_tu_data, parent, false);
  // A true flag with a null parent fails at addView, so parent is required whenever attaching.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentYTuDataBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is not found.
  int id;
  // The id is assigned before every lookup, so a break carries the id of the view that was not
  // found. Lookups stop at the first miss in field order.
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

    id = R.id.main_content;
    CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
    if (mainContent == null) {
      break missingId;
    }

    // The root is cast instead of looked up, so it can never trigger the missing-view path. A root
    // that is not a LinearLayout throws ClassCastException.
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

    id = R.id.ytSearchBtn;
    FloatingActionButton ytSearchBtn = ViewBindings.findChildViewById(rootView, id);
    if (ytSearchBtn == null) {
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

    // This line is reached only after all eleven lookups succeed. The same root object is passed
    // both as rootView and as searchMainLayout.
    return new FragmentYTuDataBinding((LinearLayout) rootView, appbar, btnRetry, llMain,
        mainContent, searchMainLayout, tabItemCategories, tabItemForYou, toolbar, viewpager,
        ytSearchBtn, zrp, zrpText);
  }
  // The message uses the layout's resource id, not the field name. A missing retry button reports
  // an id ending in ":id/btn_retry", not btnRetry.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
