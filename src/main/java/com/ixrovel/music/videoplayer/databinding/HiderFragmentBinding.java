/*
 * Gives typed access to the tab strip and the CustomViewPager of the hider_fragment layout, each
 * found once by id. Both inflate overloads end in bind. bind requires both views to be present and
 * the root to be a LinearLayout. The first id that is missing ends the lookup and is named in a
 * NullPointerException.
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

import com.google.android.material.tabs.TabLayout;
import com.ixrovel.music.CustomViewPager;
import com.ixrovel.music.videoplayer.R;

public final class HiderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomViewPager viewPager;

  private HiderFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the explicit addView below, so the binding always wraps the
    // inflated root itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hider_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tabs first, then view_pager. When both are absent, only tabs is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast is where a root that is not a LinearLayout fails.
      return new HiderFragmentBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
