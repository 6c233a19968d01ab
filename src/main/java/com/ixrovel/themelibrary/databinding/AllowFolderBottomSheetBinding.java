/*
 * Binds allow_folder_bottom_sheet, a LinearLayout whose root also serves as the abc field, plus
 * three text views. bind casts the root before any lookup, then finds m_go_to_permission,
 * message_1 and message_2 in order. The first absent child raises a NullPointerException with its
 * resource name. The inflate overloads build the tree and pass it to bind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class AllowFolderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the root itself, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final TextView mGoToPermission;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  private AllowFolderBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abc,
      @NonNull TextView mGoToPermission, @NonNull TextView message1, @NonNull TextView message2) {
    this.rootView = rootView;
    this.abc = abc;
    this.mGoToPermission = mGoToPermission;
    this.message1 = message1;
    this.message2 = message2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowFolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowFolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root. addView below does the
    // attach and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.allow_folder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowFolderBottomSheetBinding bind(@NonNull View rootView) {
    // The root is taken directly because findChildViewById searches only below rootView and never
    // returns the root itself. This cast runs before any child lookup, so a non-LinearLayout root
    // fails with ClassCastException first.
    LinearLayout abc = (LinearLayout) rootView;

    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.m_go_to_permission;
      TextView mGoToPermission = ViewBindings.findChildViewById(rootView, id);
      if (mGoToPermission == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      return new AllowFolderBottomSheetBinding((LinearLayout) rootView, abc, mGoToPermission,
          message1, message2);
    }
    // id is the last id assigned in the block, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
