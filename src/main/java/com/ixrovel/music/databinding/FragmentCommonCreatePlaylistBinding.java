/*
 * Binds the fragment_common_create_playlist layout. inflate produces the root view, and bind looks
 * up five required child views by id and stores them in final fields along with the root. The root
 * must be a FrameLayout and is exposed both through getRoot and through the public container
 * field, which hold the same view. If any child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentCommonCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomRelativeLayout layoutSelectAll;

  @NonNull
  public final CheckBox selectAl;

  @NonNull
  public final TextView selectSongCount;

  @NonNull
  public final TextView selectTex;

  @NonNull
  public final RecyclerView songList;

  private FragmentCommonCreatePlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CustomRelativeLayout layoutSelectAll,
      @NonNull CheckBox selectAl, @NonNull TextView selectSongCount, @NonNull TextView selectTex,
      @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.container = container;
    this.layoutSelectAll = layoutSelectAll;
    this.selectAl = selectAl;
    this.selectSongCount = selectSongCount;
    this.selectTex = selectTex;
    this.songList = songList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout parameters, and attaching happens next.
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonCreatePlaylistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layoutSelectAll;
      // The result type is taken from the assignment. A view with this id but of another class
      // fails here with ClassCastException rather than returning null.
      CustomRelativeLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        // Leaving the labeled block skips the return and the remaining lookups, so only the first
        // missing id is reported.
        break missingId;
      }

      id = R.id.select_al;
      CheckBox selectAl = ViewBindings.findChildViewById(rootView, id);
      if (selectAl == null) {
        break missingId;
      }

      id = R.id.select_song_count;
      TextView selectSongCount = ViewBindings.findChildViewById(rootView, id);
      if (selectSongCount == null) {
        break missingId;
      }

      id = R.id.select_tex;
      TextView selectTex = ViewBindings.findChildViewById(rootView, id);
      if (selectTex == null) {
        break missingId;
      }

      id = R.id.songList;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      return new FragmentCommonCreatePlaylistBinding((FrameLayout) rootView, container,
          layoutSelectAll, selectAl, selectSongCount, selectTex, songList);
    }
    // getResourceName yields the full package:type/entry name. For example, a missing select_tex
    // gives a message ending in id/select_tex after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
