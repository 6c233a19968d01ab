/*
 * Holds typed references to the views of the new_view_iap_billing_bottom_item layout, whose root
 * is a ConstraintLayout. Either inflate overload loads the layout and hands its root to bind. bind
 * can also be called directly on a view that was already inflated. bind looks up fifteen child
 * views by id and builds the holder only when every one is found. If any is missing it throws a
 * NullPointerException naming that id, so a caller gets a complete object or an exception, never a
 * partly filled one.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a holder keeps pointing at the views it was bound with.
 */
public final class NewViewIapBillingBottomItemBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundll;

  @NonNull
  public final AppCompatTextView continuePack;

  @NonNull
  public final LinearLayout llPacksContainer;

  @NonNull
  public final TextView manageSub;

  @NonNull
  public final RecyclerView packRecyclerview;

  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * A ConstraintLayout nested inside the layout, found by its own id; it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout purchaseBtn;

  @NonNull
  public final TextView restore;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shine;

  @NonNull
  public final TextView subLink;

  @NonNull
  public final TextView termsCondition;

  @NonNull
  public final AppCompatTextView tvAutoReNew;

  @NonNull
  public final TextView tvFreeTrail;

  @NonNull
  public final TextView tvTermsUsageMsg;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private NewViewIapBillingBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundll, @NonNull AppCompatTextView continuePack,
      @NonNull LinearLayout llPacksContainer, @NonNull TextView manageSub,
      @NonNull RecyclerView packRecyclerview, @NonNull ProgressBar progressBarCyclic,
      @NonNull ConstraintLayout purchaseBtn, @NonNull TextView restore,
      @NonNull ScrollView scrollView, @NonNull View shine, @NonNull TextView subLink,
      @NonNull TextView termsCondition, @NonNull AppCompatTextView tvAutoReNew,
      @NonNull TextView tvFreeTrail, @NonNull TextView tvTermsUsageMsg) {
    this.rootView = rootView;
    this.backgroundll = backgroundll;
    this.continuePack = continuePack;
    this.llPacksContainer = llPacksContainer;
    this.manageSub = manageSub;
    this.packRecyclerview = packRecyclerview;
    this.progressBarCyclic = progressBarCyclic;
    this.purchaseBtn = purchaseBtn;
    this.restore = restore;
    this.scrollView = scrollView;
    this.shine = shine;
    this.subLink = subLink;
    this.termsCondition = termsCondition;
    this.tvAutoReNew = tvAutoReNew;
    this.tvFreeTrail = tvFreeTrail;
    this.tvTermsUsageMsg = tvTermsUsageMsg;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewViewIapBillingBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewViewIapBillingBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.new_view_iap_billing_bottom_item, parent, false);
    if (attachToParent) {
      // attachToParent is honoured here by a manual addView, so the view joins parent before bind
      // runs; bind works the same on attached and detached roots.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched in a fixed order, and the first id that yields null ends the search. For
   * example, if backgroundll and continue_pack are found but llPacksContainer is not, id holds
   * R.id.llPacksContainer at the break, that name is reported, and the later twelve ids are never
   * looked up.
   */
  @NonNull
  public static NewViewIapBillingBottomItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The block
    // cannot finish normally, because it ends in a return.
    missingId: {
      id = R.id.backgroundll;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type on assignment, so a view of another class under this id causes a ClassCastException
      // rather than a null.
      LinearLayout backgroundll = ViewBindings.findChildViewById(rootView, id);
      if (backgroundll == null) {
        break missingId;
      }

      id = R.id.continue_pack;
      AppCompatTextView continuePack = ViewBindings.findChildViewById(rootView, id);
      if (continuePack == null) {
        break missingId;
      }

      id = R.id.llPacksContainer;
      LinearLayout llPacksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPacksContainer == null) {
        break missingId;
      }

      id = R.id.manageSub;
      TextView manageSub = ViewBindings.findChildViewById(rootView, id);
      if (manageSub == null) {
        break missingId;
      }

      id = R.id.pack_recyclerview;
      RecyclerView packRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packRecyclerview == null) {
        break missingId;
      }

      id = R.id.progressBarCyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.purchase_btn;
      ConstraintLayout purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.subLink;
      TextView subLink = ViewBindings.findChildViewById(rootView, id);
      if (subLink == null) {
        break missingId;
      }

      id = R.id.termsCondition;
      TextView termsCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsCondition == null) {
        break missingId;
      }

      id = R.id.tvAutoReNew;
      AppCompatTextView tvAutoReNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReNew == null) {
        break missingId;
      }

      id = R.id.tvFreeTrail;
      TextView tvFreeTrail = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrail == null) {
        break missingId;
      }

      id = R.id.tvTermsUsageMsg;
      TextView tvTermsUsageMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsUsageMsg == null) {
        break missingId;
      }

      // This cast requires the view given to bind to be a ConstraintLayout; any other root type
      // fails here, after all fifteen lookups have succeeded.
      return new NewViewIapBillingBottomItemBinding((ConstraintLayout) rootView, backgroundll,
          continuePack, llPacksContainer, manageSub, packRecyclerview, progressBarCyclic,
          purchaseBtn, restore, scrollView, shine, subLink, termsCondition, tvAutoReNew,
          tvFreeTrail, tvTermsUsageMsg);
    }
    // Reached only through a break, with id set to the first id that was not found.
    // getResourceName turns that number into its package:type/name form, so the message shows the
    // layout's id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers never need
    // a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
