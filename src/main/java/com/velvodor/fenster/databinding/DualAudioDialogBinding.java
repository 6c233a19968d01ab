/*
 * Binds the dual-audio dialog layout, a LinearLayout root with a track selection view and OK and
 * cancel buttons, to typed fields. Inflate loads the layout detached, optionally adds it to the
 * parent and calls bind, which checks the three children in order and throws NullPointerException
 * naming the first ID not found.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.velvodor.fenster.R;

public final class DualAudioDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TrackSelectionView exoTrackSelectionView;

  @NonNull
  public final Button trackSelectionDialogCancelButton;

  @NonNull
  public final Button trackSelectionDialogOkButton;

  private DualAudioDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TrackSelectionView exoTrackSelectionView,
      @NonNull Button trackSelectionDialogCancelButton,
      @NonNull Button trackSelectionDialogOkButton) {
    this.rootView = rootView;
    this.exoTrackSelectionView = exoTrackSelectionView;
    this.trackSelectionDialogCancelButton = trackSelectionDialogCancelButton;
    this.trackSelectionDialogOkButton = trackSelectionDialogOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the layout's top view, which bind
    // casts to LinearLayout; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dual_audio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualAudioDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The imported R here is the app's, so all three IDs, including the track selection view's,
      // resolve through it.
      id = R.id.exo_track_selection_view;
      TrackSelectionView exoTrackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (exoTrackSelectionView == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_cancel_button;
      Button trackSelectionDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_ok_button;
      Button trackSelectionDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogOkButton == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DualAudioDialogBinding((LinearLayout) rootView, exoTrackSelectionView,
          trackSelectionDialogCancelButton, trackSelectionDialogOkButton);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
