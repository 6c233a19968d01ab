/*
 * Binds the fragment_equalizer layout, whose root must be a LinearLayout, to 27 required child
 * views: two Croller, five VerticalSeekBar, five VerticalSeekBarWrapper, five TextView, one
 * RecyclerView and nine LinearLayout. inflate loads the layout and passes the root to bind. bind
 * looks each child up by id in a fixed order and builds the binding only when every one is found;
 * otherwise it throws, naming the first missing id. After construction every field is final and
 * set, so callers can use them without null checks.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.ixrovel.music.R;
import com.sdsmdg.harjot.crollerTest.Croller;

public final class FragmentEqualizerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the very view that inflate loaded or that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bassboost and vertualize share the Croller type but are bound to distinct ids. Swapping their
   * ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final Croller bassboost;

  @NonNull
  public final LinearLayout crollerholder;

  /**
   * Required like every other child, so a layout without this id makes bind throw.
   */
  @NonNull
  public final LinearLayout disableView;

  /**
   * Each of the five VerticalSeekBar fields is matched only by id. Nothing here checks the
   * frequency in a field name against any value.
   */
  @NonNull
  public final VerticalSeekBar equalizer130Hz;

  @NonNull
  public final LinearLayout equalizer130HzLayout;

  @NonNull
  public final VerticalSeekBar equalizer2kHz;

  @NonNull
  public final LinearLayout equalizer2kHzHzLayout;

  @NonNull
  public final VerticalSeekBar equalizer320Hz;

  @NonNull
  public final LinearLayout equalizer350HzLayout;

  @NonNull
  public final VerticalSeekBar equalizer50Hz;

  @NonNull
  public final LinearLayout equalizer50HzLayout;

  @NonNull
  public final VerticalSeekBar equalizer800Hz;

  @NonNull
  public final LinearLayout equalizer800HzLayout;

  @NonNull
  public final LinearLayout equalizerLinearLayout;

  /**
   * The five numbered wrappers are looked up in ascending order, 1 through 5, after
   * equalizerLinearLayout and before tabRv.
   */
  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer1;

  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer2;

  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer3;

  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer4;

  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer5;

  /**
   * Bound from R.id.tab_rv. The field name is spelled differently from the id, so a text search
   * for one will not find the other.
   */
  @NonNull
  public final RecyclerView tabRv;

  /**
   * The five TextViews ending in Gain are looked up one after another, just before textholder.
   */
  @NonNull
  public final TextView text130HzGain;

  @NonNull
  public final TextView text2kHzGain;

  @NonNull
  public final TextView text320HzGain;

  @NonNull
  public final TextView text50HzGain;

  @NonNull
  public final TextView text800HzGain;

  @NonNull
  public final LinearLayout textholder;

  @NonNull
  public final Croller vertualize;

  /**
   * Takes the root plus 27 views in the same order as the final call in bind. It is private so a
   * binding only comes from bind, where every argument has already been checked for null.
   */
  private FragmentEqualizerBinding(@NonNull LinearLayout rootView, @NonNull Croller bassboost,
      @NonNull LinearLayout crollerholder, @NonNull LinearLayout disableView,
      @NonNull VerticalSeekBar equalizer130Hz, @NonNull LinearLayout equalizer130HzLayout,
      @NonNull VerticalSeekBar equalizer2kHz, @NonNull LinearLayout equalizer2kHzHzLayout,
      @NonNull VerticalSeekBar equalizer320Hz, @NonNull LinearLayout equalizer350HzLayout,
      @NonNull VerticalSeekBar equalizer50Hz, @NonNull LinearLayout equalizer50HzLayout,
      @NonNull VerticalSeekBar equalizer800Hz, @NonNull LinearLayout equalizer800HzLayout,
      @NonNull LinearLayout equalizerLinearLayout,
      @NonNull VerticalSeekBarWrapper seekBarContainer1,
      @NonNull VerticalSeekBarWrapper seekBarContainer2,
      @NonNull VerticalSeekBarWrapper seekBarContainer3,
      @NonNull VerticalSeekBarWrapper seekBarContainer4,
      @NonNull VerticalSeekBarWrapper seekBarContainer5, @NonNull RecyclerView tabRv,
      @NonNull TextView text130HzGain, @NonNull TextView text2kHzGain,
      @NonNull TextView text320HzGain, @NonNull TextView text50HzGain,
      @NonNull TextView text800HzGain, @NonNull LinearLayout textholder,
      @NonNull Croller vertualize) {
    this.rootView = rootView;
    this.bassboost = bassboost;
    this.crollerholder = crollerholder;
    this.disableView = disableView;
    this.equalizer130Hz = equalizer130Hz;
    this.equalizer130HzLayout = equalizer130HzLayout;
    this.equalizer2kHz = equalizer2kHz;
    this.equalizer2kHzHzLayout = equalizer2kHzHzLayout;
    this.equalizer320Hz = equalizer320Hz;
    this.equalizer350HzLayout = equalizer350HzLayout;
    this.equalizer50Hz = equalizer50Hz;
    this.equalizer50HzLayout = equalizer50HzLayout;
    this.equalizer800Hz = equalizer800Hz;
    this.equalizer800HzLayout = equalizer800HzLayout;
    this.equalizerLinearLayout = equalizerLinearLayout;
    this.seekBarContainer1 = seekBarContainer1;
    this.seekBarContainer2 = seekBarContainer2;
    this.seekBarContainer3 = seekBarContainer3;
    this.seekBarContainer4 = seekBarContainer4;
    this.seekBarContainer5 = seekBarContainer5;
    this.tabRv = tabRv;
    this.text130HzGain = text130HzGain;
    this.text2kHzGain = text2kHzGain;
    this.text320HzGain = text320HzGain;
    this.text50HzGain = text50HzGain;
    this.text800HzGain = text800HzGain;
    this.textholder = textholder;
    this.vertualize = vertualize;
  }

  /**
   * Typed as LinearLayout rather than View, narrowing the interface's return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_* attributes are not resolved against any container, and
   * the view is left detached.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root itself rather than the
    // parent. Attaching, if asked for, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
    // attachToParent true needs a non-null parent, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Leaving this labeled block by break skips the constructor call and lands on the exception.
    // id still holds the lookup that failed.
    missingId: {
      id = R.id.bassboost;
      // The view type comes from the assignment target. An id found on a view of a different class
      // throws ClassCastException instead of breaking out.
      Croller bassboost = ViewBindings.findChildViewById(rootView, id);
      if (bassboost == null) {
        break missingId;
      }

      id = R.id.crollerholder;
      LinearLayout crollerholder = ViewBindings.findChildViewById(rootView, id);
      if (crollerholder == null) {
        break missingId;
      }

      id = R.id.disableView;
      LinearLayout disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.equalizer130Hz;
      VerticalSeekBar equalizer130Hz = ViewBindings.findChildViewById(rootView, id);
      if (equalizer130Hz == null) {
        break missingId;
      }

      id = R.id.equalizer130HzLayout;
      LinearLayout equalizer130HzLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizer130HzLayout == null) {
        break missingId;
      }

      id = R.id.equalizer2kHz;
      VerticalSeekBar equalizer2kHz = ViewBindings.findChildViewById(rootView, id);
      if (equalizer2kHz == null) {
        break missingId;
      }

      id = R.id.equalizer2kHzHzLayout;
      LinearLayout equalizer2kHzHzLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizer2kHzHzLayout == null) {
        break missingId;
      }

      id = R.id.equalizer320Hz;
      VerticalSeekBar equalizer320Hz = ViewBindings.findChildViewById(rootView, id);
      if (equalizer320Hz == null) {
        break missingId;
      }

      id = R.id.equalizer350HzLayout;
      LinearLayout equalizer350HzLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizer350HzLayout == null) {
        break missingId;
      }

      id = R.id.equalizer50Hz;
      VerticalSeekBar equalizer50Hz = ViewBindings.findChildViewById(rootView, id);
      if (equalizer50Hz == null) {
        break missingId;
      }

      id = R.id.equalizer50HzLayout;
      LinearLayout equalizer50HzLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizer50HzLayout == null) {
        break missingId;
      }

      // Example: if both equalizer800Hz and textholder are absent, this lookup fails first and the
      // break fires with id set to R.id.equalizer800Hz. textholder is never checked, so the
      // message names only equalizer800Hz.
      id = R.id.equalizer800Hz;
      VerticalSeekBar equalizer800Hz = ViewBindings.findChildViewById(rootView, id);
      if (equalizer800Hz == null) {
        break missingId;
      }

      id = R.id.equalizer800HzLayout;
      LinearLayout equalizer800HzLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizer800HzLayout == null) {
        break missingId;
      }

      id = R.id.equalizerLinearLayout;
      LinearLayout equalizerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerLinearLayout == null) {
        break missingId;
      }

      id = R.id.seekBarContainer1;
      VerticalSeekBarWrapper seekBarContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer1 == null) {
        break missingId;
      }

      id = R.id.seekBarContainer2;
      VerticalSeekBarWrapper seekBarContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer2 == null) {
        break missingId;
      }

      id = R.id.seekBarContainer3;
      VerticalSeekBarWrapper seekBarContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer3 == null) {
        break missingId;
      }

      id = R.id.seekBarContainer4;
      VerticalSeekBarWrapper seekBarContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer4 == null) {
        break missingId;
      }

      id = R.id.seekBarContainer5;
      VerticalSeekBarWrapper seekBarContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer5 == null) {
        break missingId;
      }

      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      id = R.id.text130HzGain;
      TextView text130HzGain = ViewBindings.findChildViewById(rootView, id);
      if (text130HzGain == null) {
        break missingId;
      }

      id = R.id.text2kHzGain;
      TextView text2kHzGain = ViewBindings.findChildViewById(rootView, id);
      if (text2kHzGain == null) {
        break missingId;
      }

      id = R.id.text320HzGain;
      TextView text320HzGain = ViewBindings.findChildViewById(rootView, id);
      if (text320HzGain == null) {
        break missingId;
      }

      id = R.id.text50HzGain;
      TextView text50HzGain = ViewBindings.findChildViewById(rootView, id);
      if (text50HzGain == null) {
        break missingId;
      }

      id = R.id.text800HzGain;
      TextView text800HzGain = ViewBindings.findChildViewById(rootView, id);
      if (text800HzGain == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      id = R.id.vertualize;
      Croller vertualize = ViewBindings.findChildViewById(rootView, id);
      if (vertualize == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. It runs
      // only after all children are found, so a missing child is reported before a wrong root
      // type.
      return new FragmentEqualizerBinding((LinearLayout) rootView, bassboost, crollerholder,
          disableView, equalizer130Hz, equalizer130HzLayout, equalizer2kHz, equalizer2kHzHzLayout,
          equalizer320Hz, equalizer350HzLayout, equalizer50Hz, equalizer50HzLayout, equalizer800Hz,
          equalizer800HzLayout, equalizerLinearLayout, seekBarContainer1, seekBarContainer2,
          seekBarContainer3, seekBarContainer4, seekBarContainer5, tabRv, text130HzGain,
          text2kHzGain, text320HzGain, text50HzGain, text800HzGain, textholder, vertualize);
    }
    // Resolves the integer id to its package:type/entry name, ending in id/vertualize when the
    // last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exit other than the return above, so no binding is ever built with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
