/*
 * Gives typed access to the albumfragment layout: a CustomRelativeLayout root with the artistList
 * RecyclerView and the progressBarw ProgressBar. inflate builds the tree and calls bind, which
 * finds both children or throws, so a binding never holds a null view.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class AlbumfragmentBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final RecyclerView artistList;

  @NonNull
  public final ProgressBar progressBarw;

  private AlbumfragmentBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull RecyclerView artistList, @NonNull ProgressBar progressBarw) {
    this.rootView = rootView;
    this.artistList = artistList;
    this.progressBarw = progressBarw;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the CustomRelativeLayout root; the parent, when
    // supplied, only sets its layout params.
    View root = inflater.inflate(R.layout.albumfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumfragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // artistList is looked up first, so if both ids are absent the error names artistList and
      // progressBarw is never searched.
      id = R.id.artistList;
      RecyclerView artistList = ViewBindings.findChildViewById(rootView, id);
      if (artistList == null) {
        break missingId;
      }

      id = R.id.progressBarw;
      ProgressBar progressBarw = ViewBindings.findChildViewById(rootView, id);
      if (progressBarw == null) {
        break missingId;
      }

      // A root of any type other than CustomRelativeLayout fails this cast after both lookups
      // succeed.
      return new AlbumfragmentBinding((CustomRelativeLayout) rootView, artistList, progressBarw);
    }
    // getResourceName converts the numeric value held in id into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
