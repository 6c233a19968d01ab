/*
 * Gives typed access to the views of lv_permissionrequired_new: a CustomRelativeLayout root
 * holding an allow label, an image, a content row and a text view. The inflate overloads build the
 * tree and hand it to bind. bind finds the four ids in order and returns a binding with all fields
 * set, or throws naming the first absent id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class LvPermissionrequiredNewBinding implements ViewBinding {
  /**
   * The root is a custom layout class from this library. It is kept private and returned by
   * getRoot as that type.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView allowButton;

  /**
   * Bound as AppCompatImageView, so the view under img_permission must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView imgPermission;

  @NonNull
  public final LinearLayout llPermissionContent;

  @NonNull
  public final TextView mediaPermission;

  private LvPermissionrequiredNewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView allowButton, @NonNull AppCompatImageView imgPermission,
      @NonNull LinearLayout llPermissionContent, @NonNull TextView mediaPermission) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.imgPermission = imgPermission;
    this.llPermissionContent = llPermissionContent;
    this.mediaPermission = mediaPermission;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvPermissionrequiredNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvPermissionrequiredNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params while returning the root.
    // The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lv_permissionrequired_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvPermissionrequiredNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.allow_button;
      // The lookup's generic result is cast to TextView here. A view of another class under
      // allow_button throws ClassCastException instead of the missing-view exception.
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.img_permission;
      AppCompatImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.ll_permission_content;
      LinearLayout llPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionContent == null) {
        break missingId;
      }

      id = R.id.media_permission;
      TextView mediaPermission = ViewBindings.findChildViewById(rootView, id);
      if (mediaPermission == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CustomRelativeLayout; a plain
      // RelativeLayout root fails here after all four children were found.
      return new LvPermissionrequiredNewBinding((CustomRelativeLayout) rootView, allowButton,
          imgPermission, llPermissionContent, mediaPermission);
    }
    // For example, if allow_button and img_permission resolve but ll_permission_content does not,
    // id holds R.id.ll_permission_content and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
