/*
 * Binds the dialog_view_layout tree, rooted in a CustomRelativeLayout, to fields for its cancel
 * button and two text views. inflate builds the tree and passes it to bind, and bind may also be
 * called directly on a tree inflated elsewhere. Either way the result is fully populated, or an
 * exception names the first child that could not be found.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class DialogViewLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  private DialogViewLayoutBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView description, @NonNull TextView header) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.header = header;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container shapes the root's layout params and nothing is attached; the
    // caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_layout, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a CustomRelativeLayout.
      return new DialogViewLayoutBinding((CustomRelativeLayout) rootView, cancelButton, description,
          header);
    }
    // id is whatever was assigned just before the failed lookup, e.g. R.id.header when
    // cancel_button and description were found but header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
