/*
 * Builds a typed holder for the music_volume_dialog layout: a LinearLayout root holding a close
 * button, a text view and a seek bar. The inflate overloads create the tree and pass it to bind,
 * which finds the three children in order. A missing child throws an exception that names its id,
 * so a created holder always has all fields set.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

/**
 * Class for access to views of resource layout {@code music_volume_dialog.xml}.
 */
public final class MusicVolumeDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageButton closevolumedialog;

  @NonNull public final TextView volume;

  /**
   * The field name follows the layout id volume_sheekbar, which bind looks up.
   */
  @NonNull public final SeekBar volumeSheekbar;

  private MusicVolumeDialogBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageButton closevolumedialog,
      @NonNull TextView volume,
      @NonNull SeekBar volumeSheekbar) {
    this.rootView = rootView;
    this.closevolumedialog = closevolumedialog;
    this.volume = volume;
    this.volumeSheekbar = volumeSheekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVolumeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching is done separately so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.music_volume_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVolumeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closevolumedialog;
      ImageButton closevolumedialog = ViewBindings.findChildViewById(rootView, id);
      if (closevolumedialog == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_sheekbar;
      SeekBar volumeSheekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSheekbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MusicVolumeDialogBinding((LinearLayout) rootView, closevolumedialog, volume,
          volumeSheekbar);
    }
    // If volume is missing, closevolumedialog was found and id is R.id.volume, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
