/*
 * Gives typed access to a confirmation layout with a LinearLayout root and six required children:
 * two images, a text, two buttons and a holder layout. Callers either inflate it, which creates
 * the tree and delegates to bind, or bind a tree that already exists. bind resolves each child by
 * id in a fixed order and stops at the first one missing, so an instance exists only when all six
 * were found.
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

import com.ixrovel.themelibrary.R;

public final class EnjoyConfirmScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomholder;

  @NonNull
  public final ImageView cancelLayerButtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button enjoyyes;

  @NonNull
  public final Button notreally;

  @NonNull
  public final ImageView smile;

  private EnjoyConfirmScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomholder, @NonNull ImageView cancelLayerButtn,
      @NonNull TextView content, @NonNull Button enjoyyes, @NonNull Button notreally,
      @NonNull ImageView smile) {
    this.rootView = rootView;
    this.bottomholder = bottomholder;
    this.cancelLayerButtn = cancelLayerButtn;
    this.content = content;
    this.enjoyyes = enjoyyes;
    this.notreally = notreally;
    this.smile = smile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnjoyConfirmScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnjoyConfirmScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets its layout params apply and keeps the returned
    // root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.enjoy_confirm_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnjoyConfirmScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // id is assigned at the very start of the block, so it always holds a real resource id when
    // the code after the block reads it.
    missingId: {
      id = R.id.bottomholder;
      LinearLayout bottomholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomholder == null) {
        break missingId;
      }

      id = R.id.cancelLayerButtn;
      ImageView cancelLayerButtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayerButtn == null) {
        break missingId;
      }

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

      // With bottomholder through enjoyyes present and notreally absent, this fifth check breaks
      // out and the message ends in id/notreally; smile is never looked up.
      id = R.id.notreally;
      Button notreally = ViewBindings.findChildViewById(rootView, id);
      if (notreally == null) {
        break missingId;
      }

      id = R.id.smile;
      ImageView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view error.
      return new EnjoyConfirmScreenBinding((LinearLayout) rootView, bottomholder, cancelLayerButtn,
          content, enjoyyes, notreally, smile);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
