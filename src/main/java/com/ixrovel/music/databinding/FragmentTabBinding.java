/*
 * Binds the fragment_tab layout, exposing a ViewPager, a TabLayout, a FrameLayout and a plain View
 * beneath a CustomRelativeLayout root. The root is also published as parentPanelholder, taken by a
 * cast rather than a lookup. The four descendants are found by id in bind, which throws a
 * NullPointerException naming the first id it cannot find. inflate only produces the root and
 * delegates to bind.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout parentPanelholder;

  @NonNull
  public final FrameLayout permissionFragmentContainer;

  /**
   * Typed as a plain View, so any widget under the shadow id satisfies the lookup, and only its
   * absence fails.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TabLayout viewpagertab;

  private FragmentTabBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout parentPanelholder,
      @NonNull FrameLayout permissionFragmentContainer, @NonNull View shadow,
      @NonNull ViewPager viewpager, @NonNull TabLayout viewpagertab) {
    this.rootView = rootView;
    this.parentPanelholder = parentPanelholder;
    this.permissionFragmentContainer = permissionFragmentContainer;
    this.shadow = shadow;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root is cast directly. id
      // is not yet set at this point, and a root of another class throws ClassCastException rather
      // than reaching the message below.
      CustomRelativeLayout parentPanelholder = (CustomRelativeLayout) rootView;

      id = R.id.permission_fragment_container;
      FrameLayout permissionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      TabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      // rootView and parentPanelholder receive the same instance, so either field reaches the root
      // layout.
      return new FragmentTabBinding((CustomRelativeLayout) rootView, parentPanelholder,
          permissionFragmentContainer, shadow, viewpager, viewpagertab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
