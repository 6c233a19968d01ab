/*
 * Creates or wraps the online_logout_dialog layout and exposes its two buttons and two text views
 * through a holder whose root is a LinearLayout. Both inflate overloads hand the built root to
 * bind. bind looks up cancel, logout1, logout_main_text and online_title in that order. It throws
 * a NullPointerException naming the first one that is missing, and otherwise returns the holder.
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

/**
 * The private constructor is reached only from bind after all four lookups succeed, so no field is
 * null.
 */
public final class OnlineLogoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button logout1;

  @NonNull
  public final TextView logoutMainText;

  @NonNull
  public final TextView onlineTitle;

  private OnlineLogoutDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button logout1, @NonNull TextView logoutMainText, @NonNull TextView onlineTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.logout1 = logout1;
    this.logoutMainText = logoutMainText;
    this.onlineTitle = onlineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached.
   */
  @NonNull
  public static OnlineLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind expects. The parent,
    // if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.online_logout_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineLogoutDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block on a null result keeps the current id, so the error names the view that
    // failed. If cancel and logout1 exist but logout_main_text does not, the message names
    // logout_main_text.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.logout1;
      Button logout1 = ViewBindings.findChildViewById(rootView, id);
      if (logout1 == null) {
        break missingId;
      }

      id = R.id.logout_main_text;
      TextView logoutMainText = ViewBindings.findChildViewById(rootView, id);
      if (logoutMainText == null) {
        break missingId;
      }

      id = R.id.online_title;
      TextView onlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new OnlineLogoutDialogBinding((LinearLayout) rootView, cancel, logout1, logoutMainText,
          onlineTitle);
    }
    // The id is turned into its resource name so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
