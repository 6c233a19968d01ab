/*
 * Wraps an inflated premium_sku_fragment_new view tree whose root is a ScrollView, and exposes its
 * two sections as nested bindings. Both inflate overloads end in bind. bind finds the bottomView
 * child and then the topHeaderView child under the root, binds each into its own binding, and only
 * then builds the instance. A returned binding therefore always holds both sections.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class PremiumSkuFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NewViewIapBillingBottomItemBinding bottomView;

  @NonNull
  public final NewViewIapBillingTopHeaderItemBinding topHeaderView;

  /**
   * Private, so every instance comes from bind, which has already found and bound both sections.
   */
  private PremiumSkuFragmentNewBinding(@NonNull ScrollView rootView,
      @NonNull NewViewIapBillingBottomItemBinding bottomView,
      @NonNull NewViewIapBillingTopHeaderItemBinding topHeaderView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.topHeaderView = topHeaderView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSkuFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it only supplies layout params; adding the
   * view is left to attachToParent. With attachToParent true, a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static PremiumSkuFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_sku_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumSkuFragmentNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups run in field order. For example, if bottomView is found but topHeaderView is not, id
    // still holds the topHeaderView id when the break fires, so the message names that one. Each
    // nested bind can also throw for a view missing inside its own section.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      NewViewIapBillingBottomItemBinding binding_bottomView = NewViewIapBillingBottomItemBinding.bind(bottomView);

      id = R.id.topHeaderView;
      View topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }
      NewViewIapBillingTopHeaderItemBinding binding_topHeaderView = NewViewIapBillingTopHeaderItemBinding.bind(topHeaderView);

      // Throws ClassCastException if rootView is not a ScrollView.
      return new PremiumSkuFragmentNewBinding((ScrollView) rootView, binding_bottomView,
          binding_topHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
