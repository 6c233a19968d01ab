/*
 * Binds the fragment_google_account_permission layout. inflate builds the tree and passes its root
 * to bind, which resolves chooseaccount, imageView3, or, search and text by ID in that order and
 * wraps them with the root. A returned object therefore has all five fields set; a missing child
 * ends in an exception naming its resource instead.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentGoogleAccountPermissionBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final Button chooseaccount;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView or;

  @NonNull
  public final Button search;

  @NonNull
  public final TextView text;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private FragmentGoogleAccountPermissionBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull Button chooseaccount, @NonNull ImageView imageView3, @NonNull TextView or,
      @NonNull Button search, @NonNull TextView text) {
    this.rootView = rootView;
    this.chooseaccount = chooseaccount;
    this.imageView3 = imageView3;
    this.or = or;
    this.search = search;
    this.text = text;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleAccountPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAccountPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_google_account_permission, parent, false);
    // Attaching by hand keeps root pointing at the layout's own top view. When attachToParent is
    // true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleAccountPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.chooseaccount;
      Button chooseaccount = ViewBindings.findChildViewById(rootView, id);
      if (chooseaccount == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentGoogleAccountPermissionBinding((CustomRelativeLayout) rootView,
          chooseaccount, imageView3, or, search, text);
    }
    // Reached only through a break, so id is the first child that was not found; for a layout
    // lacking R.id.or, the message ends in that ID's full resource name, of the form
    // package:id/or.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
