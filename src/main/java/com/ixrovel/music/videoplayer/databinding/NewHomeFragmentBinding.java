/*
 * Binds the new_home_fragment layout, rooted at a CoordinatorLayout, to twenty-four final fields.
 * These are plain views found by id, two children wrapped in their own binding classes, and the
 * root itself. inflate builds the tree and hands the root to bind. bind checks each id in a fixed
 * order, delegates the two wrapped children to their binding classes, and constructs the instance
 * only after every lookup succeeds. Callers reach the pager, recycler, tab texts and click
 * containers through these fields instead of searching the tree themselves.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.databinding.LvPermissionrequiredNewBinding;

public final class NewHomeFragmentBinding implements ViewBinding {
  /**
   * Same object as mainContent; both hold the CoordinatorLayout passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView crossBack;

  @NonNull
  public final LinearLayout downloadClick;

  @NonNull
  public final TextView folderTab;

  @NonNull
  public final ImageView gridBtn;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final ViewPager homePager;

  @NonNull
  public final RecyclerView homeRecentPlayed;

  @NonNull
  public final LinearLayout limitedLayout;

  @NonNull
  public final TextView limitedTxt;

  @NonNull
  public final LinearLayout lockClick;

  /**
   * This field is a binding, not a view. bind finds the child with id lto_fab and passes it to
   * CustomFabButtonBinding.bind, so that child's own views are reached through this object.
   */
  @NonNull
  public final CustomFabButtonBinding ltoFab;

  /**
   * Not looked up by id: bind assigns the root view here. This field can therefore never cause a
   * missing-view error, and it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView openSettings;

  /**
   * Another binding wrapper, built from the child with id permissionLayout; its class comes from a
   * separate package imported above.
   */
  @NonNull
  public final LvPermissionrequiredNewBinding permissionLayout;

  @NonNull
  public final TextView playlistTab;

  @NonNull
  public final ConstraintLayout recentLayout;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final ImageView sortVideo;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView tabTitleTxt;

  @NonNull
  public final LinearLayout videoCleanMaster;

  @NonNull
  public final TextView videoTab;

  /**
   * Private, so instances only come from bind, with each argument already checked or wrapped.
   */
  private NewHomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView crossBack, @NonNull LinearLayout downloadClick,
      @NonNull TextView folderTab, @NonNull ImageView gridBtn, @NonNull FrameLayout homeContainer,
      @NonNull ViewPager homePager, @NonNull RecyclerView homeRecentPlayed,
      @NonNull LinearLayout limitedLayout, @NonNull TextView limitedTxt,
      @NonNull LinearLayout lockClick, @NonNull CustomFabButtonBinding ltoFab,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout mainLayout,
      @NonNull TextView openSettings, @NonNull LvPermissionrequiredNewBinding permissionLayout,
      @NonNull TextView playlistTab, @NonNull ConstraintLayout recentLayout,
      @NonNull TextView seeAll, @NonNull ImageView sortVideo, @NonNull ConstraintLayout tabLayout,
      @NonNull TextView tabTitleTxt, @NonNull LinearLayout videoCleanMaster,
      @NonNull TextView videoTab) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.crossBack = crossBack;
    this.downloadClick = downloadClick;
    this.folderTab = folderTab;
    this.gridBtn = gridBtn;
    this.homeContainer = homeContainer;
    this.homePager = homePager;
    this.homeRecentPlayed = homeRecentPlayed;
    this.limitedLayout = limitedLayout;
    this.limitedTxt = limitedTxt;
    this.lockClick = lockClick;
    this.ltoFab = ltoFab;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.openSettings = openSettings;
    this.permissionLayout = permissionLayout;
    this.playlistTab = playlistTab;
    this.recentLayout = recentLayout;
    this.seeAll = seeAll;
    this.sortVideo = sortVideo;
    this.tabLayout = tabLayout;
    this.tabTitleTxt = tabTitleTxt;
    this.videoCleanMaster = videoCleanMaster;
    this.videoTab = videoTab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root CoordinatorLayout, which is also exposed as mainContent.
    return rootView;
  }

  @NonNull
  public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Attaching, when requested, is done
    // by addView just below.
    View root = inflater.inflate(R.layout.new_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Lookups run in field order. If, say, homePager is missing, id is R.id.homePager at the break
    // and the message names it, and the sixteen lookups after it never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.crossBack;
      ImageView crossBack = ViewBindings.findChildViewById(rootView, id);
      if (crossBack == null) {
        break missingId;
      }

      // The id here is download_click while the field is downloadClick; search for the underscore
      // form when tracing it in the layout. lock_click, lto_fab and video_clean_master follow the
      // same pattern.
      id = R.id.download_click;
      LinearLayout downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.folderTab;
      TextView folderTab = ViewBindings.findChildViewById(rootView, id);
      if (folderTab == null) {
        break missingId;
      }

      id = R.id.gridBtn;
      ImageView gridBtn = ViewBindings.findChildViewById(rootView, id);
      if (gridBtn == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.homePager;
      ViewPager homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.homeRecentPlayed;
      RecyclerView homeRecentPlayed = ViewBindings.findChildViewById(rootView, id);
      if (homeRecentPlayed == null) {
        break missingId;
      }

      id = R.id.limitedLayout;
      LinearLayout limitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitedLayout == null) {
        break missingId;
      }

      id = R.id.limitedTxt;
      TextView limitedTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitedTxt == null) {
        break missingId;
      }

      id = R.id.lock_click;
      LinearLayout lockClick = ViewBindings.findChildViewById(rootView, id);
      if (lockClick == null) {
        break missingId;
      }

      id = R.id.lto_fab;
      // The child is found as a plain View first so that the null check can run before wrapping. A
      // missing lto_fab is therefore reported here, not inside the nested bind.
      View ltoFab = ViewBindings.findChildViewById(rootView, id);
      if (ltoFab == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any error it raises comes before
      // mainLayout and the rest are checked.
      CustomFabButtonBinding binding_ltoFab = CustomFabButtonBinding.bind(ltoFab);

      // The cast happens here, before the remaining checks, so a root that is not a
      // CoordinatorLayout throws ClassCastException even if a later view is also missing.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.openSettings;
      TextView openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      // Same pattern as lto_fab: the plain view is null-checked, then wrapped in its binding
      // class.
      View permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }
      LvPermissionrequiredNewBinding binding_permissionLayout = LvPermissionrequiredNewBinding.bind(permissionLayout);

      id = R.id.playlistTab;
      TextView playlistTab = ViewBindings.findChildViewById(rootView, id);
      if (playlistTab == null) {
        break missingId;
      }

      id = R.id.recentLayout;
      ConstraintLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentLayout == null) {
        break missingId;
      }

      id = R.id.seeAll;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.sortVideo;
      ImageView sortVideo = ViewBindings.findChildViewById(rootView, id);
      if (sortVideo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabTitleTxt;
      TextView tabTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTxt == null) {
        break missingId;
      }

      id = R.id.video_clean_master;
      LinearLayout videoCleanMaster = ViewBindings.findChildViewById(rootView, id);
      if (videoCleanMaster == null) {
        break missingId;
      }

      id = R.id.videoTab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      // The root is cast again here; it has already passed the same cast above, so this cast
      // cannot fail.
      return new NewHomeFragmentBinding((CoordinatorLayout) rootView, appbar, crossBack,
          downloadClick, folderTab, gridBtn, homeContainer, homePager, homeRecentPlayed,
          limitedLayout, limitedTxt, lockClick, binding_ltoFab, mainContent, mainLayout,
          openSettings, binding_permissionLayout, playlistTab, recentLayout, seeAll, sortVideo,
          tabLayout, tabTitleTxt, videoCleanMaster, videoTab);
    }
    // Only the first missing id reaches this message, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
