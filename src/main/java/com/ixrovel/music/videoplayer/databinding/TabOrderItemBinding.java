/*
 * Binds the tab_order_item layout, whose CardView root is also exposed as cardView, along with an
 * ImageView, a CustomRelativeLayout and a TextView found by id. inflate loads the layout and
 * passes its root to bind. bind casts the root first, then resolves the three children in order,
 * and returns a holder only when all of them exist. A missing child ends in a NullPointerException
 * naming the first absent id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class TabOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, because bind assigns the root itself rather than looking it up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final TextView text;

  private TabOrderItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView handle, @NonNull CustomRelativeLayout relativeLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.handle = handle;
    this.relativeLayout = relativeLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because attach true would return the parent instead of the CardView root
    // that bind casts.
    View root = inflater.inflate(R.layout.tab_order_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is set; a root that is not a CardView throws
      // ClassCastException here, ahead of every lookup. No break occurs before id is assigned, so
      // id is always set when the error path reads it.
      CardView cardView = (CardView) rootView;

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Uses the R.id.text constant that SplashPlayxBinding looks up as a LinearLayout; here the
      // field type requires a TextView, and a different view type under this id throws
      // ClassCastException.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TabOrderItemBinding((CardView) rootView, cardView, handle, relativeLayout, text);
    }
    // Resolves the failed id to a full name such as package:id/handle for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
