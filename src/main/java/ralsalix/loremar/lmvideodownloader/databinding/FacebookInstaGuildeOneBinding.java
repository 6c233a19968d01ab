/*
 * Binds a layout whose root is a LinearLayout to a checkbox, a confirming button and a heading
 * text. inflate either leaves the view detached or adds it to the given parent, and then calls
 * bind. bind finds each of the three children by id and throws if any is absent. The caller reads
 * the checkbox state and wires the button through the public fields.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class FacebookInstaGuildeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox donotshowagain;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView txtHeading;

  private FacebookInstaGuildeOneBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox donotshowagain, @NonNull Button positiveButton,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.donotshowagain = donotshowagain;
    this.positiveButton = positiveButton;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookInstaGuildeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookInstaGuildeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done by the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.facebook_insta_guilde_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookInstaGuildeOneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The labelled block lets each null check jump to the shared error path with id set to the
    // view that failed.
    missingId: {
      id = R.id.donotshowagain;
      CheckBox donotshowagain = ViewBindings.findChildViewById(rootView, id);
      if (donotshowagain == null) {
        break missingId;
      }

      // The resource id is positive_button while the field is positiveButton. The lookup depends
      // only on the id, so renaming the Java field does not affect it.
      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of any other
      // type.
      return new FacebookInstaGuildeOneBinding((LinearLayout) rootView, donotshowagain,
          positiveButton, txtHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
