/*
 * Binds the premium_unlock_card layout, a ConstraintLayout root holding one required ImageView.
 * Both inflate overloads end in bind. bind finds imgPremiumCard under the root and throws if it is
 * absent, so a built instance never holds a null image.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class PremiumUnlockCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPremiumCard;

  private PremiumUnlockCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPremiumCard) {
    this.rootView = rootView;
    this.imgPremiumCard = imgPremiumCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumUnlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the parent only provides layout params. The view is added here
   * only when attachToParent is true, and that case needs a non-null parent or addView throws.
   */
  @NonNull
  public static PremiumUnlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_unlock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumUnlockCardBinding bind(@NonNull View rootView) {
    // With only one view to check, a plain if does the job that a labeled block does elsewhere.
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    int id = R.id.imgPremiumCard;
    ImageView imgPremiumCard = ViewBindings.findChildViewById(rootView, id);
    if (imgPremiumCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new PremiumUnlockCardBinding((ConstraintLayout) rootView, imgPremiumCard);
  }
}
