/*
 * Binds the relish_and_genres layout, a LinearLayout root containing a required RecyclerView. bind
 * needs only the relish_and_genres_rv lookup to succeed. relishTv is the root view itself, so
 * relishTv and getRoot return the same LinearLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class RelishAndGenresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView relishAndGenresRv;

  @NonNull
  public final LinearLayout relishTv;

  private RelishAndGenresBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView relishAndGenresRv, @NonNull LinearLayout relishTv) {
    this.rootView = rootView;
    this.relishAndGenresRv = relishAndGenresRv;
    this.relishTv = relishTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelishAndGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only contributes layout params. The root is added only
   * when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static RelishAndGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.relish_and_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelishAndGenresBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.relish_and_genres_rv;
      RecyclerView relishAndGenresRv = ViewBindings.findChildViewById(rootView, id);
      if (relishAndGenresRv == null) {
        break missingId;
      }

      // A cast of the root, not a search, so it never takes the break. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout relishTv = (LinearLayout) rootView;

      return new RelishAndGenresBinding((LinearLayout) rootView, relishAndGenresRv, relishTv);
    }
    // relish_and_genres_rv is the only lookup that can break, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
