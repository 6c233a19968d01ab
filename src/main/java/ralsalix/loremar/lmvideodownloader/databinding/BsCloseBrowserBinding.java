/*
 * Holds typed references to the LinearLayout root of R.layout.bs_close_browser and its four
 * children: an ImageView, two Buttons and a TextView. Both inflate methods end in bind, which
 * looks up each id in turn and only then calls the private constructor, so a binding never has a
 * null field.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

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

import ralsalix.loremar.lmvideodownloader.R;

public final class BsCloseBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsCancel;

  @NonNull
  public final Button no;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView txtHeading;

  private BsCloseBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView bsCancel,
      @NonNull Button no, @NonNull Button ok, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.bsCancel = bsCancel;
    this.no = no;
    this.ok = ok;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsCloseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsCloseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.bs_close_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsCloseBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is bs_cancel, no, ok, txtHeading. The first id not found stays in id and is
    // named by the exception.
    missingId: {
      id = R.id.bs_cancel;
      ImageView bsCancel = ViewBindings.findChildViewById(rootView, id);
      if (bsCancel == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BsCloseBrowserBinding((LinearLayout) rootView, bsCancel, no, ok, txtHeading);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
