/*
 * Binds the category details layout to typed fields. inflate builds the tree from
 * R.layout.activity_yt_category_details, and bind resolves a FrameLayout container and a Toolbar
 * under a LinearLayout root. bind returns an immutable holder, or throws if either view is absent.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ActivityYtCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout categoryDetailFragmentContainer;

  @NonNull
  public final Toolbar ytCatDetailToolbar;

  /**
   * Private, so only bind creates instances, after both views have been found.
   */
  private ActivityYtCategoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout categoryDetailFragmentContainer, @NonNull Toolbar ytCatDetailToolbar) {
    this.rootView = rootView;
    this.categoryDetailFragmentContainer = categoryDetailFragmentContainer;
    this.ytCatDetailToolbar = ytCatDetailToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets the inflated root. addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yt_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtCategoryDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps to the error below.
    int id;
    // The container is looked up first, then the toolbar. If both are missing, the error names
    // only category_detail_fragment_container, because the first failure breaks out.
    missingId: {
      id = R.id.category_detail_fragment_container;
      FrameLayout categoryDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.yt_cat_detail_toolbar;
      Toolbar ytCatDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ytCatDetailToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws
      // ClassCastException.
      return new ActivityYtCategoryDetailsBinding((LinearLayout) rootView,
          categoryDetailFragmentContainer, ytCatDetailToolbar);
    }
    // getResourceName maps id to its full name, including package, type and entry, so the
    // exception says which required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
