/*
 * Binds the volume dialog layout, a LinearLayout root holding the closevolumedialog ImageButton,
 * the mediaVolumeProgress seek bar, the volume TextView and the volumeIcon ImageView. inflate
 * produces the view tree and passes it to bind. bind resolves the four children in declaration
 * order and fails fast on the first missing one, so callers get either a complete binding or an
 * exception.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class VolumeSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closevolumedialog;

  @NonNull
  public final AppCompatSeekBar mediaVolumeProgress;

  @NonNull
  public final TextView volume;

  @NonNull
  public final ImageView volumeIcon;

  /**
   * Private, so the only way in is bind, after all four views were checked for null.
   */
  private VolumeSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closevolumedialog, @NonNull AppCompatSeekBar mediaVolumeProgress,
      @NonNull TextView volume, @NonNull ImageView volumeIcon) {
    this.rootView = rootView;
    this.closevolumedialog = closevolumedialog;
    this.mediaVolumeProgress = mediaVolumeProgress;
    this.volume = volume;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and adding the view happens
    // below; a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.volume_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break carries the failing id out of the block.
    // If volume is absent, closevolumedialog and mediaVolumeProgress are found, id stays
    // R.id.volume, volume_icon is never checked, and the message names volume.
    missingId: {
      id = R.id.closevolumedialog;
      ImageButton closevolumedialog = ViewBindings.findChildViewById(rootView, id);
      if (closevolumedialog == null) {
        break missingId;
      }

      id = R.id.media_volume_progress;
      // The found view is cast to AppCompatSeekBar at this assignment; a view of another type
      // under this id throws ClassCastException here instead of breaking out.
      AppCompatSeekBar mediaVolumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaVolumeProgress == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VolumeSettingsDialogBinding((LinearLayout) rootView, closevolumedialog,
          mediaVolumeProgress, volume, volumeIcon);
    }
    // Builds the message from the resource name of the failing id; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
