/*
 * Binds a list-item layout: a RelativeLayout root holding a CardView, two TextViews, three
 * ImageViews and a LinearLayout, each found by id. inflate builds the tree and always passes it to
 * bind. bind looks up the seven views in the order the fields are declared. It either returns a
 * binding holding all seven or throws a NullPointerException naming the first id that is absent,
 * so a binding never holds a missing view.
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

import com.ixrovel.music.videoplayer.R;

public final class YtubeSearchApiVideoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the seven public fields it is not searched for but is the view
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final LinearLayout iconHolder;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoThumbNail;

  /**
   * Private: instances come only from bind, after every argument has passed its null check.
   */
  private YtubeSearchApiVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView channel, @NonNull ImageView favIcon,
      @NonNull LinearLayout iconHolder, @NonNull ImageView share, @NonNull TextView title,
      @NonNull ImageView videoThumbNail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channel = channel;
    this.favIcon = favIcon;
    this.iconHolder = iconHolder;
    this.share = share;
    this.title = title;
    this.videoThumbNail = videoThumbNail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtubeSearchApiVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtubeSearchApiVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.ytube_search_api_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtubeSearchApiVideoItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the throw below can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.icon_holder;
      LinearLayout iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing; for example, if share
      // and title are both absent, share is named because it is checked first.
      id = R.id.videoThumbNail;
      ImageView videoThumbNail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbNail == null) {
        break missingId;
      }

      return new YtubeSearchApiVideoItemBinding((RelativeLayout) rootView, cardView, channel,
          favIcon, iconHolder, share, title, videoThumbNail);
    }
    // getResourceName resolves the int id to its full resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
