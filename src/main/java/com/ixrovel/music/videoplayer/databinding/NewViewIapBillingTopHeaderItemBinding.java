/*
 * Binds the five child views of the new_view_iap_billing_top_header_item layout, rooted in a
 * ConstraintLayout, to typed final fields. The inflate overloads load the layout and delegate to
 * bind. bind looks up each id in turn and either returns a holder with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.music.videoplayer.R;

public final class NewViewIapBillingTopHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView crownImage;

  /**
   * Typed as the Lottie library's LottieAnimationView, so bind fails with a ClassCastException if
   * the view under lottie_lto is any other class.
   */
  @NonNull
  public final LottieAnimationView lottieLto;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private NewViewIapBillingTopHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView crownImage,
      @NonNull LottieAnimationView lottieLto, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.crownImage = crownImage;
    this.lottieLto = lottieLto;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewViewIapBillingTopHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewViewIapBillingTopHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout root rather than
    // parent; attachToParent takes effect through the addView below.
    View root = inflater.inflate(R.layout.new_view_iap_billing_top_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewViewIapBillingTopHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run backButton, crownImage, lottie_lto, subTitle, title. If crownImage is absent, id
    // still holds R.id.crownImage at the break, and the last three ids are never searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.crownImage;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.lottie_lto;
      LottieAnimationView lottieLto = ViewBindings.findChildViewById(rootView, id);
      if (lottieLto == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts in this package. The search covers only this
      // root's descendants, so it returns this header's own title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws once all five
      // lookups have passed.
      return new NewViewIapBillingTopHeaderItemBinding((ConstraintLayout) rootView, backButton,
          crownImage, lottieLto, subTitle, title);
    }
    // Only reached by a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
