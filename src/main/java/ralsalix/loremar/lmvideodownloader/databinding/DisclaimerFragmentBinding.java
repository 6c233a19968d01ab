/*
 * Holds a layout's LinearLayout root and its two text views, gotit and text, found by id when
 * bound. Inflation feeds bind, which either builds the holder or throws with the resource name of
 * the first view it could not find.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class DisclaimerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotit;

  @NonNull
  public final TextView text;

  private DisclaimerFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView gotit,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.gotit = gotit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so a true attachToParent depends on a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.disclaimer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor. After the break, id names
    // the missing view; for example, it names text when gotit exists but text does not.
    missingId: {
      id = R.id.gotit;
      TextView gotit = ViewBindings.findChildViewById(rootView, id);
      if (gotit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DisclaimerFragmentBinding((LinearLayout) rootView, gotit, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
