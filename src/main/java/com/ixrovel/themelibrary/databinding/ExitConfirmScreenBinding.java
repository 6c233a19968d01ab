/*
 * Gives typed access to the three child views of the exit_confirm_screen layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * the TextView and the two Buttons by ID and builds the binding only if all three exist; otherwise
 * it throws with the resource name of the first missing ID.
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

/**
 * ExitConfirmScreenBinding class
 */
public final class ExitConfirmScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button enjoyyes;

  @NonNull
  public final Button notreally;

  /**
   * Private, so the only way to get an instance is through bind, after all lookups have passed.
   */
  private ExitConfirmScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull Button enjoyyes, @NonNull Button notreally) {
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
  public static ExitConfirmScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitConfirmScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and, if requested, added to parent afterwards, so the
    // returned root is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.exit_confirm_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitConfirmScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order content, enjoyyes, notreally; if both buttons were absent, only
    // enjoyyes would be reported, because the block exits at the first failure.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ExitConfirmScreenBinding((LinearLayout) rootView, content, enjoyyes, notreally);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
