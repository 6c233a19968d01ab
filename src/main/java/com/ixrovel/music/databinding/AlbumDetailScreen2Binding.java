/*
 * Gives typed access to the views of the album_detail_screen_2 layout, rooted at a
 * CoordinatorLayout with an AppBarLayout, a CollapsingToolbarLayout, a Toolbar and a RecyclerView.
 * inflate produces the tree and hands it to bind, which resolves the four children by id and
 * stores them in final fields. A missing child stops bind with an exception instead of yielding a
 * partly filled binding.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixrovel.music.R;

public final class AlbumDetailScreen2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView tracklistView2;

  private AlbumDetailScreen2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull Toolbar toolbar, @NonNull RecyclerView tracklistView2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.toolbar = toolbar;
    this.tracklistView2 = tracklistView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the CoordinatorLayout itself. With attachToRoot true, the
    // parent would be returned instead, and the cast in bind would see that parent.
    View root = inflater.inflate(R.layout.album_detail_screen_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailScreen2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches the views below rootView but not rootView itself.
    // Views nested at any depth are therefore found by id without walking the hierarchy here.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracklistView2;
      RecyclerView tracklistView2 = ViewBindings.findChildViewById(rootView, id);
      if (tracklistView2 == null) {
        // Reaching this check means the first three lookups succeeded; a null here leaves id as
        // R.id.tracklistView2 for the error message.
        break missingId;
      }

      return new AlbumDetailScreen2Binding((CoordinatorLayout) rootView, appbar, collapsingLayout,
          toolbar, tracklistView2);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
