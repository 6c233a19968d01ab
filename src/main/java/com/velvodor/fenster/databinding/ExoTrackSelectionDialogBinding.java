/*
 * Wraps the exo_track_selection_dialog layout, a ScrollView root holding a media3
 * TrackSelectionView, in an object with typed references. Both inflate overloads end in bind, and
 * bind can also take a root that was inflated elsewhere. bind resolves the child view once, and
 * the fields never change afterwards.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

/**
 * Bir viewbinding oluşturlmaşıdır. Bu sınıf view'ların bağlanmasını sağlar. Bu sayede findViewById veya findViewByIds kullanmamıza gerek kalmaz.
 */
public final class ExoTrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TrackSelectionView exoTrackSelectionView;

  private ExoTrackSelectionDialogBinding(@NonNull ScrollView rootView,
      @NonNull TrackSelectionView exoTrackSelectionView) {
    this.rootView = rootView;
    this.exoTrackSelectionView = exoTrackSelectionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives the new root itself. With attachToRoot
    // false, the parent only supplies layout parameters, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.exo_track_selection_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoTrackSelectionDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      TrackSelectionView exoTrackSelectionView = ViewBindings.findChildViewById(rootView, R.id.exo_track_selection_view);
      if (exoTrackSelectionView == null) {
        id = R.id.exo_track_selection_view;
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. A root of any other class throws
      // ClassCastException here, after the lookup has succeeded.
      return new ExoTrackSelectionDialogBinding((ScrollView) rootView, exoTrackSelectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
