/*
 * Binds the ytubet_video_item layout, a RelativeLayout root holding twelve named children such as
 * a CardView, a NonScrollImageView menu and a play icon, to public final fields. The inflate
 * overloads create the view tree and delegate to bind; bind may also be called on a root that was
 * inflated elsewhere. Construction happens only inside bind after every child is located. A
 * missing child aborts with a NullPointerException naming that id, so callers never receive a
 * partially filled binding.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.NonScrollImageView;
import com.ixrovel.music.videoplayer.R;

public final class YtubetVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final NonScrollImageView menu;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewcount;

  /**
   * Takes every view already resolved by bind; the argument order must match the order of the
   * fields it assigns.
   */
  private YtubetVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout abc,
      @NonNull TextView byfileSize, @NonNull CardView cardView, @NonNull TextView duration,
      @NonNull ImageView favIcon, @NonNull NonScrollImageView menu, @NonNull ImageView playIcon,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView share,
      @NonNull ImageView thumbnailimageView1, @NonNull TextView title, @NonNull TextView viewcount) {
    this.rootView = rootView;
    this.abc = abc;
    this.byfileSize = byfileSize;
    this.cardView = cardView;
    this.duration = duration;
    this.favIcon = favIcon;
    this.menu = menu;
    this.playIcon = playIcon;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
    this.viewcount = viewcount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtubetVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the item themselves, for example when a list
    // adapter adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtubetVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters: inflating with true would return the parent rather than the item
    // root, and bind's cast to RelativeLayout would then apply to the wrong view.
    View root = inflater.inflate(R.layout.ytubet_video_item, parent, false);
    // Adding manually after inflation gives the same result as inflating with attach set to true,
    // but it keeps root pointing at the item. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtubetVideoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in field order, and the block exits at the first failure. When several views are
    // absent, only the earliest one is reported; for example, if both menu and title are missing,
    // the error names menu.
    missingId: {
      id = R.id.abc;
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.byfileSize;
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.menu;
      NonScrollImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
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
      ImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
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

      // The RelativeLayout cast ties this binding to the layout's root element type; if that
      // element changes, this throws ClassCastException.
      return new YtubetVideoItemBinding((RelativeLayout) rootView, abc, byfileSize, cardView,
          duration, favIcon, menu, playIcon, relativeLayout, share, thumbnailimageView1, title,
          viewcount);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
