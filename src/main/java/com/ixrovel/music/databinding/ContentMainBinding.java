/*
 * Wraps the content_main layout. Its CustomRelativeLayout root doubles as the field ll, and a
 * ViewPager is found beneath it. bind needs a root of that type and a pager child; otherwise it
 * throws.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * ll and the private rootView refer to the same object, so getRoot() and ll are interchangeable.
   */
  @NonNull
  public final CustomRelativeLayout ll;

  @NonNull
  public final ViewPager pager;

  private ContentMainBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout ll, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.ll = ll;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than by lookup, because findChildViewById only searches the
    // children. The cast runs before any lookup, so a root of another type fails with
    // ClassCastException instead of the missing-view message.
    CustomRelativeLayout ll = (CustomRelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ContentMainBinding((CustomRelativeLayout) rootView, ll, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
