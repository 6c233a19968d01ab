/*
 * Holds typed references to the views of the mx_mobile_volume_dialog layout: a LinearLayout, an
 * inner CustomRelativeLayout named lalala, an image, a text view and a progress bar under a
 * CustomRelativeLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up all five children before building the object, so every public field is non-null in
 * any instance returned.
 */
package lorrolia.app.com.xvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;

import lorrolia.app.com.xvideoplayer.R;

/**
 * Methods for setting and retrieving the state from [mx_mobile_volume_dialog]
 */
public final class MxMobileVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomRelativeLayout lalala;

  @NonNull
  public final ImageView mxVolumeImg;

  @NonNull
  public final TextView textViewValume;

  @NonNull
  public final ProgressBar volumeProgressbar;

  private MxMobileVolumeDialogBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull CustomRelativeLayout lalala,
      @NonNull ImageView mxVolumeImg, @NonNull TextView textViewValume,
      @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.content = content;
    this.lalala = lalala;
    this.mxVolumeImg = mxVolumeImg;
    this.textViewValume = textViewValume;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MxMobileVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the view detached, and the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MxMobileVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; a requested
    // attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mx_mobile_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxMobileVolumeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The break statements jump here past the return; id keeps the last id tried, so if content
    // and lalala are found but R.id.mx_volume_img is not, that id is reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lalala;
      CustomRelativeLayout lalala = ViewBindings.findChildViewById(rootView, id);
      if (lalala == null) {
        break missingId;
      }

      id = R.id.mx_volume_img;
      ImageView mxVolumeImg = ViewBindings.findChildViewById(rootView, id);
      if (mxVolumeImg == null) {
        break missingId;
      }

      id = R.id.textViewValume;
      TextView textViewValume = ViewBindings.findChildViewById(rootView, id);
      if (textViewValume == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new MxMobileVolumeDialogBinding((CustomRelativeLayout) rootView, content, lalala,
          mxVolumeImg, textViewValume, volumeProgressbar);
    }
    // Converts the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
