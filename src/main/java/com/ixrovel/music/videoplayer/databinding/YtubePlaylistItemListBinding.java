/*
 * Binds a layout with a RelativeLayout root, a RecyclerView and a second RelativeLayout found by
 * id. parentView is not looked up: it is the root cast again, so getRoot() and parentView return
 * the same object. bind checks list, then zeropage, and on the first one missing throws with that
 * id's resource name.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class YtubePlaylistItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RelativeLayout zeropage;

  private YtubePlaylistItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull RelativeLayout parentView,
      @NonNull RelativeLayout zeropage) {
    this.rootView = rootView;
    this.list = list;
    this.parentView = parentView;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtubePlaylistItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtubePlaylistItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ytube_playlist_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtubePlaylistItemListBinding bind(@NonNull View rootView) {
    int id;
    // A break from either lookup jumps to the throw with id still set to the failed lookup; for
    // example, if list is found but zeropage is not, the message names zeropage.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Comes from the root, not a search, so it needs no null check; a root of another type
      // throws ClassCastException here.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.zeropage;
      RelativeLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      return new YtubePlaylistItemListBinding((RelativeLayout) rootView, list, parentView,
          zeropage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
