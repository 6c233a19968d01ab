/*
 * Holds direct references to the views of the network_stream layout, so callers can reach its
 * buttons, checkbox, URL field and text views without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and calls
 * the private constructor only after all of them are found. bind can also be called directly on a
 * tree inflated elsewhere, and it applies the same checks. Every field is final and non-null once
 * an instance exists.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;

public final class NetworkStreamBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor itself stores them without further checks.
   */
  private NetworkStreamBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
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
  public static NetworkStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent. A
    // given parent only supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.network_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Example: if cancel is found but checkbox is not, id still holds R.id.checkbox when the break
    // runs. The exception then names that id, and the later views are never searched.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups succeed.
      return new NetworkStreamBinding((LinearLayout) rootView, cancel, checkbox, editUrl,
          errorMessage, ok, reset, textUrl, youtubeText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
