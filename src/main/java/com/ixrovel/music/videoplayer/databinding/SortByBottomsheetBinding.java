/*
 * Gives typed access to the six TextViews of the sort_by_bottomsheet layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and hand the root to bind. bind looks up each ID in turn and builds the binding only if
 * all six are found. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class SortByBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateNewData;

  @NonNull
  public final TextView dateOldData;

  @NonNull
  public final TextView fileNew;

  @NonNull
  public final TextView fileOld;

  @NonNull
  public final TextView sizeLarge;

  @NonNull
  public final TextView sizeSmall;

  private SortByBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView dateNewData,
      @NonNull TextView dateOldData, @NonNull TextView fileNew, @NonNull TextView fileOld,
      @NonNull TextView sizeLarge, @NonNull TextView sizeSmall) {
    this.rootView = rootView;
    this.dateNewData = dateNewData;
    this.dateOldData = dateOldData;
    this.fileNew = fileNew;
    this.fileOld = fileOld;
    this.sizeLarge = sizeLarge;
    this.sizeSmall = sizeSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortByBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortByBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // LinearLayout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.sort_by_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortByBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and break out at the first null, leaving that ID in id. If both
    // fileOld and sizeSmall were missing, only fileOld would be reported.
    missingId: {
      id = R.id.dateNewData;
      TextView dateNewData = ViewBindings.findChildViewById(rootView, id);
      if (dateNewData == null) {
        break missingId;
      }

      id = R.id.dateOldData;
      TextView dateOldData = ViewBindings.findChildViewById(rootView, id);
      if (dateOldData == null) {
        break missingId;
      }

      id = R.id.fileNew;
      TextView fileNew = ViewBindings.findChildViewById(rootView, id);
      if (fileNew == null) {
        break missingId;
      }

      id = R.id.fileOld;
      TextView fileOld = ViewBindings.findChildViewById(rootView, id);
      if (fileOld == null) {
        break missingId;
      }

      id = R.id.sizeLarge;
      TextView sizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (sizeLarge == null) {
        break missingId;
      }

      id = R.id.sizeSmall;
      TextView sizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      return new SortByBottomsheetBinding((LinearLayout) rootView, dateNewData, dateOldData,
          fileNew, fileOld, sizeLarge, sizeSmall);
    }
    // Reached only after a break. The resource name is used so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
