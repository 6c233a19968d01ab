/*
 * Resolves the edit_profile_bottom_sheet tree into a binding with nine required children below a
 * LinearLayout root: three LinearLayout containers, two image views, two text views, an EditText
 * and a CircleImageView. The inflate overloads build the tree and delegate to bind. bind looks
 * each child up in a fixed order and constructs the binding only once all nine are found, so a
 * caller never gets a partly filled object. The fields are final and set once, so each binding
 * stays tied to the tree it was created from, and a newly inflated layout needs a new binding.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CircleImageView;

public final class EditProfileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backHome;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout clickPhoto;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout editFromDefault;

  @NonNull
  public final LinearLayout editFromGallery;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView erase;

  @NonNull
  public final CircleImageView icProfile2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EditProfileBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView backHome,
      @NonNull ImageView cancel, @NonNull LinearLayout clickPhoto, @NonNull TextView done,
      @NonNull LinearLayout editFromDefault, @NonNull LinearLayout editFromGallery,
      @NonNull EditText editText, @NonNull ImageView erase, @NonNull CircleImageView icProfile2) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.cancel = cancel;
    this.clickPhoto = clickPhoto;
    this.done = done;
    this.editFromDefault = editFromDefault;
    this.editFromGallery = editFromGallery;
    this.editText = editText;
    this.erase = erase;
    this.icProfile2 = icProfile2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. When attachToParent is true the tree is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.edit_profile_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run from back_home through ic_profile2, and this order decides which ID appears in
      // the error when several are missing.
      id = R.id.back_home;
      TextView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.click_photo;
      LinearLayout clickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clickPhoto == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit_from_default;
      LinearLayout editFromDefault = ViewBindings.findChildViewById(rootView, id);
      if (editFromDefault == null) {
        break missingId;
      }

      id = R.id.edit_from_gallery;
      LinearLayout editFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (editFromGallery == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.erase;
      ImageView erase = ViewBindings.findChildViewById(rootView, id);
      if (erase == null) {
        break missingId;
      }

      id = R.id.ic_profile2;
      CircleImageView icProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (icProfile2 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the root is a
      // LinearLayout.
      return new EditProfileBottomSheetBinding((LinearLayout) rootView, backHome, cancel,
          clickPhoto, done, editFromDefault, editFromGallery, editText, erase, icProfile2);
    }
    // Example: if click_photo and erase are both absent, the block breaks right after the
    // click_photo lookup with id still set to R.id.click_photo. That name is reported, and erase
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
