/*
 * Gives typed access to the views of layout_vidtune_ad: a ConstraintLayout root holding a download
 * label, three images, a tag row and three text views. Both inflate methods end in bind, and a
 * caller can also pass an already inflated root to bind directly. bind looks up the ids in a fixed
 * order. It either returns a binding whose fields are all non-null or throws, naming the first id
 * it could not find.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class LayoutVidtuneAdBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers see the root as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvAdBadge;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppStats;

  private LayoutVidtuneAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDownload,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivClose, @NonNull ImageView ivMainBg,
      @NonNull LinearLayout llTags, @NonNull TextView tvAdBadge, @NonNull TextView tvAppName,
      @NonNull TextView tvAppStats) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.ivMainBg = ivMainBg;
    this.llTags = llTags;
    this.tvAdBadge = tvAdBadge;
    this.tvAppName = tvAppName;
    this.tvAppStats = tvAppStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVidtuneAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVidtuneAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // call still returns the inflated root, not the parent. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vidtune_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVidtuneAdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnDownload;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // of another type under this id throws ClassCastException rather than reaching the null
      // check.
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMainBg;
      ImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tvAdBadge;
      TextView tvAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBadge == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppStats;
      TextView tvAppStats = ViewBindings.findChildViewById(rootView, id);
      if (tvAppStats == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws even
      // when all eight children were found.
      return new LayoutVidtuneAdBinding((ConstraintLayout) rootView, btnDownload, ivAppIcon,
          ivClose, ivMainBg, llTags, tvAdBadge, tvAppName, tvAppStats);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if
    // btnDownload is found but ivAppIcon is not, the message ends with the full name of
    // R.id.ivAppIcon, of the form package:id/ivAppIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
