/*
 * Gives typed, non-null access to the six views of the fragment_temp_val_recovery layout under a
 * LinearLayout root. Each inflate overload builds the tree and passes it to bind. bind looks up
 * email_textinput, et_emailId, nextbtn, pintext, tv_note and tv_pin in that order. It builds the
 * binding only when every lookup succeeds. At the first missing id it throws instead, so no partly
 * filled binding ever reaches a caller.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrovel.music.videoplayer.R;

public final class FragmentTempValRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailTextinput;

  @NonNull
  public final TextInputEditText etEmailId;

  @NonNull
  public final Button nextbtn;

  @NonNull
  public final TextView pintext;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPin;

  /**
   * Private, so the only instances are those built by bind after its null checks.
   */
  private FragmentTempValRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailTextinput, @NonNull TextInputEditText etEmailId,
      @NonNull Button nextbtn, @NonNull TextView pintext, @NonNull TextView tvNote,
      @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.emailTextinput = emailTextinput;
    this.etEmailId = etEmailId;
    this.nextbtn = nextbtn;
    this.pintext = pintext;
    this.tvNote = tvNote;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempValRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempValRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; the manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_temp_val_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempValRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The text input layout and its edit text are looked up as two separate ids, so each must be
    // present in the tree on its own. With several ids missing, the earliest in the order above is
    // reported.
    missingId: {
      id = R.id.email_textinput;
      TextInputLayout emailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextinput == null) {
        break missingId;
      }

      id = R.id.et_emailId;
      TextInputEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.nextbtn;
      Button nextbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextbtn == null) {
        break missingId;
      }

      id = R.id.pintext;
      TextView pintext = ViewBindings.findChildViewById(rootView, id);
      if (pintext == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // The root cast happens only after all six views are found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new FragmentTempValRecoveryBinding((LinearLayout) rootView, emailTextinput, etEmailId,
          nextbtn, pintext, tvNote, tvPin);
    }
    // Reached only through break, with id still set to the view that was not found;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
