/*
 * Binds the change_profile_image_bottom_sheet layout, exposing four LinearLayout children of a
 * LinearLayout root: clickAvatar, clickPhoto, deleteImg and gallery. inflate builds the tree and
 * hands its root to bind. bind resolves the four children by id in that order and builds the
 * binding only if all are found. Otherwise it throws NullPointerException with the resource name
 * of the first missing id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ChangeProfileImageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickAvatar;

  @NonNull
  public final LinearLayout clickPhoto;

  @NonNull
  public final LinearLayout deleteImg;

  @NonNull
  public final LinearLayout gallery;

  private ChangeProfileImageBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickAvatar, @NonNull LinearLayout clickPhoto,
      @NonNull LinearLayout deleteImg, @NonNull LinearLayout gallery) {
    this.rootView = rootView;
    this.clickAvatar = clickAvatar;
    this.clickPhoto = clickPhoto;
    this.deleteImg = deleteImg;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeProfileImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeProfileImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches by hand when asked, so the result wraps the
    // layout root either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.change_profile_image_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeProfileImageBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any break here jumps to the error path after the block, with id left at the failing lookup.
    // For example, if delete_img is absent, gallery is never searched and the message names
    // delete_img.
    missingId: {
      id = R.id.click_avatar;
      LinearLayout clickAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clickAvatar == null) {
        break missingId;
      }

      id = R.id.click_photo;
      LinearLayout clickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clickPhoto == null) {
        break missingId;
      }

      id = R.id.delete_img;
      LinearLayout deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast throws ClassCastException for any
      // root that is not a LinearLayout.
      return new ChangeProfileImageBottomSheetBinding((LinearLayout) rootView, clickAvatar,
          clickPhoto, deleteImg, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
