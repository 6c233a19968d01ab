/*
 * Binds the network-stream dialog layout: inflate builds R.layout.network_stream_new under a
 * LinearLayout root. bind collects its eight children into final fields: a URL EditText, an error
 * TextView, a checkbox and the ok, cancel and reset buttons among them. bind either returns a
 * binding with every field set or throws, so callers never get a partly filled binding.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class NetworkStreamNewBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final TextView youtubeText;

  private NetworkStreamNewBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull CheckBox checkbox, @NonNull EditText editUrl, @NonNull TextView errorMessage,
      @NonNull Button ok, @NonNull Button reset, @NonNull TextView textUrl,
      @NonNull TextView youtubeText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.editUrl = editUrl;
    this.errorMessage = errorMessage;
    this.ok = ok;
    this.reset = reset;
    this.textUrl = textUrl;
    this.youtubeText = youtubeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkStreamNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container. Callers
    // that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkStreamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.network_stream_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStreamNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns each null lookup into a jump past the constructor call. Because id
    // is set before each lookup, the throw after the block reports editUrl if, for example, cancel
    // and checkbox were found but editUrl was not.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.editUrl;
      EditText editUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUrl == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.textUrl;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      id = R.id.youtube_text;
      TextView youtubeText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeText == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws ClassCastException.
      return new NetworkStreamNewBinding((LinearLayout) rootView, cancel, checkbox, editUrl,
          errorMessage, ok, reset, textUrl, youtubeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
