/*
 * Looks up the required child views of the activity_sdcrad_song layout and keeps them as typed
 * fields, so callers reach the back button, the two text views, the list, progressBarw and
 * progressHolder without their own lookups. Callers get an instance in one of two ways: by
 * inflating the layout through inflate, which then calls bind, or by passing an already inflated
 * root to bind. bind throws an exception naming the first missing id, so a returned instance has
 * every field set.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ActivitySdcradSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageBackButton;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView pathDR;

  @NonNull
  public final ListView pathlist;

  @NonNull
  public final ProgressBar progressBarw;

  @NonNull
  public final CustomRelativeLayout progressHolder;

  private ActivitySdcradSongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageBackButton, @NonNull TextView path, @NonNull TextView pathDR,
      @NonNull ListView pathlist, @NonNull ProgressBar progressBarw,
      @NonNull CustomRelativeLayout progressHolder) {
    this.rootView = rootView;
    this.imageBackButton = imageBackButton;
    this.path = path;
    this.pathDR = pathDR;
    this.pathlist = pathlist;
    this.progressBarw = progressBarw;
    this.progressHolder = progressHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdcradSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdcradSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the parent only supplies layout parameters
    // here; the addView below does the attaching, and with attachToParent true a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_sdcrad_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdcradSongBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds that view's id for the message below; the checks run in field order,
    // so with several views missing only the first is reported.
    missingId: {
      id = R.id.imageBackButton;
      ImageButton imageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageBackButton == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.pathDR;
      TextView pathDR = ViewBindings.findChildViewById(rootView, id);
      if (pathDR == null) {
        break missingId;
      }

      id = R.id.pathlist;
      ListView pathlist = ViewBindings.findChildViewById(rootView, id);
      if (pathlist == null) {
        break missingId;
      }

      id = R.id.progressBarw;
      ProgressBar progressBarw = ViewBindings.findChildViewById(rootView, id);
      if (progressBarw == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      CustomRelativeLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySdcradSongBinding((LinearLayout) rootView, imageBackButton, path, pathDR,
          pathlist, progressBarw, progressHolder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
