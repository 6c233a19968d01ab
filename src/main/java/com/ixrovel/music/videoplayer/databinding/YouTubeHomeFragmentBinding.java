/*
 * Binds the you_tube_home_fragment layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds four children by ID: an ImageView, an AppProgressWheel, a
 * RecyclerView and a LinearLayout. It returns them with the root RelativeLayout, or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class YouTubeHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final AppProgressWheel loader;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LinearLayout zeropage;

  private YouTubeHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull AppProgressWheel loader,
      @NonNull RecyclerView recyclerViewList, @NonNull LinearLayout zeropage) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.loader = loader;
    this.recyclerViewList = recyclerViewList;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouTubeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouTubeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout parameters; attaching is a
    // separate addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.you_tube_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouTubeHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is imageEmpty, loader, recycler_view_list, zeropage. id is reassigned
    // before each search, so a break leaves the first missing ID in it; for example, if loader and
    // zeropage are both absent, the message reports loader. Only the root's children are searched,
    // so a root that is not a ViewGroup fails on imageEmpty.
    missingId: {
      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.loader;
      AppProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.zeropage;
      LinearLayout zeropage = ViewBindings.findChildViewById(rootView, id);
      if (zeropage == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException for any other type,
      // even after all four lookups succeed.
      return new YouTubeHomeFragmentBinding((RelativeLayout) rootView, imageEmpty, loader,
          recyclerViewList, zeropage);
    }
    // Only a break reaches this point, and id still holds the missing view's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
