/*
 * Typed holder for a bottom sheet layout with a LinearLayout root, a RecyclerView list and a title
 * TextView. inflate loads the layout unattached, optionally adds it to parent, then calls bind.
 * bind looks up the list first and the text view second, stopping at the first one absent and
 * throwing with its resource name. On success both public fields are non-null.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class AddPlaylistBootomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView playlistRecyclerview;

  @NonNull
  public final TextView songName;

  private AddPlaylistBootomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView playlistRecyclerview, @NonNull TextView songName) {
    this.rootView = rootView;
    this.playlistRecyclerview = playlistRecyclerview;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlaylistBootomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlaylistBootomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_playlist_bootom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlaylistBootomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is searched first; if it is absent, the text view is never looked up and the
      // error names the list's id.
      id = R.id.playlist_recyclerview;
      RecyclerView playlistRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecyclerview == null) {
        break missingId;
      }

      // id is overwritten before the second search so a failure here reports this view rather than
      // the list.
      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // Both children were found; the root is cast last, so a root that is not a LinearLayout
      // throws ClassCastException only after the children are confirmed.
      return new AddPlaylistBootomSheetBinding((LinearLayout) rootView, playlistRecyclerview,
          songName);
    }
    // id holds whichever lookup returned null; for example, with the list present and the text
    // view absent, the message names song_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
