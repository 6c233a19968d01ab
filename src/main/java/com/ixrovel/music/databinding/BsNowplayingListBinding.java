/*
 * Binds the now-playing list sheet: a close image, the song RecyclerView and a song-count label.
 * bind looks each one up by id in that order and wraps them, with the root LinearLayout, in an
 * immutable holder. The first missing id ends binding with an exception.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class BsNowplayingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closebs;

  @NonNull
  public final RecyclerView rvNowplayingsongList;

  @NonNull
  public final TextView songcount;

  private BsNowplayingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closebs,
      @NonNull RecyclerView rvNowplayingsongList, @NonNull TextView songcount) {
    this.rootView = rootView;
    this.closebs = closebs;
    this.rvNowplayingsongList = rvNowplayingsongList;
    this.songcount = songcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsNowplayingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsNowplayingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind gets the sheet root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bs_nowplaying_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsNowplayingListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If closebs and rv_nowplayingsongList are found but
    // songcount is not, the break leaves id at R.id.songcount and the message names it.
    missingId: {
      id = R.id.closebs;
      ImageView closebs = ViewBindings.findChildViewById(rootView, id);
      if (closebs == null) {
        break missingId;
      }

      id = R.id.rv_nowplayingsongList;
      RecyclerView rvNowplayingsongList = ViewBindings.findChildViewById(rootView, id);
      if (rvNowplayingsongList == null) {
        break missingId;
      }

      id = R.id.songcount;
      TextView songcount = ViewBindings.findChildViewById(rootView, id);
      if (songcount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new BsNowplayingListBinding((LinearLayout) rootView, closebs, rvNowplayingsongList,
          songcount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
