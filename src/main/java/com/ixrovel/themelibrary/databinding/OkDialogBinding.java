/*
 * Builds or wraps the ok_dialog layout and keeps typed references to its image, message and title
 * text views, and okay button, under a LinearLayout root. inflate creates the views and hands the
 * root to bind. bind finds the four children in the order done, message, okay, title, and returns
 * a holder only when all are present. Otherwise it throws a NullPointerException naming the first
 * id that was absent.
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

/**
 * Instances come only from bind, which rejects any tree missing one of the four views.
 */
public final class OkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView done;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button okay;

  @NonNull
  public final TextView title;

  private OkDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView done,
      @NonNull TextView message, @NonNull Button okay, @NonNull TextView title) {
    this.rootView = rootView;
    this.done = done;
    this.message = message;
    this.okay = okay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is attached, and the root gets no parent layout params.
   */
  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout root, so bind searches the right
    // view. The root is added to the parent on the next lines only when requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ok_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes just before each lookup, so a null result leaves the failing id behind. For
    // example, a missing okay view yields a message naming okay, even when done and message exist.
    missingId: {
      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okay;
      Button okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new OkDialogBinding((LinearLayout) rootView, done, message, okay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
