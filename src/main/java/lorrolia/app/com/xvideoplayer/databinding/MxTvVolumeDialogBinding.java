/*
 * Holds typed references to the two views of the mx_tv_volume_dialog layout, an image and a
 * progress bar, under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which looks up both children by id and builds the binding only when both exist.
 */
package lorrolia.app.com.xvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorrolia.app.com.xvideoplayer.R;

/**
 * Methods for setting and retrieving the state from [mx_tv_volume_dialog]
 */
public final class MxTvVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mxVolumeIcon;

  @NonNull
  public final ProgressBar volumeProgressbar;

  private MxTvVolumeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mxVolumeIcon, @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.mxVolumeIcon = mxVolumeIcon;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MxTvVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MxTvVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, with parent used only for layout
    // params; attaching afterwards by addView requires a non-null parent.
    View root = inflater.inflate(R.layout.mx_tv_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxTvVolumeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A null from either lookup breaks to the throw with id left on that lookup; if the icon is
    // found but R.id.volume_progressbar is not, that id is named.
    missingId: {
      id = R.id.mx_volume_icon;
      ImageView mxVolumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mxVolumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      return new MxTvVolumeDialogBinding((LinearLayout) rootView, mxVolumeIcon, volumeProgressbar);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
