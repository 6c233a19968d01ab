/*
 * Binds a small feature row of one icon and one label inside a LinearLayout root. bind looks up
 * the two children by id and throws naming the first missing one. The inflate overloads create the
 * row from its layout and pass the root to bind.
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

public final class ItemFeatureIconTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFeature;

  @NonNull
  public final TextView tvFeature;

  private ItemFeatureIconTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFeature, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.imgFeature = imgFeature;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureIconTextBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup skip straight to the exception without nested if
    // statements.
    missingId: {
      // The icon is checked first, so if both views were missing the message would name the icon.
      id = R.id.imgFeature;
      ImageView imgFeature = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout.
      return new ItemFeatureIconTextBinding((LinearLayout) rootView, imgFeature, tvFeature);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeatureIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only on the next lines and only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_feature_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
