/*
 * Binds the emptypage tree to fields for its CustomRelativeLayout root, a nested
 * CustomRelativeLayout, an image view and a text view. inflate creates the tree and calls bind.
 * bind looks up three children by ID and reuses the root itself as the parentzrp field.
 * Construction fails with an exception naming the first missing ID.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class EmptypageBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout firstcard;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final CustomRelativeLayout parentzrp;

  @NonNull
  public final TextView textEmpty;

  private EmptypageBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout firstcard, @NonNull ImageView imageEmpty,
      @NonNull CustomRelativeLayout parentzrp, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.firstcard = firstcard;
    this.imageEmpty = imageEmpty;
    this.parentzrp = parentzrp;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptypageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emptypage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptypageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.firstcard;
      CustomRelativeLayout firstcard = ViewBindings.findChildViewById(rootView, id);
      if (firstcard == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      // parentzrp is not looked up: it is the root view cast to CustomRelativeLayout. It needs no
      // null check, leaves id unchanged, and is the same object getRoot() returns.
      CustomRelativeLayout parentzrp = (CustomRelativeLayout) rootView;

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as parentzrp.
      return new EmptypageBinding((CustomRelativeLayout) rootView, firstcard, imageEmpty,
          parentzrp, textEmpty);
    }
    // If textEmpty is missing, id is R.id.textEmpty here, because the parentzrp step did not
    // change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
