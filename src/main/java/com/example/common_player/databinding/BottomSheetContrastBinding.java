/*
 * Gives typed access to the views of the bottom_sheet_contrast layout through final fields set
 * once in the private constructor. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up six required children by ID in a fixed order and builds the holder only if
 * every lookup succeeds. The first missing child ends the search and raises a NullPointerException
 * naming that view's resource. bind also casts the root to ConstraintLayout, so a layout with a
 * different root type fails with a ClassCastException.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;

public final class BottomSheetContrastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView cardRv;

  @NonNull
  public final FrameLayout nativeAdContainerFilter;

  @NonNull
  public final SwitchCompat switchApplyToAll;

  @NonNull
  public final TextView tvApplyToAll;

  @NonNull
  public final TextView tvTrialEnds;

  private BottomSheetContrastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView cardRv, @NonNull FrameLayout nativeAdContainerFilter,
      @NonNull SwitchCompat switchApplyToAll, @NonNull TextView tvApplyToAll,
      @NonNull TextView tvTrialEnds) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardRv = cardRv;
    this.nativeAdContainerFilter = nativeAdContainerFilter;
    this.switchApplyToAll = switchApplyToAll;
    this.tvApplyToAll = tvApplyToAll;
    this.tvTrialEnds = tvTrialEnds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps root as the inflated layout root rather than
    // the parent, which bind needs. parent is still passed so the layout params come from it.
    View root = inflater.inflate(R.layout.bottom_sheet_contrast, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContrastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which the code after the block reports.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardRv;
      RecyclerView cardRv = ViewBindings.findChildViewById(rootView, id);
      if (cardRv == null) {
        break missingId;
      }

      id = R.id.native_ad_container_filter;
      FrameLayout nativeAdContainerFilter = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerFilter == null) {
        break missingId;
      }

      id = R.id.switch_apply_to_all;
      SwitchCompat switchApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (switchApplyToAll == null) {
        break missingId;
      }

      id = R.id.tv_apply_to_all;
      TextView tvApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyToAll == null) {
        break missingId;
      }

      id = R.id.tv_trial_ends;
      TextView tvTrialEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialEnds == null) {
        break missingId;
      }

      return new BottomSheetContrastBinding((ConstraintLayout) rootView, cancel, cardRv,
          nativeAdContainerFilter, switchApplyToAll, tvApplyToAll, tvTrialEnds);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
