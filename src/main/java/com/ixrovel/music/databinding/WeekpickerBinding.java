/*
 * Binds a picker layout whose LinearLayout root holds two buttons with ids cancel and set, and a
 * VerticalTextSpinner with id weeks. The inflate overloads produce the root, and bind looks up the
 * three children in that order, constructing the binding only when all exist. The class only holds
 * references; callers wire behaviour through the public fields.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.music.VerticalTextSpinner;

public final class WeekpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button set;

  @NonNull
  public final VerticalTextSpinner weeks;

  /**
   * Private, so each instance passes through bind's null checks first.
   */
  private WeekpickerBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button set, @NonNull VerticalTextSpinner weeks) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.set = set;
    this.weeks = weeks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the picker root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the picker root itself; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.weekpicker, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekpickerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.set;
      Button set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.weeks;
      VerticalTextSpinner weeks = ViewBindings.findChildViewById(rootView, id);
      if (weeks == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException otherwise.
      return new WeekpickerBinding((LinearLayout) rootView, cancel, set, weeks);
    }
    // Only a break reaches this point, so id names the first of cancel, set and weeks that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
