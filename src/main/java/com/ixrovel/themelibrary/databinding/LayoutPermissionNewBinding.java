/*
 * Binds a newer permission layout: a ConstraintLayout root holding an abc container, allow and
 * skip2 buttons, an allow caption, a settings-help holder and a permission image. Both inflate
 * methods end in bind, which checks the six children in a fixed order. It throws a
 * NullPointerException naming the first absent one, so every field of a returned binding is set.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class LayoutPermissionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final Button allow;

  @NonNull
  public final TextView allowText;

  @NonNull
  public final LinearLayout opensettingshelpHolder;

  @NonNull
  public final ImageView permissionGif;

  @NonNull
  public final Button skip2;

  private LayoutPermissionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout abc, @NonNull Button allow, @NonNull TextView allowText,
      @NonNull LinearLayout opensettingshelpHolder, @NonNull ImageView permissionGif,
      @NonNull Button skip2) {
    this.rootView = rootView;
    this.abc = abc;
    this.allow = allow;
    this.allowText = allowText;
    this.opensettingshelpHolder = opensettingshelpHolder;
    this.permissionGif = permissionGif;
    this.skip2 = skip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. The addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_permission_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup leaves id set to the missing view and jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.abc;
      LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.allow_text;
      TextView allowText = ViewBindings.findChildViewById(rootView, id);
      if (allowText == null) {
        break missingId;
      }

      id = R.id.opensettingshelp_holder;
      LinearLayout opensettingshelpHolder = ViewBindings.findChildViewById(rootView, id);
      if (opensettingshelpHolder == null) {
        break missingId;
      }

      id = R.id.permission_gif;
      ImageView permissionGif = ViewBindings.findChildViewById(rootView, id);
      if (permissionGif == null) {
        break missingId;
      }

      id = R.id.skip2;
      Button skip2 = ViewBindings.findChildViewById(rootView, id);
      if (skip2 == null) {
        break missingId;
      }

      // The root is checked as a ConstraintLayout only here. A root of another type passes every
      // lookup and then throws ClassCastException.
      return new LayoutPermissionNewBinding((ConstraintLayout) rootView, abc, allow, allowText,
          opensettingshelpHolder, permissionGif, skip2);
    }
    // For example, if only skip2 is absent, the five earlier lookups pass and the message names
    // R.id.skip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
