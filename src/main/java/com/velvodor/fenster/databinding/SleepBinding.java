/*
 * Holds the root LinearLayout of the sleep layout and twelve child views as final fields, so
 * calling code reaches the buttons, the check box, the seek bar and the text and image views
 * without repeated ID lookups. inflate creates the view tree and delegates to bind. bind resolves
 * the children one after another and either returns a complete instance or throws naming the first
 * view it could not find.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class SleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView sleepMin;

  @NonNull
  public final TextView sleepMine;

  @NonNull
  public final SeekBar sleepSheekbar;

  @NonNull
  public final TextView sleepT;

  @NonNull
  public final TextView sleepText;

  @NonNull
  public final TextView sleepText1;

  @NonNull
  public final ImageView time;

  /**
   * Private and reached only from bind, so every field is known to be non-null and is assigned
   * exactly once.
   */
  private SleepBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull CheckBox checkbox, @NonNull LinearLayout linearLayout, @NonNull Button ok,
      @NonNull Button reset, @NonNull TextView sleepMin, @NonNull TextView sleepMine,
      @NonNull SeekBar sleepSheekbar, @NonNull TextView sleepT, @NonNull TextView sleepText,
      @NonNull TextView sleepText1, @NonNull ImageView time) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.linearLayout = linearLayout;
    this.ok = ok;
    this.reset = reset;
    this.sleepMin = sleepMin;
    this.sleepMine = sleepMine;
    this.sleepSheekbar = sleepSheekbar;
    this.sleepT = sleepT;
    this.sleepText = sleepText;
    this.sleepText1 = sleepText1;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachment is done by hand.
    // The returned root is therefore the inflated view rather than the parent. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Any null result breaks out of the labeled block with id
    // still set, so the message below names the failing view. Lookups run in field order, and none
    // after the first failure are attempted.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sleep_min;
      TextView sleepMin = ViewBindings.findChildViewById(rootView, id);
      if (sleepMin == null) {
        break missingId;
      }

      id = R.id.sleep_mine;
      TextView sleepMine = ViewBindings.findChildViewById(rootView, id);
      if (sleepMine == null) {
        break missingId;
      }

      id = R.id.sleep_sheekbar;
      SeekBar sleepSheekbar = ViewBindings.findChildViewById(rootView, id);
      if (sleepSheekbar == null) {
        break missingId;
      }

      id = R.id.sleepT;
      TextView sleepT = ViewBindings.findChildViewById(rootView, id);
      if (sleepT == null) {
        break missingId;
      }

      id = R.id.sleepText;
      TextView sleepText = ViewBindings.findChildViewById(rootView, id);
      if (sleepText == null) {
        break missingId;
      }

      // sleepText1 is bound to the view with ID sleep_text. The field sleepText holds the view
      // with the different ID sleepText, so the two fields refer to two separate views.
      id = R.id.sleep_text;
      TextView sleepText1 = ViewBindings.findChildViewById(rootView, id);
      if (sleepText1 == null) {
        break missingId;
      }

      id = R.id.time;
      ImageView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve children are found, so a mismatched
      // root fails here with a ClassCastException.
      return new SleepBinding((LinearLayout) rootView, cancel, checkbox, linearLayout, ok, reset,
          sleepMin, sleepMine, sleepSheekbar, sleepT, sleepText, sleepText1, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
