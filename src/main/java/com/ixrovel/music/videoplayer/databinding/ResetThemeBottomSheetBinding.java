/*
 * Holds typed references to the two checkboxes and the reset button of the
 * reset_theme_bottom_sheet layout, whose root is a LinearLayout. Both inflate overloads end in
 * bind, and code that already has the inflated view can call bind directly. bind resolves all
 * three children by id and builds the object only when every one is found; otherwise it throws,
 * naming the first id it could not find.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ResetThemeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox appTheme;

  @NonNull
  public final CheckBox playerTheme;

  @NonNull
  public final Button reset;

  private ResetThemeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox appTheme, @NonNull CheckBox playerTheme, @NonNull Button reset) {
    this.rootView = rootView;
    this.appTheme = appTheme;
    this.playerTheme = playerTheme;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetThemeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetThemeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container.
    // attachToParent is false here because inflate would otherwise return the parent, and bind
    // must receive the layout's own root; attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.reset_theme_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetThemeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break leaves id naming the view
      // that was not found.
      id = R.id.app_theme;
      CheckBox appTheme = ViewBindings.findChildViewById(rootView, id);
      if (appTheme == null) {
        break missingId;
      }

      id = R.id.player_theme;
      CheckBox playerTheme = ViewBindings.findChildViewById(rootView, id);
      if (playerTheme == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new ResetThemeBottomSheetBinding((LinearLayout) rootView, appTheme, playerTheme,
          reset);
    }
    // getResourceName gives the full package:type/entry form, so an absent reset button yields a
    // message ending in ":id/reset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
