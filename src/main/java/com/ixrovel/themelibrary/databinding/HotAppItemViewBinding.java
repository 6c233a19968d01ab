/*
 * Binds one hot-app item: a CardView root holding a RoundCornerImageView for the icon and a
 * TextView for the name. bind finds both views by id, app_icon first, and stores them in final
 * fields. A binding is built only when both views exist; otherwise a NullPointerException names
 * the missing id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class HotAppItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundCornerImageView appIcon;

  @NonNull
  public final TextView appName;

  private HotAppItemViewBinding(@NonNull CardView rootView, @NonNull RoundCornerImageView appIcon,
      @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotAppItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotAppItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here, and attaching happens below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hot_app_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotAppItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If app_icon is absent, app_name is never looked up, and the message names app_icon.
    missingId: {
      id = R.id.app_icon;
      RoundCornerImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The CardView cast runs only after both children are found, so a missing child is reported
      // ahead of a root of the wrong type.
      return new HotAppItemViewBinding((CardView) rootView, appIcon, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
