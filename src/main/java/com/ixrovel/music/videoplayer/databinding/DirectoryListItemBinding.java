/*
 * Gives typed access to one directory_list_item row: a LinearLayout root holding two image views
 * and two text views. The inflate overloads create the row and delegate to bind. bind finds each
 * child by ID in the order icon, subtitle, thumb, titile, and builds the binding only if all four
 * exist. The binding keeps no other state, so holding one instance per inflated row lets its views
 * be reused without repeated lookups.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class DirectoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView titile;

  private DirectoryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull ImageView thumb, @NonNull TextView titile) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.thumb = thumb;
    this.titile = titile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is a separate addView call
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.directory_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.titile;
      TextView titile = ViewBindings.findChildViewById(rootView, id);
      if (titile == null) {
        break missingId;
      }

      // All four children are non-null here, matching the @NonNull fields; the root must be a
      // LinearLayout for the cast to succeed.
      return new DirectoryListItemBinding((LinearLayout) rootView, icon, subtitle, thumb, titile);
    }
    // Only the first missing child is reported; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
