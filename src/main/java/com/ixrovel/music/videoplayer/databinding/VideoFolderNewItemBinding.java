/*
 * Binds the video_folder_new_item layout to seven typed view fields, one of which is the root
 * itself. inflate builds the view tree and forwards it to bind. bind can also be called directly
 * on an existing tree; it resolves the required children in a fixed order and constructs the
 * binding only once all are found. A root that is not a ConstraintLayout, or a tree lacking any of
 * the six looked-up ids, makes bind throw rather than return a partial binding.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.NonScrollImageView;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class VideoFolderNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NonScrollImageView menu;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  @NonNull
  public final CustomRelativeLayout titleholder;

  private VideoFolderNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull NonScrollImageView menu, @NonNull TextView newTag,
      @NonNull ConstraintLayout relativeLayout3, @NonNull TextView textViewItem,
      @NonNull TextView textViewcount2, @NonNull CustomRelativeLayout titleholder) {
    this.rootView = rootView;
    this.image = image;
    this.menu = menu;
    this.newTag = newTag;
    this.relativeLayout3 = relativeLayout3;
    this.textViewItem = textViewItem;
    this.textViewcount2 = textViewcount2;
    this.titleholder = titleholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFolderNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no layout params from a container are applied, and adding the root to a
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFolderNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the view handed to bind is
    // always the layout root rather than parent. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.video_folder_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFolderNewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup so that, after a break, it holds the first id not found,
    // which the throw below turns into a name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.menu;
      NonScrollImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.newTag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      // relativeLayout3 is the root cast to ConstraintLayout, so it and getRoot return the same
      // view.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.textViewcount2;
      TextView textViewcount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewcount2 == null) {
        break missingId;
      }

      id = R.id.titleholder;
      CustomRelativeLayout titleholder = ViewBindings.findChildViewById(rootView, id);
      if (titleholder == null) {
        break missingId;
      }

      return new VideoFolderNewItemBinding((ConstraintLayout) rootView, image, menu, newTag,
          relativeLayout3, textViewItem, textViewcount2, titleholder);
    }
    // getResourceName returns the qualified package:type/entry form, so the message ends in
    // id/textViewcount2 when that child is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
