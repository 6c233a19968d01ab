/*
 * Binds a dialog layout with a FrameLayout root, exposed again as dialogContainer, and two
 * ImageViews, abc and downloadApp2, found by id. inflate loads the layout and hands it to bind,
 * which throws with the name of the first missing image id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class DialogForMp3Converter2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView abc;

  /**
   * Same object as the root; no separate view is looked up for it.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final ImageView downloadApp2;

  private DialogForMp3Converter2Binding(@NonNull FrameLayout rootView, @NonNull ImageView abc,
      @NonNull FrameLayout dialogContainer, @NonNull ImageView downloadApp2) {
    this.rootView = rootView;
    this.abc = abc;
    this.dialogContainer = dialogContainer;
    this.downloadApp2 = downloadApp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForMp3Converter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForMp3Converter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. Attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_for_mp3_converter_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForMp3Converter2Binding bind(@NonNull View rootView) {
    int id;
    // Each missing image breaks to the throw after this block, so abc is reported before
    // download_app_2 if both are absent.
    missingId: {
      id = R.id.abc;
      ImageView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a FrameLayout throws
      // ClassCastException after the abc lookup.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.download_app_2;
      ImageView downloadApp2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadApp2 == null) {
        break missingId;
      }

      return new DialogForMp3Converter2Binding((FrameLayout) rootView, abc, dialogContainer,
          downloadApp2);
    }
    // id holds the image id whose lookup returned null; getResourceName expands it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
