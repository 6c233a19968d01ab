/*
 * Holds typed references to the two buttons and two text fields of the add-bookmark dialog layout,
 * so callers can wire them up without their own id lookups. Either inflate overload builds the
 * layout and hands its root to bind, which finds each child by id and builds the instance. bind
 * can also be called on a view inflated elsewhere. All fields are final and set once in the
 * private constructor.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class AddNewBookmarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText edBookmarkName;

  @NonNull
  public final EditText edBookmarkURL;

  @NonNull
  public final Button save;

  private AddNewBookmarkDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText edBookmarkName, @NonNull EditText edBookmarkURL, @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edBookmarkName = edBookmarkName;
    this.edBookmarkURL = edBookmarkURL;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // then done by hand, only when the caller's flag asks for it.
    View root = inflater.inflate(R.layout.add_new_bookmark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewBookmarkDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edBookmarkName;
      EditText edBookmarkName = ViewBindings.findChildViewById(rootView, id);
      if (edBookmarkName == null) {
        break missingId;
      }

      id = R.id.edBookmarkURL;
      EditText edBookmarkURL = ViewBindings.findChildViewById(rootView, id);
      if (edBookmarkURL == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddNewBookmarkDialogBinding((LinearLayout) rootView, cancel, edBookmarkName,
          edBookmarkURL, save);
    }
    // id still holds the lookup that failed. For example, if edBookmarkURL is absent, the cancel
    // and edBookmarkName lookups succeed and the message ends with the full resource name, in the
    // form package:id/edBookmarkURL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
