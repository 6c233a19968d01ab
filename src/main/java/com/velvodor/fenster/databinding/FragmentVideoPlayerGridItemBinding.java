/*
 * Wraps the views of the fragment_video_player_grid_item layout in typed fields, so callers can
 * reach them without their own findViewById calls. An instance comes from inflate, which builds
 * the layout and passes its root to bind, or from bind called directly on a view tree that already
 * exists. bind looks up each required child in a fixed order. It either returns a binding with
 * every field set or throws an exception naming the first id it could not find. The root of this
 * layout is itself a CardView, and it is exposed both through getRoot and as the cardView field.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentVideoPlayerGridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView byfileSize;

  /**
   * This is the same object as the root; bind casts the root view to fill it instead of searching
   * for a child with a card id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CustomRelativeLayout holder;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views that
   * it has already checked for null.
   */
  private FragmentVideoPlayerGridItemBinding(@NonNull CardView rootView,
      @NonNull TextView byfileSize, @NonNull CardView cardView, @NonNull TextView creationtime,
      @NonNull TextView duration, @NonNull CustomRelativeLayout holder,
      @NonNull ImageButton menu, @NonNull CustomRelativeLayout relativeLayout,
      @NonNull ImageView thumbnailimageView1, @NonNull TextView title) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.cardView = cardView;
    this.creationtime = creationtime;
    this.duration = duration;
    this.holder = holder;
    this.menu = menu;
    this.relativeLayout = relativeLayout;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply, so the root's layout_
    // attributes from the XML are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens through addView below, which is why attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_player_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // When a lookup fails, its break jumps out of this labeled block to the throw below, with id
    // still holding the failed id, so no later view is looked up.
    missingId: {
      id = R.id.byfileSize;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than found; a root of any other type
      // throws ClassCastException here, before the remaining lookups run.
      CardView cardView = (CardView) rootView;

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

      id = R.id.holder;
      CustomRelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // This line is reached only when all eight child lookups returned non-null; the root goes in
      // twice, once as rootView and once as cardView.
      return new FragmentVideoPlayerGridItemBinding((CardView) rootView, byfileSize,
          cardView, creationtime, duration, holder, menu, relativeLayout, thumbnailimageView1,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a failed title
    // lookup yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
