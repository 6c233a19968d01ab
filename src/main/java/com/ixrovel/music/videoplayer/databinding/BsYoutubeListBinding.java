/*
 * Binds the bs_youtube_list layout: a LinearLayout root with an ImageView, closebs, and a
 * RecyclerView, rvYoutubeList. inflate creates the tree and passes the root to bind. bind looks up
 * both children by id and throws NullPointerException naming the first one that is missing.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class BsYoutubeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closebs;

  @NonNull
  public final RecyclerView rvYoutubeList;

  private BsYoutubeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closebs,
      @NonNull RecyclerView rvYoutubeList) {
    this.rootView = rootView;
    this.closebs = closebs;
    this.rvYoutubeList = rvYoutubeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsYoutubeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsYoutubeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the returned binding always wraps the inflated
    // root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bs_youtube_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsYoutubeListBinding bind(@NonNull View rootView) {
    int id;
    // closebs is checked first. If it is missing, the rv_youtubeList lookup is never attempted and
    // the message names closebs.
    missingId: {
      id = R.id.closebs;
      ImageView closebs = ViewBindings.findChildViewById(rootView, id);
      if (closebs == null) {
        break missingId;
      }

      id = R.id.rv_youtubeList;
      RecyclerView rvYoutubeList = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutubeList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new BsYoutubeListBinding((LinearLayout) rootView, closebs, rvYoutubeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
