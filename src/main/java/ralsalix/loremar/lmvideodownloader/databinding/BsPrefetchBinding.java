/*
 * Holds typed references to the LinearLayout root of R.layout.bs_prefetch and its two TextViews.
 * inflate hands the layout root to bind, which finds both views by id before the private
 * constructor runs.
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

public final class BsPrefetchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parser;

  @NonNull
  public final TextView txtHeading;

  private BsPrefetchBinding(@NonNull LinearLayout rootView, @NonNull TextView parser,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.parser = parser;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPrefetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPrefetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root rather than parent is bound. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.bs_prefetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPrefetchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // parser is looked up before txtHeading. If parser is missing, the error names R.id.parser
    // even when txtHeading is also absent.
    missingId: {
      id = R.id.parser;
      TextView parser = ViewBindings.findChildViewById(rootView, id);
      if (parser == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new BsPrefetchBinding((LinearLayout) rootView, parser, txtHeading);
    }
    // Only reached by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
