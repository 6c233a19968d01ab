/*
 * Binds the try_again_layout resource, a LinearLayout root holding two TextViews, dialogText and
 * mTryAgainPermission. inflate builds the tree, and bind resolves both children once. The binding
 * keeps them in final fields so callers reach them without further lookups.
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

public final class TryAgainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView mTryAgainPermission;

  private TryAgainLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogText,
      @NonNull TextView mTryAgainPermission) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.mTryAgainPermission = mTryAgainPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.try_again_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryAgainLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // If dialog_text is absent, the block exits before m_try_again_permission is looked up. The
    // error therefore names the first missing child of the two.
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.m_try_again_permission;
      TextView mTryAgainPermission = ViewBindings.findChildViewById(rootView, id);
      if (mTryAgainPermission == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TryAgainLayoutBinding((LinearLayout) rootView, dialogText, mTryAgainPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
