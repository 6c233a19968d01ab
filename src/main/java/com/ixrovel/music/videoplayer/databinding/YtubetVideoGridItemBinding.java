/*
 * Binds the ytubet_video_grid_item layout to typed fields so callers can reach its eight child
 * views without repeated lookups. Callers either use one of the inflate overloads, which builds
 * the view tree and passes it to bind, or hand an already inflated root to bind directly. bind
 * resolves every child by id and builds the binding only when all of them exist, so each public
 * field is non-null once an instance is returned. The layout's root must be a FrameLayout, because
 * bind casts it to one.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.lockscreenwidget.RoundRectCornerImageView;
import com.ixrovel.music.videoplayer.R;

public final class YtubetVideoGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RoundRectCornerImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewcount;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found in the layout.
   */
  private YtubetVideoGridItemBinding(@NonNull FrameLayout rootView, @NonNull TextView byfileSize,
      @NonNull TextView duration, @NonNull ImageView favIcon, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView share, @NonNull RoundRectCornerImageView thumbnailimageView1,
      @NonNull TextView title, @NonNull TextView viewcount) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.duration = duration;
    this.favIcon = favIcon;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
    this.viewcount = viewcount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtubetVideoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtubetVideoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false even when attaching is requested. The parent's layout
    // params are still applied, but the call returns the item root itself; passing true would
    // return the parent, and bind would then run against the wrong view.
    View root = inflater.inflate(R.layout.ytubet_video_grid_item, parent, false);
    // Attaching requires a non-null parent, since with attachToParent true and parent null the
    // addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtubetVideoGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.byfileSize;
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView1;
      RoundRectCornerImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewcount;
      TextView viewcount = ViewBindings.findChildViewById(rootView, id);
      if (viewcount == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the layout's root element
      // is a FrameLayout and throws ClassCastException otherwise.
      return new YtubetVideoGridItemBinding((FrameLayout) rootView, byfileSize, duration, favIcon,
          relativeLayout, share, thumbnailimageView1, title, viewcount);
    }
    // getResourceName returns the full package:type/entry form, so a missing duration view is
    // reported with a name ending in id/duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
