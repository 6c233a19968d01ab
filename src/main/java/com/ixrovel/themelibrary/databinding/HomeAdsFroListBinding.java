/*
 * Wraps the home_ads_fro_list layout and gives typed fields for its root LinearLayout, two text
 * views, a button, a CardView, an image view and a nested LinearLayout. inflate builds the tree
 * and bind looks up the six children by id in field order. The instance is built only if all six
 * are present, and otherwise a NullPointerException names the first absent id. Every field is set
 * once in the private constructor and can't be reassigned, so a binding stays tied to the one view
 * tree it was bound to.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class HomeAdsFroListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDetail;

  @NonNull
  public final TextView appName;

  /**
   * Must resolve to a Button. A layout that puts a plain TextView under this id makes bind fail
   * with a cast error.
   */
  @NonNull
  public final Button button;

  /**
   * The view under card_view must be an androidx CardView, the type that appears among this
   * class's imports.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout withoutBannerView;

  private HomeAdsFroListBinding(@NonNull LinearLayout rootView, @NonNull TextView appDetail,
      @NonNull TextView appName, @NonNull Button button, @NonNull CardView cardView,
      @NonNull ImageView icon, @NonNull LinearLayout withoutBannerView) {
    this.rootView = rootView;
    this.appDetail = appDetail;
    this.appName = appName;
    this.button = button;
    this.cardView = cardView;
    this.icon = icon;
    this.withoutBannerView = withoutBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdsFroListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdsFroListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent's layout params but without attaching, and attaches only below when
    // asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_ads_fro_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdsFroListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_detail;
      TextView appDetail = ViewBindings.findChildViewById(rootView, id);
      if (appDetail == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup. The value left in id after a break is therefore
      // exactly the lookup that failed, and the message is built from it.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.without_banner_view;
      LinearLayout withoutBannerView = ViewBindings.findChildViewById(rootView, id);
      if (withoutBannerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different top-level element throws ClassCastException
      // here.
      return new HomeAdsFroListBinding((LinearLayout) rootView, appDetail, appName, button,
          cardView, icon, withoutBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
