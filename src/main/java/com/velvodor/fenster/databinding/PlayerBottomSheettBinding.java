/*
 * Wraps the inflated player bottom sheet layout in an object whose public final fields point
 * straight at its child views, so callers can read them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child by resource id in a fixed order and
 * builds the object only when every lookup succeeds. The root view itself is reused as abc rather
 * than looked up. If any child is missing, bind throws instead of returning a half-filled binding,
 * so every field holds a view once construction finishes.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

/**
 * Each binding stays tied to the one view tree it was built from; a new inflate or bind call
 * yields a separate instance with its own views.
 */
public final class PlayerBottomSheettBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which hands callers the layout's top view for
   * placing on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abRepeatDialog;

  /**
   * Same object as rootView: bind casts the root to fill this field, so changing abc's visibility
   * or children changes the whole sheet.
   */
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final LinearLayout backgrndplay;

  @NonNull
  public final TextView brightPercentage;

  @NonNull
  public final SeekBar brightnessSeekbar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout customizeSubtitle;

  @NonNull
  public final LinearLayout decoder;

  @NonNull
  public final LinearLayout dualAudio;

  @NonNull
  public final LinearLayout equalizer;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView icBgPlay;

  @NonNull
  public final ImageView icEqualizer;

  @NonNull
  public final ImageView icRepeat;

  @NonNull
  public final ImageView icc;

  @NonNull
  public final LinearLayout popUp;

  @NonNull
  public final LinearLayout properties;

  @NonNull
  public final LinearLayout repeatOption;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout sleepEqualizer;

  @NonNull
  public final LinearLayout switchToNative;

  @NonNull
  public final TextView volumePercentage;

  @NonNull
  public final SeekBar volumeSeekbar;

  /**
   * Private so bind is the only way to build an instance, which is what lets every field be marked
   * NonNull; the argument order must match the call in bind.
   */
  private PlayerBottomSheettBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout abRepeatDialog, @NonNull LinearLayout abc,
      @NonNull LinearLayout backgrndplay, @NonNull TextView brightPercentage,
      @NonNull SeekBar brightnessSeekbar, @NonNull ImageView cancel,
      @NonNull LinearLayout customizeSubtitle, @NonNull LinearLayout decoder,
      @NonNull LinearLayout dualAudio, @NonNull LinearLayout equalizer, @NonNull ImageView ic,
      @NonNull ImageView icBgPlay, @NonNull ImageView icEqualizer, @NonNull ImageView icRepeat,
      @NonNull ImageView icc, @NonNull LinearLayout popUp, @NonNull LinearLayout properties,
      @NonNull LinearLayout repeatOption, @NonNull ScrollView scrollView,
      @NonNull LinearLayout share, @NonNull LinearLayout sleepEqualizer,
      @NonNull LinearLayout switchToNative, @NonNull TextView volumePercentage,
      @NonNull SeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.abRepeatDialog = abRepeatDialog;
    this.abc = abc;
    this.backgrndplay = backgrndplay;
    this.brightPercentage = brightPercentage;
    this.brightnessSeekbar = brightnessSeekbar;
    this.cancel = cancel;
    this.customizeSubtitle = customizeSubtitle;
    this.decoder = decoder;
    this.dualAudio = dualAudio;
    this.equalizer = equalizer;
    this.ic = ic;
    this.icBgPlay = icBgPlay;
    this.icEqualizer = icEqualizer;
    this.icRepeat = icRepeat;
    this.icc = icc;
    this.popUp = popUp;
    this.properties = properties;
    this.repeatOption = repeatOption;
    this.scrollView = scrollView;
    this.share = share;
    this.sleepEqualizer = sleepEqualizer;
    this.switchToNative = switchToNative;
    this.volumePercentage = volumePercentage;
    this.volumeSeekbar = volumeSeekbar;
  }

  /**
   * Returns the view passed to bind, narrowed to LinearLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static PlayerBottomSheettBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static PlayerBottomSheettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching; parent is still given so the root receives layout
    // params fitted to it, and the view is added by hand below once inflation has returned.
    View root = inflater.inflate(R.layout.player_bottom_sheett, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing the exception is thrown while
    // the view is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one inflated by this class, such
   * as a view already in an activity layout.
   */
  @NonNull
  public static PlayerBottomSheettBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each failed lookup jumps to the end of this labeled block with id still set, so the code
    // after it can report that id; the return inside is the only way out on success.
    missingId: {
      // Lookups run in this fixed order, so with several views missing, the one reported is the
      // earliest here, e.g. ab_repeat_dialog before volume_seekbar.
      id = R.id.ab_repeat_dialog;
      LinearLayout abRepeatDialog = ViewBindings.findChildViewById(rootView, id);
      if (abRepeatDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the given root is not a
      // LinearLayout.
      LinearLayout abc = (LinearLayout) rootView;

      id = R.id.backgrndplay;
      LinearLayout backgrndplay = ViewBindings.findChildViewById(rootView, id);
      if (backgrndplay == null) {
        break missingId;
      }

      id = R.id.bright_percentage;
      TextView brightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (brightPercentage == null) {
        break missingId;
      }

      id = R.id.brightness_seekbar;
      SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.customizeSubtitle;
      LinearLayout customizeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customizeSubtitle == null) {
        break missingId;
      }

      id = R.id.decoder;
      LinearLayout decoder = ViewBindings.findChildViewById(rootView, id);
      if (decoder == null) {
        break missingId;
      }

      id = R.id.dual_audio;
      LinearLayout dualAudio = ViewBindings.findChildViewById(rootView, id);
      if (dualAudio == null) {
        break missingId;
      }

      id = R.id.equalizer;
      LinearLayout equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic_bg_play;
      ImageView icBgPlay = ViewBindings.findChildViewById(rootView, id);
      if (icBgPlay == null) {
        break missingId;
      }

      id = R.id.ic_equalizer;
      ImageView icEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (icEqualizer == null) {
        break missingId;
      }

      id = R.id.ic_repeat;
      ImageView icRepeat = ViewBindings.findChildViewById(rootView, id);
      if (icRepeat == null) {
        break missingId;
      }

      id = R.id.icc;
      ImageView icc = ViewBindings.findChildViewById(rootView, id);
      if (icc == null) {
        break missingId;
      }

      id = R.id.pop_up;
      LinearLayout popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      id = R.id.properties;
      LinearLayout properties = ViewBindings.findChildViewById(rootView, id);
      if (properties == null) {
        break missingId;
      }

      id = R.id.repeatOption;
      LinearLayout repeatOption = ViewBindings.findChildViewById(rootView, id);
      if (repeatOption == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sleep_equalizer;
      LinearLayout sleepEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (sleepEqualizer == null) {
        break missingId;
      }

      id = R.id.switch_to_native;
      LinearLayout switchToNative = ViewBindings.findChildViewById(rootView, id);
      if (switchToNative == null) {
        break missingId;
      }

      id = R.id.volume_percentage;
      TextView volumePercentage = ViewBindings.findChildViewById(rootView, id);
      if (volumePercentage == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and abc end up as the same
      // reference.
      return new PlayerBottomSheettBinding((LinearLayout) rootView, abRepeatDialog, abc,
          backgrndplay, brightPercentage, brightnessSeekbar, cancel, customizeSubtitle, decoder,
          dualAudio, equalizer, ic, icBgPlay, icEqualizer, icRepeat, icc, popUp, properties,
          repeatOption, scrollView, share, sleepEqualizer, switchToNative, volumePercentage,
          volumeSeekbar);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching only other exception types will not
    // stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
