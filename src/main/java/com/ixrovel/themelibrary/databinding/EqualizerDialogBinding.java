/*
 * Binds the equalizer dialog layout, a RelativeLayout root with eighteen required children, to
 * typed fields: seven seek bars, five text views paired by name with the frequency bars, a switch,
 * a spinner, a preset list, a cancel image and two layout holders. inflate creates the tree and
 * delegates to bind. bind looks each child up by id in a fixed sequence and builds the instance
 * only when all are present; otherwise it throws, naming the first absent id. Nothing here sets
 * listeners or values; the fields only hand the views to calling code.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class EqualizerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar bassSheekbar;

  @NonNull
  public final ImageView cancel;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must declare that widget at this id, or
   * bind fails with ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final SwitchCompat checkBoxCustomized;

  @NonNull
  public final FrameLayout disableViewHolder;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvPresets;

  /**
   * Five seek bars named by frequency, each with a TextView of matching name further down; the
   * binding does not link them, so keeping a bar and its text in step is up to the calling code.
   */
  @NonNull
  public final SeekBar sheekbar14000Hz;

  @NonNull
  public final SeekBar sheekbar230Hz;

  @NonNull
  public final SeekBar sheekbar3600Hz;

  @NonNull
  public final SeekBar sheekbar60Hz;

  @NonNull
  public final SeekBar sheekbar910Hz;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvSheekbar14000Hz;

  @NonNull
  public final TextView tvSheekbar230Hz;

  @NonNull
  public final TextView tvSheekbar3600Hz;

  @NonNull
  public final TextView tvSheekbar60Hz;

  @NonNull
  public final TextView tvSheekbar910Hz;

  @NonNull
  public final SeekBar virtualizerSheekbar;

  /**
   * Private and reached only from bind, which passes every view already checked non-null; the
   * parameter order must match the argument order in bind, since many parameters share a type and
   * a swap would still compile.
   */
  private EqualizerDialogBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar bassSheekbar,
      @NonNull ImageView cancel, @NonNull SwitchCompat checkBoxCustomized,
      @NonNull FrameLayout disableViewHolder, @NonNull RecyclerView rvPresets,
      @NonNull SeekBar sheekbar14000Hz, @NonNull SeekBar sheekbar230Hz,
      @NonNull SeekBar sheekbar3600Hz, @NonNull SeekBar sheekbar60Hz,
      @NonNull SeekBar sheekbar910Hz, @NonNull Spinner spinner1, @NonNull RelativeLayout title,
      @NonNull TextView tvSheekbar14000Hz, @NonNull TextView tvSheekbar230Hz,
      @NonNull TextView tvSheekbar3600Hz, @NonNull TextView tvSheekbar60Hz,
      @NonNull TextView tvSheekbar910Hz, @NonNull SeekBar virtualizerSheekbar) {
    this.rootView = rootView;
    this.bassSheekbar = bassSheekbar;
    this.cancel = cancel;
    this.checkBoxCustomized = checkBoxCustomized;
    this.disableViewHolder = disableViewHolder;
    this.rvPresets = rvPresets;
    this.sheekbar14000Hz = sheekbar14000Hz;
    this.sheekbar230Hz = sheekbar230Hz;
    this.sheekbar3600Hz = sheekbar3600Hz;
    this.sheekbar60Hz = sheekbar60Hz;
    this.sheekbar910Hz = sheekbar910Hz;
    this.spinner1 = spinner1;
    this.title = title;
    this.tvSheekbar14000Hz = tvSheekbar14000Hz;
    this.tvSheekbar230Hz = tvSheekbar230Hz;
    this.tvSheekbar3600Hz = tvSheekbar3600Hz;
    this.tvSheekbar60Hz = tvSheekbar60Hz;
    this.tvSheekbar910Hz = tvSheekbar910Hz;
    this.virtualizerSheekbar = virtualizerSheekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqualizerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqualizerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; the parent only supplies layout params unless attachToParent
    // asks for the explicit addView.
    View root = inflater.inflate(R.layout.equalizer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqualizerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Eighteen lookups follow in a fixed order and the first null decides the message; a layout
    // lacking both spinner1 and tv_sheekbar60Hz reports spinner1, the eleventh check, since the
    // text view is only the sixteenth.
    missingId: {
      id = R.id.bass_sheekbar;
      SeekBar bassSheekbar = ViewBindings.findChildViewById(rootView, id);
      if (bassSheekbar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBoxCustomized;
      SwitchCompat checkBoxCustomized = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCustomized == null) {
        break missingId;
      }

      id = R.id.disableViewHolder;
      FrameLayout disableViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (disableViewHolder == null) {
        break missingId;
      }

      id = R.id.rv_presets;
      RecyclerView rvPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvPresets == null) {
        break missingId;
      }

      id = R.id.sheekbar14000Hz;
      SeekBar sheekbar14000Hz = ViewBindings.findChildViewById(rootView, id);
      if (sheekbar14000Hz == null) {
        break missingId;
      }

      id = R.id.sheekbar230Hz;
      SeekBar sheekbar230Hz = ViewBindings.findChildViewById(rootView, id);
      if (sheekbar230Hz == null) {
        break missingId;
      }

      id = R.id.sheekbar3600Hz;
      SeekBar sheekbar3600Hz = ViewBindings.findChildViewById(rootView, id);
      if (sheekbar3600Hz == null) {
        break missingId;
      }

      id = R.id.sheekbar60Hz;
      SeekBar sheekbar60Hz = ViewBindings.findChildViewById(rootView, id);
      if (sheekbar60Hz == null) {
        break missingId;
      }

      id = R.id.sheekbar910Hz;
      SeekBar sheekbar910Hz = ViewBindings.findChildViewById(rootView, id);
      if (sheekbar910Hz == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The five text views are checked after spinner1 and title, so if the only missing views are
      // text views, the earliest of them in this sequence is reported.
      id = R.id.tv_sheekbar14000Hz;
      TextView tvSheekbar14000Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvSheekbar14000Hz == null) {
        break missingId;
      }

      id = R.id.tv_sheekbar230Hz;
      TextView tvSheekbar230Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvSheekbar230Hz == null) {
        break missingId;
      }

      id = R.id.tv_sheekbar3600Hz;
      TextView tvSheekbar3600Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvSheekbar3600Hz == null) {
        break missingId;
      }

      id = R.id.tv_sheekbar60Hz;
      TextView tvSheekbar60Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvSheekbar60Hz == null) {
        break missingId;
      }

      id = R.id.tv_sheekbar910Hz;
      TextView tvSheekbar910Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvSheekbar910Hz == null) {
        break missingId;
      }

      id = R.id.virtualizer_sheekbar;
      SeekBar virtualizerSheekbar = ViewBindings.findChildViewById(rootView, id);
      if (virtualizerSheekbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // type passes all lookups and then fails with ClassCastException here.
      return new EqualizerDialogBinding((RelativeLayout) rootView, bassSheekbar, cancel,
          checkBoxCustomized, disableViewHolder, rvPresets, sheekbar14000Hz, sheekbar230Hz,
          sheekbar3600Hz, sheekbar60Hz, sheekbar910Hz, spinner1, title, tvSheekbar14000Hz,
          tvSheekbar230Hz, tvSheekbar3600Hz, tvSheekbar60Hz, tvSheekbar910Hz, virtualizerSheekbar);
    }
    // Reached only through a break, with id holding the resource id whose lookup returned null;
    // getResourceName turns it into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
