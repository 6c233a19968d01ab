/*
 * Binds one list row for a video item, with a thumbnail, title, size, creation time, duration,
 * resume progress, a new tag, a check view and a menu icon. Several of the row's containers use
 * CustomRelativeLayout from a theme library, including the root and the views named foreground and
 * relativeLayout, alongside a CardView and two LinearLayouts. bind looks up fourteen child views
 * in a fixed order and throws at the first missing one, naming it, so a returned binding has every
 * field set. The inflate overloads inflate the row layout, optionally add it to a parent, and then
 * call bind.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.NonScrollImageView;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.CheckView;

public final class ItemJunkVideosBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  /**
   * CheckView comes from the theme library, while menu uses this app's NonScrollImageView; both
   * are looked up like plain views.
   */
  @NonNull
  public final CheckView itemCheckView;

  @NonNull
  public final NonScrollImageView menu;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  /**
   * A ProgressBar looked up by id in the same way as the other children.
   */
  @NonNull
  public final ProgressBar resumepositionView;

  @NonNull
  public final LinearLayout textholder;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final CustomRelativeLayout viewforground;

  private ItemJunkVideosBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView byfileSize, @NonNull CardView cardView, @NonNull TextView creationtime,
      @NonNull TextView duration, @NonNull CheckView itemCheckView,
      @NonNull NonScrollImageView menu, @NonNull TextView newTag,
      @NonNull CustomRelativeLayout relativeLayout, @NonNull ProgressBar resumepositionView,
      @NonNull LinearLayout textholder, @NonNull ImageView thumbnailimageView1,
      @NonNull TextView title, @NonNull LinearLayout view,
      @NonNull CustomRelativeLayout viewforground) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.cardView = cardView;
    this.creationtime = creationtime;
    this.duration = duration;
    this.itemCheckView = itemCheckView;
    this.menu = menu;
    this.newTag = newTag;
    this.relativeLayout = relativeLayout;
    this.resumepositionView = resumepositionView;
    this.textholder = textholder;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
    this.view = view;
    this.viewforground = viewforground;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break from any of the fourteen steps leaves id naming
    // the view that was absent.
    missingId: {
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

      // Lookups run in declared field order, so a missing check view is reported before a missing
      // menu even if both are absent.
      id = R.id.item_check_view;
      CheckView itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.menu;
      NonScrollImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.newTag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // This is a child found by id, not the root, even though it shares the root's
      // CustomRelativeLayout type.
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resumepositionView;
      ProgressBar resumepositionView = ViewBindings.findChildViewById(rootView, id);
      if (resumepositionView == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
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

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewforground;
      // A mismatched view type under this id would surface as a ClassCastException instead of the
      // missing-view error.
      CustomRelativeLayout viewforground = ViewBindings.findChildViewById(rootView, id);
      if (viewforground == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeed; the root must be a CustomRelativeLayout
      // for this cast to pass.
      return new ItemJunkVideosBinding((CustomRelativeLayout) rootView, byfileSize, cardView,
          creationtime, duration, itemCheckView, menu, newTag, relativeLayout, resumepositionView,
          textholder, thumbnailimageView1, title, view, viewforground);
    }
    // getResourceName gives a readable name such as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemJunkVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as for a row the caller will place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params from a list container while attach is false, so
    // the list decides when to add it.
    View root = inflater.inflate(R.layout.item_junk_videos, parent, false);
    // A true flag with a null parent throws from addView; list adapters normally pass false and
    // let the list attach the row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
