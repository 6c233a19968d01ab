/*
 * Gives typed access to the album_detail_screen layout: a CustomRelativeLayout root with a backBtn
 * ImageView and a tracklistView2 RecyclerView. inflate builds the tree and calls bind, which finds
 * both children or throws, so a returned binding always holds both.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class AlbumDetailScreenBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView tracklistView2;

  private AlbumDetailScreenBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView tracklistView2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tracklistView2 = tracklistView2;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root that was just inflated, not on the parent, so the lookups and the cast
    // see this layout even when it was added to a parent.
    return bind(root);
  }

  @NonNull
  public static AlbumDetailScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The same R.id.tracklistView2 constant serves AlbumDetailScreen2Binding. The search is
      // limited to this rootView's subtree, so only this layout's list is picked up.
      id = R.id.tracklistView2;
      RecyclerView tracklistView2 = ViewBindings.findChildViewById(rootView, id);
      if (tracklistView2 == null) {
        break missingId;
      }

      // Casting requires the root to be a CustomRelativeLayout. backBtn is checked first, so it is
      // the id reported when both children are absent.
      return new AlbumDetailScreenBinding((CustomRelativeLayout) rootView, backBtn, tracklistView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
