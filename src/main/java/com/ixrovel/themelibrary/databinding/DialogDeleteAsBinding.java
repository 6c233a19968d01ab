/*
 * Binds the delete dialog layout, whose root is a CustomRelativeLayout. The root holds the body, a
 * title and two clickable TextViews for the negative and positive choices. inflate loads the
 * layout and passes it to bind. bind looks up the four children in order, takes dialogHolder from
 * the root itself, and builds the holder only when all are found. Callers set texts and click
 * listeners through the public fields.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class DialogDeleteAsBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView dialogBody;

  /**
   * Same object as getRoot(), not a separate nested view.
   */
  @NonNull
  public final CustomRelativeLayout dialogHolder;

  @NonNull
  public final TextView negativeClick;

  @NonNull
  public final TextView positiveClick;

  @NonNull
  public final TextView ttle;

  private DialogDeleteAsBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView dialogBody, @NonNull CustomRelativeLayout dialogHolder,
      @NonNull TextView negativeClick, @NonNull TextView positiveClick, @NonNull TextView ttle) {
    this.rootView = rootView;
    this.dialogBody = dialogBody;
    this.dialogHolder = dialogHolder;
    this.negativeClick = negativeClick;
    this.positiveClick = positiveClick;
    this.ttle = ttle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and break to the throw. For example, a layout lacking both
    // negative_click and ttle reports negative_click, since it is checked first.
    missingId: {
      id = R.id.dialog_body;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its id is never checked. A root of another type
      // throws ClassCastException here, after only the body lookup.
      CustomRelativeLayout dialogHolder = (CustomRelativeLayout) rootView;

      id = R.id.negative_click;
      TextView negativeClick = ViewBindings.findChildViewById(rootView, id);
      if (negativeClick == null) {
        break missingId;
      }

      id = R.id.positive_click;
      TextView positiveClick = ViewBindings.findChildViewById(rootView, id);
      if (positiveClick == null) {
        break missingId;
      }

      id = R.id.ttle;
      TextView ttle = ViewBindings.findChildViewById(rootView, id);
      if (ttle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and dialogHolder are the same instance.
      return new DialogDeleteAsBinding((CustomRelativeLayout) rootView, dialogBody, dialogHolder,
          negativeClick, positiveClick, ttle);
    }
    // Reached only via break; id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
