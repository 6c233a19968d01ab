/*
 * Binds the install-screen layout, whose root is a CardView, and exposes its downloadApp Button
 * and its notreally ImageButton. Both inflate overloads inflate the layout and defer to bind. bind
 * finds the two children in order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class VideoToMp3InstallScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button downloadApp;

  @NonNull
  public final ImageButton notreally;

  /**
   * Reached only from bind after both views were found, so neither field is ever null.
   */
  private VideoToMp3InstallScreenBinding(@NonNull CardView rootView, @NonNull Button downloadApp,
      @NonNull ImageButton notreally) {
    this.rootView = rootView;
    this.downloadApp = downloadApp;
    this.notreally = notreally;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoToMp3InstallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoToMp3InstallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_to_mp3_install_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoToMp3InstallScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If download_app is absent, the break leaves id at R.id.download_app, notreally is never
    // looked up, and the throw below reports download_app.
    missingId: {
      id = R.id.download_app;
      Button downloadApp = ViewBindings.findChildViewById(rootView, id);
      if (downloadApp == null) {
        break missingId;
      }

      id = R.id.notreally;
      ImageButton notreally = ViewBindings.findChildViewById(rootView, id);
      if (notreally == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new VideoToMp3InstallScreenBinding((CardView) rootView, downloadApp, notreally);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
