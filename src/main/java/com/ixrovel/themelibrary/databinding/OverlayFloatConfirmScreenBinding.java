/*
 * Wraps the overlay_float_confirm_screen layout, a LinearLayout root holding one TextView and two
 * Buttons. The public inflate methods create the tree and delegate to bind. bind resolves each
 * child by id in turn and only then calls the private constructor, so the fields are set once and
 * are all non-null.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class OverlayFloatConfirmScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * enjoyyes and notreally are looked up as Button, so a view with that id of an unrelated class
   * fails the cast at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button enjoyyes;

  @NonNull
  public final Button notreally;

  private OverlayFloatConfirmScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull Button enjoyyes, @NonNull Button notreally) {
    this.rootView = rootView;
    this.content = content;
    this.enjoyyes = enjoyyes;
    this.notreally = notreally;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayFloatConfirmScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayFloatConfirmScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the addView below is the single place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.overlay_float_confirm_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayFloatConfirmScreenBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw at its
    // end; the views found stay local to the block.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enjoyyes;
      Button enjoyyes = ViewBindings.findChildViewById(rootView, id);
      if (enjoyyes == null) {
        break missingId;
      }

      id = R.id.notreally;
      Button notreally = ViewBindings.findChildViewById(rootView, id);
      if (notreally == null) {
        break missingId;
      }

      return new OverlayFloatConfirmScreenBinding((LinearLayout) rootView, content, enjoyyes,
          notreally);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
