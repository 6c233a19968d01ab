/*
 * Holds typed references to the views of fragment_video_player_item, a layout whose root is a
 * LinearLayout with a CardView nested inside it. inflate builds the layout and hands its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind fetches eight named
 * children in a fixed order. It constructs the binding only if every one of them is present;
 * otherwise it throws, naming the first missing id by its resource name.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentVideoPlayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView byfileSize;

  /**
   * Unlike the grid item layout, here the card is a child that bind finds by the card_view id, not
   * the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and is reached only from bind, after all eight lookups have
   * succeeded.
   */
  private FragmentVideoPlayerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView byfileSize, @NonNull CardView cardView, @NonNull TextView creationtime,
      @NonNull TextView duration, @NonNull ImageButton menu,
      @NonNull CustomRelativeLayout relativeLayout, @NonNull ImageView thumbnailimageView1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.cardView = cardView;
    this.creationtime = creationtime;
    this.duration = duration;
    this.menu = menu;
    this.relativeLayout = relativeLayout;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params to the root, and the result
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // parent; the addView call below then attaches the view only on request, and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The first failed lookup breaks out of this labeled block with id set to that view's id, and
    // any later lookups are skipped.
    missingId: {
      id = R.id.byfileSize;
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      // The field is named cardView but the layout id is card_view, so a rename in the layout must
      // keep this lookup in step with it.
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVideoPlayerItemBinding((LinearLayout) rootView, byfileSize, cardView,
          creationtime, duration, menu, relativeLayout, thumbnailimageView1, title);
    }
    // The exception reports only the first missing view; if several are missing, the later ones
    // show up one by one as each is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
