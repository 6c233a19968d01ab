/*
 * Binds the testing_layout resource, a LinearLayout root with two TextViews, queuetextview and
 * save. inflate builds the view tree and hands it to bind. bind resolves each child once and
 * stores it in a final field for direct access.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class TestingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queuetextview;

  @NonNull
  public final TextView save;

  private TestingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView queuetextview,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.queuetextview = queuetextview;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. With attachToParent true
    // the add is done by hand, and a null parent would then fail.
    View root = inflater.inflate(R.layout.testing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestingLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Children are checked in order, and id is overwritten before each lookup. When a view is
    // absent, the exception names the first missing one, e.g. save when only queuetextview is
    // found.
    missingId: {
      id = R.id.queuetextview;
      TextView queuetextview = ViewBindings.findChildViewById(rootView, id);
      if (queuetextview == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new TestingLayoutBinding((LinearLayout) rootView, queuetextview, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
