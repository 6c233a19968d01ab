/*
 * Binds the create_playlist layout. It is a CardView holding cancel and create Buttons, a
 * TextInputLayout, an EditText named playlist and a TextView named warning. inflate inflates the
 * layout, attaches it if asked, and passes the root to bind. bind resolves the five ids in order
 * and builds the holder only if all of them exist.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrovel.music.R;

public final class CreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button create;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  /**
   * playlist is found by its own lookup under the root. The code does not require it to sit inside
   * inputLayoutPassword, only somewhere beneath the CardView.
   */
  @NonNull
  public final EditText playlist;

  @NonNull
  public final TextView warning;

  private CreatePlaylistBinding(@NonNull CardView rootView, @NonNull Button cancel,
      @NonNull Button create, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull EditText playlist, @NonNull TextView warning) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.create = create;
    this.inputLayoutPassword = inputLayoutPassword;
    this.playlist = playlist;
    this.warning = warning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the view is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-specific layout parameters, while the
    // returned view stays the CardView itself.
    View root = inflater.inflate(R.layout.create_playlist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each view is required. id tracks the current lookup, so the exception names the first
    // missing one, e.g. "com.ixrovel.music:id/warning".
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.playlist;
      EditText playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. A root that is not a CardView then
      // throws ClassCastException.
      return new CreatePlaylistBinding((CardView) rootView, cancel, create, inputLayoutPassword,
          playlist, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
