/*
 * Binds the bs_public_folder_info layout: a LinearLayout root with heading, text and path
 * TextViews and two buttons, positive_button and showVideoButton. The constructor is private, so
 * every instance comes from bind, called either directly on an existing view or through inflate,
 * which attaches to the parent only when asked. bind resolves all five children by ID before
 * constructing anything, so a binding never holds a null field.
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

public final class BsPublicFolderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView path;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button showVideoButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtHeading;

  private BsPublicFolderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView path,
      @NonNull Button positiveButton, @NonNull Button showVideoButton, @NonNull TextView text,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.path = path;
    this.positiveButton = positiveButton;
    this.showVideoButton = showVideoButton;
    this.text = text;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPublicFolderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPublicFolderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_public_folder_info, parent, false);
    // The root is added after inflation rather than by the inflater, so bind receives the layout's
    // own root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPublicFolderInfoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order path, positive_button, showVideoButton, text, txtHeading. If
    // both text and txtHeading are missing, the error names text, because the block breaks at the
    // first null.
    missingId: {
      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.showVideoButton;
      Button showVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (showVideoButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      return new BsPublicFolderInfoBinding((LinearLayout) rootView, path, positiveButton,
          showVideoButton, text, txtHeading);
    }
    // Built from id, which the labelled block left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
