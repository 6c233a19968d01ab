/*
 * Binds the color picker dialog layout, exposing its GridView of colors and its Toolbar. bind
 * finds both by id and then casts the root to LinearLayout. A missing one stops binding with an
 * exception that names it.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class ColorPickerGridDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView themecolor;

  @NonNull
  public final Toolbar toolbar;

  private ColorPickerGridDialogBinding(@NonNull LinearLayout rootView,
      @NonNull GridView themecolor, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.themecolor = themecolor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerGridDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog content detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerGridDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind sees the dialog root. Attaching is manual and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.color_picker_grid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerGridDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If themecolor exists but toolbar does not, the break leaves id
    // at R.id.toolbar for the message.
    missingId: {
      id = R.id.themecolor;
      GridView themecolor = ViewBindings.findChildViewById(rootView, id);
      if (themecolor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast comes after the lookups.
      return new ColorPickerGridDialogBinding((LinearLayout) rootView, themecolor, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
