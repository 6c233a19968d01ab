/*
 * Binds the video_history_fragment layout, whose root is a CustomRelativeLayout, to a
 * LinearLayout, a RecyclerView and a TextView. inflate creates the tree and passes it to bind.
 * bind checks ZRPImage, list and zrpText in that order and constructs the binding only when all
 * three exist.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class VideoHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout ZRPImage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView zrpText;

  private VideoHistoryFragmentBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout ZRPImage, @NonNull RecyclerView list, @NonNull TextView zrpText) {
    this.rootView = rootView;
    this.ZRPImage = ZRPImage;
    this.list = list;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params; attachment, if asked for,
    // follows, and then parent must not be null.
    View root = inflater.inflate(R.layout.video_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHistoryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the return and leaves id at the first of the three views not found, so a
    // tree missing both list and zrpText reports list.
    missingId: {
      id = R.id.ZRPImage;
      LinearLayout ZRPImage = ViewBindings.findChildViewById(rootView, id);
      if (ZRPImage == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.zrpText;
      TextView zrpText = ViewBindings.findChildViewById(rootView, id);
      if (zrpText == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a
      // CustomRelativeLayout throws ClassCastException here instead of the missing-view error.
      return new VideoHistoryFragmentBinding((CustomRelativeLayout) rootView, ZRPImage, list,
          zrpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
