/*
 * Wraps the adfree_activity layout so callers reach its seven views through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required child by id, casts the root to CustomRelativeLayout and builds the immutable
 * holder. A missing child stops binding with a NullPointerException naming that id, and getRoot
 * returns the same root that was passed to bind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class AdfreeActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it stays private and is reached only through getRoot, while the
   * public fields are its children.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CustomRelativeLayout backText;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final LinearLayout firstlinear;

  @NonNull
  public final TextView freeTimeText;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final Button watchAdButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AdfreeActivityBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull CustomRelativeLayout backText,
      @NonNull TextView creationtime, @NonNull LinearLayout firstlinear,
      @NonNull TextView freeTimeText, @NonNull ImageView premium, @NonNull Button watchAdButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backText = backText;
    this.creationtime = creationtime;
    this.firstlinear = firstlinear;
    this.freeTimeText = freeTimeText;
    this.premium = premium;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdfreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a container; the
    // caller must add it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdfreeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns the layout root rather than the
    // parent. When attachToParent is true the root is added on the next lines, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adfree_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdfreeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow;
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first one: back_arrow before back_text, and so on down to watch_ad_button.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.back_text;
      CustomRelativeLayout backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.creationtime;
      TextView creationtime = ViewBindings.findChildViewById(rootView, id);
      if (creationtime == null) {
        break missingId;
      }

      id = R.id.firstlinear;
      LinearLayout firstlinear = ViewBindings.findChildViewById(rootView, id);
      if (firstlinear == null) {
        break missingId;
      }

      id = R.id.free_time_text;
      TextView freeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeText == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.watch_ad_button;
      Button watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CustomRelativeLayout; any other root
      // type fails here with ClassCastException, even after all children were found.
      return new AdfreeActivityBinding((CustomRelativeLayout) rootView, backArrow, backText,
          creationtime, firstlinear, freeTimeText, premium, watchAdButton);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
