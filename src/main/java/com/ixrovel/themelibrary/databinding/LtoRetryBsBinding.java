/*
 * Gives typed access to the views of lto_retry_bs: a LinearLayout root with a close image, a
 * heading, a message and two buttons. inflate builds the view tree and passes it to bind. bind
 * resolves the five ids in order and either returns a complete binding or throws naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class LtoRetryBsBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot as a LinearLayout, the type bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsCancel;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView txtHeading;

  private LtoRetryBsBinding(@NonNull LinearLayout rootView, @NonNull ImageView bsCancel,
      @NonNull Button cancel, @NonNull TextView message, @NonNull Button ok,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.bsCancel = bsCancel;
    this.cancel = cancel;
    this.message = message;
    this.ok = ok;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtoRetryBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtoRetryBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation, so the inflated
    // root is what gets bound. Attaching it by hand means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lto_retry_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtoRetryBsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // bs_cancel and cancel are separate ids: the first must be an ImageView and the second a
      // Button, and swapping their views in the layout makes the casts throw.
      id = R.id.bs_cancel;
      ImageView bsCancel = ViewBindings.findChildViewById(rootView, id);
      if (bsCancel == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      // The Button cast happens at this assignment, so a non-Button view with id ok throws
      // ClassCastException.
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout; the cast runs only after all five
      // children were found.
      return new LtoRetryBsBinding((LinearLayout) rootView, bsCancel, cancel, message, ok,
          txtHeading);
    }
    // For example, with bs_cancel, cancel and message present but ok absent, id is R.id.ok and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
