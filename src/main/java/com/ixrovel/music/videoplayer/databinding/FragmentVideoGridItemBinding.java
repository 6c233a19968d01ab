/*
 * Binds one fragment_video_grid_item view tree, a LinearLayout root with ten required children, to
 * final, typed fields. The inflate overloads create the tree and hand it to bind, and a tree that
 * is already inflated can be passed to bind directly. bind looks up each child by id in a fixed
 * sequence and, on the first null, stops and throws with that view's resource name. Only when all
 * ten are found does it call the private constructor. A returned binding therefore always holds
 * non-null references to the same views for its lifetime.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.CheckView;

public final class FragmentVideoGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CheckView itemCheckView;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar resumepositionView;

  @NonNull
  public final RoundCornerImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  private FragmentVideoGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView byfileSize,
      @NonNull TextView creationtime, @NonNull TextView duration,
      @NonNull CheckView itemCheckView, @NonNull ImageButton menu, @NonNull TextView newTag,
      @NonNull CustomRelativeLayout relativeLayout, @NonNull ProgressBar resumepositionView,
      @NonNull RoundCornerImageView thumbnailimageView1, @NonNull TextView title) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.creationtime = creationtime;
    this.duration = duration;
    this.itemCheckView = itemCheckView;
    this.menu = menu;
    this.newTag = newTag;
    this.relativeLayout = relativeLayout;
    this.resumepositionView = resumepositionView;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given, the top of this item's
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, which leaves the
    // root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately kept from the inflater; the parent only supplies layout
    // params, and the root is added below with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGridItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The order is byfileSize, creationtime, duration, item_check_view, menu, newTag,
    // relativeLayout, resumepositionView, thumbnailimageView1, title. For example, if menu and
    // title are both absent, the block exits at menu, so only menu appears in the exception and
    // title is never checked.
    missingId: {
      id = R.id.byfileSize;
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.creationtime;
      TextView creationtime = ViewBindings.findChildViewById(rootView, id);
      if (creationtime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckView itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.newTag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resumepositionView;
      ProgressBar resumepositionView = ViewBindings.findChildViewById(rootView, id);
      if (resumepositionView == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView1;
      RoundCornerImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type throws ClassCastException
      // only after all ten lookups have succeeded.
      return new FragmentVideoGridItemBinding((LinearLayout) rootView, byfileSize, creationtime,
          duration, itemCheckView, menu, newTag, relativeLayout, resumepositionView,
          thumbnailimageView1, title);
    }
    // The only path here is a break, which leaves id set to the lookup that returned null;
    // getResourceName expands it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
