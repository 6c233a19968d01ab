/*
 * Binds the playlist_fragment layout, whose root is a CustomRelativeLayout, through nine public
 * final fields. inflate hands off to bind, which checks eight children in a fixed order and throws
 * on the first one missing. The ninth field, fragBg, is not looked up: it is the root itself.
 * getRoot() and fragBg therefore return the same object, so a change to one's background or
 * visibility also applies to the other.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PlaylistFragmentBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout ZRPImage;

  @NonNull
  public final LinearLayout addMoreZrp;

  @NonNull
  public final ImageView createPlaylist;

  @NonNull
  public final TextView emptyData;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View extraSpace;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final CustomRelativeLayout fragBg;

  @NonNull
  public final RecyclerView playlistRecyclerview;

  @NonNull
  public final FrameLayout playlistZrpAdContainer;

  @NonNull
  public final TextView zrpText;

  /**
   * Private; bind is the only caller and passes rootView twice, once as the root and once as
   * fragBg.
   */
  private PlaylistFragmentBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout ZRPImage, @NonNull LinearLayout addMoreZrp,
      @NonNull ImageView createPlaylist, @NonNull TextView emptyData, @NonNull View extraSpace,
      @NonNull CustomRelativeLayout fragBg, @NonNull RecyclerView playlistRecyclerview,
      @NonNull FrameLayout playlistZrpAdContainer, @NonNull TextView zrpText) {
    this.rootView = rootView;
    this.ZRPImage = ZRPImage;
    this.addMoreZrp = addMoreZrp;
    this.createPlaylist = createPlaylist;
    this.emptyData = emptyData;
    this.extraSpace = extraSpace;
    this.fragBg = fragBg;
    this.playlistRecyclerview = playlistRecyclerview;
    this.playlistZrpAdContainer = playlistZrpAdContainer;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent.
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // This order decides which id is reported. With ZRPImage present but addMoreZrp and zrpText
      // absent, the break comes at addMoreZrp and zrpText is never checked.
      id = R.id.ZRPImage;
      LinearLayout ZRPImage = ViewBindings.findChildViewById(rootView, id);
      if (ZRPImage == null) {
        break missingId;
      }

      id = R.id.addMoreZrp;
      LinearLayout addMoreZrp = ViewBindings.findChildViewById(rootView, id);
      if (addMoreZrp == null) {
        break missingId;
      }

      id = R.id.create_playlist;
      ImageView createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.empty_data;
      TextView emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.extraSpace;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      // Taken from the root, so this step has no lookup and cannot break. id still holds the
      // extraSpace id, but that is harmless because the next step reassigns it before any later
      // break. The cast throws ClassCastException on a root of another class.
      CustomRelativeLayout fragBg = (CustomRelativeLayout) rootView;

      id = R.id.playlist_recyclerview;
      RecyclerView playlistRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecyclerview == null) {
        break missingId;
      }

      id = R.id.playlist_zrp_ad_container;
      FrameLayout playlistZrpAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistZrpAdContainer == null) {
        break missingId;
      }

      id = R.id.zrpText;
      TextView zrpText = ViewBindings.findChildViewById(rootView, id);
      if (zrpText == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts are of the same object.
      return new PlaylistFragmentBinding((CustomRelativeLayout) rootView, ZRPImage, addMoreZrp,
          createPlaylist, emptyData, extraSpace, fragBg, playlistRecyclerview, playlistZrpAdContainer,
          zrpText);
    }
    // id holds the last lookup attempted, so the message names exactly the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
