/*
 * Gives typed access to the views of the video_folder_grid_item layout so callers avoid repeated
 * lookups. Both inflate overloads build the tree and pass it to bind, which also works on views
 * inflated elsewhere. bind finds each required child and only then calls the private constructor,
 * so a returned binding never holds a null view. The root must be a ConstraintLayout, and a
 * missing child ends binding with a NullPointerException naming its resource.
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

public final class VideoFolderGridItemBinding implements ViewBinding {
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

  private VideoFolderGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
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
  public static VideoFolderGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFolderGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // keeping the returned view the layout's own root, which bind expects. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.video_folder_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFolderGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out past the return, with id still naming the missing view. The order
    // of the checks decides which view is reported, so with both menu and titleholder absent the
    // message names menu.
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

      // This view is cast instead of looked up because the child search covers only descendants,
      // never rootView itself. A root of another type throws ClassCastException here.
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

      return new VideoFolderGridItemBinding((ConstraintLayout) rootView, image, menu, newTag,
          relativeLayout3, textViewItem, textViewcount2, titleholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
