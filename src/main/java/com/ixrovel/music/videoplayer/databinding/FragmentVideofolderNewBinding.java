/*
 * Binds the views of the fragment_videofolder_new layout, whose root is a ConstraintLayout, to
 * typed final fields, with the same fields and lookups as the fragment_videofolder binding.
 * inflate inflates the layout and passes the root to bind. bind resolves image, menu, newTag,
 * textViewItem, textViewcount2 and titleholder in that order and uses the root itself as
 * relativeLayout3. The first child not found ends binding with a NullPointerException naming its
 * id.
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

public final class FragmentVideofolderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NonScrollImageView menu;

  @NonNull
  public final TextView newTag;

  /**
   * Holds the same ConstraintLayout as rootView; bind assigns it from the root, so it needs no
   * child with its own id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  @NonNull
  public final CustomRelativeLayout titleholder;

  /**
   * Reached only from bind, and only after every view has been found, so each field is non-null.
   */
  private FragmentVideofolderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull NonScrollImageView menu, @NonNull TextView newTag,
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
  public static FragmentVideofolderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideofolderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, LayoutInflater would return
    // the parent and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.fragment_videofolder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideofolderNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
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

      // The root is this field, so it is assigned without a lookup or null check and never appears
      // in the error. A root of another type fails here with ClassCastException.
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

      return new FragmentVideofolderNewBinding((ConstraintLayout) rootView, image, menu, newTag,
          relativeLayout3, textViewItem, textViewcount2, titleholder);
    }
    // id holds the lookup that just failed. For example, when newTag is absent, image and menu
    // have passed and the message names newTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
