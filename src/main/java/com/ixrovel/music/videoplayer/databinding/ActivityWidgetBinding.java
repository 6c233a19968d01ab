// Generated view binding of R.layout.activity_widget (written in the generated style).
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.databinding.CommonFullScreenNativeAdBinding;

/**
 * Holds the views of activity_widget. bind checks back_press, nativeAds, widget_one,
 * widget_shortcut, widget_three and widget_two in that order, and throws on the first one that is
 * absent.
 */
public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backPress;

  /**
   * nativeAds is not a single view but the binding of an included layout, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final CommonFullScreenNativeAdBinding nativeAds;

  /**
   * The widget rows are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View widgetOne;

  @NonNull
  public final View widgetShortcut;

  @NonNull
  public final View widgetThree;

  @NonNull
  public final View widgetTwo;

  private ActivityWidgetBinding(@NonNull LinearLayout rootView, @NonNull View backPress,
      @NonNull CommonFullScreenNativeAdBinding nativeAds, @NonNull View widgetOne,
      @NonNull View widgetShortcut, @NonNull View widgetThree, @NonNull View widgetTwo) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.nativeAds = nativeAds;
    this.widgetOne = widgetOne;
    this.widgetShortcut = widgetShortcut;
    this.widgetThree = widgetThree;
    this.widgetTwo = widgetTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent; the
    // addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_press;
      View backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      // The include is found here by its id, and its root is then handed to that layout's own bind
      // method to reach its children.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      CommonFullScreenNativeAdBinding binding_nativeAds = CommonFullScreenNativeAdBinding.bind(nativeAds);

      id = R.id.widget_one;
      View widgetOne = ViewBindings.findChildViewById(rootView, id);
      if (widgetOne == null) {
        break missingId;
      }

      id = R.id.widget_shortcut;
      View widgetShortcut = ViewBindings.findChildViewById(rootView, id);
      if (widgetShortcut == null) {
        break missingId;
      }

      id = R.id.widget_three;
      View widgetThree = ViewBindings.findChildViewById(rootView, id);
      if (widgetThree == null) {
        break missingId;
      }

      id = R.id.widget_two;
      View widgetTwo = ViewBindings.findChildViewById(rootView, id);
      if (widgetTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityWidgetBinding((LinearLayout) rootView, backPress, binding_nativeAds,
          widgetOne, widgetShortcut, widgetThree, widgetTwo);
    }
    // id still holds the id of the lookup that failed, so getResourceName turns it into the
    // package:type/name form that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
