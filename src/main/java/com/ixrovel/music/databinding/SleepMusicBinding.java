/*
 * Binds the sleep_music layout into typed fields: a LinearLayout holding a SeekBar, a
 * SwitchCompat, save and cancel Buttons, a divider View, a nested LinearLayout and several
 * TextViews. Either inflate overload builds the tree and passes its root to bind. bind fetches
 * twelve children by id in a fixed order and returns a binding only when all are present. The
 * first absent id ends the lookup and is reported by resource name in a NullPointerException, so
 * later ids are not checked in that case.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class SleepMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final TextView disable;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView minut;

  @NonNull
  public final Button save;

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
  public final SwitchCompat timerOnOff;

  private SleepMusicBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull View devider, @NonNull TextView disable, @NonNull LinearLayout linearLayout2,
      @NonNull TextView minut, @NonNull Button save, @NonNull TextView sleepMin,
      @NonNull TextView sleepMine, @NonNull SeekBar sleepSheekbar, @NonNull TextView sleepT,
      @NonNull TextView sleepText, @NonNull SwitchCompat timerOnOff) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.devider = devider;
    this.disable = disable;
    this.linearLayout2 = linearLayout2;
    this.minut = minut;
    this.save = save;
    this.sleepMin = sleepMin;
    this.sleepMine = sleepMine;
    this.sleepSheekbar = sleepSheekbar;
    this.sleepT = sleepT;
    this.sleepText = sleepText;
    this.timerOnOff = timerOnOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout params from it, but with attachToRoot false.
    // Attaching, if requested, happens in the addView call, which throws on a null parent.
    View root = inflater.inflate(R.layout.sleep_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepMusicBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress. For example, if cancel, devider and disable exist but
    // linearLayout2 does not, the exception message carries the resource name for
    // R.id.linearLayout2.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.devider;
      // Fetched as a generic View, so any view type carrying this id passes the check.
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.disable;
      TextView disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.minut;
      TextView minut = ViewBindings.findChildViewById(rootView, id);
      if (minut == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      id = R.id.timer_on_off;
      SwitchCompat timerOnOff = ViewBindings.findChildViewById(rootView, id);
      if (timerOnOff == null) {
        break missingId;
      }

      // All twelve lookups passed. The cast requires the root to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-id error.
      return new SleepMusicBinding((LinearLayout) rootView, cancel, devider, disable, linearLayout2,
          minut, save, sleepMin, sleepMine, sleepSheekbar, sleepT, sleepText, timerOnOff);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
