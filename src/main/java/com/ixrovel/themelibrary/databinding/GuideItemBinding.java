/*
 * Binds guide_item, a ConstraintLayout page holding a pager image, a pager title and a second
 * image. inflate builds the tree and delegates to bind, which resolves the three children and
 * reuses the root as selectedCard. As a result, getRoot and selectedCard refer to the same view.
 */
package com.ixrovel.themelibrary.databinding;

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

import com.ixrovel.themelibrary.R;

public final class GuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pagerImg;

  @NonNull
  public final TextView pagerTitle;

  @NonNull
  public final ConstraintLayout selectedCard;

  @NonNull
  public final ImageView selectedImg;

  private GuideItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pagerImg,
      @NonNull TextView pagerTitle, @NonNull ConstraintLayout selectedCard,
      @NonNull ImageView selectedImg) {
    this.rootView = rootView;
    this.pagerImg = pagerImg;
    this.pagerTitle = pagerTitle;
    this.selectedCard = selectedCard;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, the addView below attaches the view and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run as pagerImg, pagerTitle, then selectedImg. If pagerTitle and selectedImg are
    // both missing, only pagerTitle is named.
    missingId: {
      id = R.id.pagerImg;
      ImageView pagerImg = ViewBindings.findChildViewById(rootView, id);
      if (pagerImg == null) {
        break missingId;
      }

      id = R.id.pagerTitle;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      // Taken from the root because the child lookups never test the root's own id. This cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout selectedCard = (ConstraintLayout) rootView;

      id = R.id.selectedImg;
      // An existing selectedImg view that is not an ImageView throws ClassCastException on this
      // assignment.
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      return new GuideItemBinding((ConstraintLayout) rootView, pagerImg, pagerTitle, selectedCard,
          selectedImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
