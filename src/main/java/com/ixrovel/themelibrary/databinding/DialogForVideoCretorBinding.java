/*
 * Binds the views of a dialog layout whose root is a FrameLayout to typed fields, checking that
 * each required child exists. Both inflate overloads funnel into bind, which looks the children up
 * by id and either builds the holder or throws naming the first id it could not find. The
 * constructor is private, so bind is the only place an instance is made.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class DialogForVideoCretorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView abc;

  /**
   * Same object as the root view: bind casts rootView instead of searching for it, so this field
   * and getRoot always return one view.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final CustomRelativeLayout downloadApp2;

  @NonNull
  public final TextView downloadBtn;

  private DialogForVideoCretorBinding(@NonNull FrameLayout rootView, @NonNull ImageView abc,
      @NonNull FrameLayout dialogContainer, @NonNull CustomRelativeLayout downloadApp2,
      @NonNull TextView downloadBtn) {
    this.rootView = rootView;
    this.abc = abc;
    this.dialogContainer = dialogContainer;
    this.downloadApp2 = downloadApp2;
    this.downloadBtn = downloadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForVideoCretorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForVideoCretorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // separately below, so with attachToParent true the parent must not be null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_for_video_cretor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForVideoCretorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.abc;
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // earliest of abc, download_app_2 and download_btn.
      ImageView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.download_app_2;
      CustomRelativeLayout downloadApp2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadApp2 == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      return new DialogForVideoCretorBinding((FrameLayout) rootView, abc, dialogContainer,
          downloadApp2, downloadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
