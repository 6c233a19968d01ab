/*
 * Wraps the fragment_track_list layout, a LinearLayout holding one ListView, in an object with
 * typed references. inflate creates the layout unattached, attaches it only on request, and passes
 * the root to bind. bind finds the ListView by id or throws with its resource name.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

/**
 * Bir viewbinding oluşturlmaşıdır. Bu sınıf view'ların bağlanmasını sağlar. Bu sayede findViewById veya findViewByIds kullanmamıza gerek kalmaz.
 */
public final class FragmentTrackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView trackListView;

  private FragmentTrackListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView trackListView) {
    this.rootView = rootView;
    this.trackListView = trackListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root receives no parent layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_track_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      ListView trackListView = ViewBindings.findChildViewById(rootView, R.id.track_list_view);
      if (trackListView == null) {
        id = R.id.track_list_view;
        break missingId;
      }
      // The cast needs a LinearLayout root. Any other root class throws ClassCastException even
      // though the ListView was found.
      return new FragmentTrackListBinding((LinearLayout) rootView, trackListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
