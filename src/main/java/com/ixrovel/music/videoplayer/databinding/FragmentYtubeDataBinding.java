/*
 * Gives typed access to a list screen: a RecyclerView, a progress wheel, an image shown when
 * empty, and a nested CustomRelativeLayout panel. inflate builds the layout and passes its root to
 * bind. bind resolves all four children by id before constructing the binding, and throws on the
 * first one that is missing. The root itself is kept separately and returned by getRoot.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class FragmentYtubeDataBinding implements ViewBinding {
/**
 * The root is exposed through getRoot with its concrete CustomRelativeLayout type, so callers need
 * no cast.
 */
@NonNull
private final CustomRelativeLayout rootView;

@NonNull
public final ImageView imageEmpty;

@NonNull
public final AppProgressWheel loader;

@NonNull
public final RecyclerView yvideolist;

/**
 * This panel is found by id below the root and is a separate view from it. Unlike a field that
 * aliases the root, it can be missing and trigger the exception.
 */
@NonNull
public final CustomRelativeLayout zeropage;

private FragmentYtubeDataBinding(@NonNull CustomRelativeLayout rootView,
    @NonNull ImageView imageEmpty, @NonNull AppProgressWheel loader,
    @NonNull RecyclerView yvideolist, @NonNull CustomRelativeLayout zeropage) {
  this.rootView = rootView;
  this.imageEmpty = imageEmpty;
  this.loader = loader;
  this.yvideolist = yvideolist;
  this.zeropage = zeropage;
}

@Override
@NonNull
public CustomRelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentYtubeDataBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentYtubeDataBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is inflated detached so the return value is its own root. It is then added to
  // parent only on request, and parent must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_ytube_data, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentYtubeDataBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is not found.
  int id;
  // The four lookups run in field order and stop at the first null. The id variable then still
  // holds that view's id.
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

    id = R.id.yvideolist;
    RecyclerView yvideolist = ViewBindings.findChildViewById(rootView, id);
    if (yvideolist == null) {
      break missingId;
    }

    id = R.id.zeropage;
    CustomRelativeLayout zeropage = ViewBindings.findChildViewById(rootView, id);
    if (zeropage == null) {
      break missingId;
    }

    // Reached only when all four lookups succeed. A root of any other type fails the cast with
    // ClassCastException.
    return new FragmentYtubeDataBinding((CustomRelativeLayout) rootView, imageEmpty, loader,
        yvideolist, zeropage);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
