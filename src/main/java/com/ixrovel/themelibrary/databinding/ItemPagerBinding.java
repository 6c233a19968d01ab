/*
 * Holds direct references to the views of the item_pager layout, so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id and throws a NullPointerException naming the first one that
 * is absent. If every child is found, it builds the binding through the private constructor, whose
 * fields are final.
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

public final class ItemPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pagerImg;

  @NonNull
  public final TextView pagerTitle;

  /**
   * This is the same object as the root view, because bind takes it from the root by cast rather
   * than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout selectedCard;

  @NonNull
  public final ImageView selectedImg;

  private ItemPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pagerImg,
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
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout params from
    // that parent, and attaching is done separately below. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view.
    // Lookups run in field order: if both pagerImg and selectedImg are absent, the message names
    // pagerImg.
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

      // This cast runs after two lookups, so a missing pagerImg is reported before a root of the
      // wrong class would throw ClassCastException.
      ConstraintLayout selectedCard = (ConstraintLayout) rootView;

      id = R.id.selectedImg;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      return new ItemPagerBinding((ConstraintLayout) rootView, pagerImg, pagerTitle, selectedCard,
          selectedImg);
    }
    // For example, if pagerTitle is absent, the lookup for pagerImg succeeds and the next one
    // returns null. id still holds R.id.pagerTitle, so the message ends with the resource name
    // id/pagerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
