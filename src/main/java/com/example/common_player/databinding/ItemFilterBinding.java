/*
 * Binds the filter item layout through view binding. inflate creates the views from
 * R.layout.item_filter and hands the root to bind. bind looks up five child views by id and wraps
 * them, with the root, in an immutable holder. No data binding or observable state is involved: an
 * instance only keeps the references found at bind time, and getRoot returns the root constraint
 * layout.
 */
package com.example.common_player.databinding;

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

import com.example.common_player.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardSelected;

  @NonNull
  public final ImageView disIc;

  @NonNull
  public final RoundCornerImageView imgCard;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView tvFreeTrial;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View cardSelected,
      @NonNull ImageView disIc, @NonNull RoundCornerImageView imgCard,
      @NonNull TextView titleCard, @NonNull TextView tvFreeTrial) {
    this.rootView = rootView;
    this.cardSelected = cardSelected;
    this.disIc = disIc;
    this.imgCard = imgCard;
    this.titleCard = titleCard;
    this.tvFreeTrial = tvFreeTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; the view is
    // added afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Each lookup stores its id first, so the first null breaks out with id still naming that
    // view; if imgCard is absent, for example, the error names R.id.imgCard and titleCard and
    // tvFreeTrial are never searched.
    missingId: {
      id = R.id.cardSelected;
      View cardSelected = ViewBindings.findChildViewById(rootView, id);
      if (cardSelected == null) {
        break missingId;
      }

      id = R.id.disIc;
      ImageView disIc = ViewBindings.findChildViewById(rootView, id);
      if (disIc == null) {
        break missingId;
      }

      id = R.id.imgCard;
      RoundCornerImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.titleCard;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemFilterBinding((ConstraintLayout) rootView, cardSelected, disIc, imgCard,
          titleCard, tvFreeTrial);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
