/*
 * Maps the status_saver_ad_fragment layout to typed fields: two text views and an inner
 * LinearLayout named item, below a LinearLayout root. inflate builds the tree and bind checks the
 * three ids in order, constructing the object only when all are found.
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

public final class StatusSaverAdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView buttonText;

  /**
   * A nested LinearLayout distinct from rootView. The lookup for item searches below the root, so
   * the root's own id does not satisfy it.
   */
  @NonNull
  public final LinearLayout item;

  private StatusSaverAdFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView adText,
      @NonNull TextView buttonText, @NonNull LinearLayout item) {
    this.rootView = rootView;
    this.adText = adText;
    this.buttonText = buttonText;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusSaverAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusSaverAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added to parent by hand, so
    // parent must be non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.status_saver_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusSaverAdFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Reached only after adText, buttonText and item all resolved; the cast requires the layout
      // root to be a LinearLayout.
      return new StatusSaverAdFragmentBinding((LinearLayout) rootView, adText, buttonText, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
