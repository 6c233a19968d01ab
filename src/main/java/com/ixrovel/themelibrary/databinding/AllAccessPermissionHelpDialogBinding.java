/*
 * Binds all_access_permission_help_dialog, a LinearLayout root with a got_it button and a tv_link
 * text view. bind looks up got_it, then tv_link, and builds the holder once both exist; a missing
 * one produces a NullPointerException naming it. Both inflate overloads create the tree and call
 * bind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class AllAccessPermissionHelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gotIt;

  @NonNull
  public final TextView tvLink;

  private AllAccessPermissionHelpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button gotIt, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAccessPermissionHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAccessPermissionHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root of this layout. The attach, if requested,
    // happens next, and then parent must not be null.
    View root = inflater.inflate(R.layout.all_access_permission_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAccessPermissionHelpDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.got_it;
      // Checked first, so if both children are missing the error names got_it.
      Button gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout, or it throws
      // ClassCastException.
      return new AllAccessPermissionHelpDialogBinding((LinearLayout) rootView, gotIt, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
