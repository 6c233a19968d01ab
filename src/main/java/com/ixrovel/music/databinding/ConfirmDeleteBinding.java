/*
 * Binds the confirm_delete layout, a CardView root holding two Buttons and a prompt TextView, into
 * a holder whose fields are all non-null. inflate inflates the layout, attaches it if asked, and
 * hands the root to bind. bind resolves cancel, delete and prompt in that order.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class ConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView prompt;

  private ConfirmDeleteBinding(@NonNull CardView rootView, @NonNull Button cancel,
      @NonNull Button delete, @NonNull TextView prompt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. Attachment happens in the next
    // step, so the returned root is the CardView and not the parent.
    View root = inflater.inflate(R.layout.confirm_delete, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDeleteBinding bind(@NonNull View rootView) {
    int id;
    // If delete is missing, cancel has already been found, prompt is never looked up, and the
    // message names delete's id.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // The root is cast, not checked, so a non-CardView root throws ClassCastException.
      return new ConfirmDeleteBinding((CardView) rootView, cancel, delete, prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
