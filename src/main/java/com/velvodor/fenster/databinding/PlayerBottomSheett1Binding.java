/*
 * Binds the views of the player_bottom_sheett_1 layout to typed final fields, so callers can reach
 * each option row, icon and the scroll container without doing their own lookups. Control runs
 * from either inflate overload, which inflates the layout, into bind, which finds every required
 * child by id and passes them all to the private constructor in one call. The root must be a
 * LinearLayout, and every listed id must resolve to a descendant of that root; otherwise bind
 * throws instead of returning a partly filled object. Once built, an instance only holds
 * references and keeps no other state.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class PlayerBottomSheett1Binding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot hands back; bind stores this same object here
   * and in abc.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout, so abc == rootView holds for
   * every instance built through bind.
   */
  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final LinearLayout bookmarkOption;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout customizeSubtitle;

  @NonNull
  public final LinearLayout dualAudio;

  @NonNull
  public final LinearLayout equalizer;

  @NonNull
  public final ImageView imgDecoder;

  @NonNull
  public final LinearLayout musicBackGround;

  @NonNull
  public final ImageView nightModeIcon;

  @NonNull
  public final LinearLayout optioTutorial;

  @NonNull
  public final LinearLayout optionAbRepeat;

  @NonNull
  public final ImageView optionAbRepeatIcon;

  @NonNull
  public final LinearLayout optionDecoder;

  /**
   * Typed as ImageView, while the similarly named equalizer field is a LinearLayout; any change to
   * the layout must keep each declared type in step with its view.
   */
  @NonNull
  public final ImageView optionEqualizer;

  @NonNull
  public final LinearLayout optionFaq;

  @NonNull
  public final LinearLayout optionHw;

  /**
   * Held as a TextView even though its name ends in ICon, so it takes text calls rather than
   * ImageView ones; optionSwICon is typed the same way.
   */
  @NonNull
  public final TextView optionHwICon;

  @NonNull
  public final LinearLayout optionMirror;

  @NonNull
  public final ImageView optionMirrorIcon;

  @NonNull
  public final LinearLayout optionNightMode;

  @NonNull
  public final LinearLayout optionNon;

  @NonNull
  public final ImageView optionNonIcon;

  @NonNull
  public final ImageView optionPlayBg;

  @NonNull
  public final ImageView optionRepeatIcon;

  @NonNull
  public final LinearLayout optionRepeatOne;

  @NonNull
  public final ImageView optionRepeatOneIcon;

  @NonNull
  public final LinearLayout optionScreenshot;

  @NonNull
  public final ImageView optionShuffleIcon;

  @NonNull
  public final LinearLayout optionSw;

  @NonNull
  public final TextView optionSwICon;

  @NonNull
  public final LinearLayout pBottomSheet;

  @NonNull
  public final LinearLayout popUp;

  @NonNull
  public final LinearLayout properties;

  @NonNull
  public final LinearLayout repeatLoop;

  /**
   * The only ScrollView in this binding; bind fails if the view under the scrollView id is of
   * another class, because the typed assignment would not hold.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shuffleOption;

  @NonNull
  public final LinearLayout sleepEqualizer;

  @NonNull
  public final ImageView sleepOptionICon;

  /**
   * Private, so bind is the only way in; because many parameters in a row share a type, a
   * reordered argument in bind's call would still compile but wire a field to the wrong view.
   */
  private PlayerBottomSheett1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout abc,
      @NonNull LinearLayout bookmarkOption, @NonNull LinearLayout bottomBtn,
      @NonNull ImageView cancel, @NonNull LinearLayout customizeSubtitle,
      @NonNull LinearLayout dualAudio, @NonNull LinearLayout equalizer,
      @NonNull ImageView imgDecoder, @NonNull LinearLayout musicBackGround,
      @NonNull ImageView nightModeIcon, @NonNull LinearLayout optioTutorial,
      @NonNull LinearLayout optionAbRepeat, @NonNull ImageView optionAbRepeatIcon,
      @NonNull LinearLayout optionDecoder, @NonNull ImageView optionEqualizer,
      @NonNull LinearLayout optionFaq, @NonNull LinearLayout optionHw,
      @NonNull TextView optionHwICon, @NonNull LinearLayout optionMirror,
      @NonNull ImageView optionMirrorIcon, @NonNull LinearLayout optionNightMode,
      @NonNull LinearLayout optionNon, @NonNull ImageView optionNonIcon,
      @NonNull ImageView optionPlayBg, @NonNull ImageView optionRepeatIcon,
      @NonNull LinearLayout optionRepeatOne, @NonNull ImageView optionRepeatOneIcon,
      @NonNull LinearLayout optionScreenshot, @NonNull ImageView optionShuffleIcon,
      @NonNull LinearLayout optionSw, @NonNull TextView optionSwICon,
      @NonNull LinearLayout pBottomSheet, @NonNull LinearLayout popUp,
      @NonNull LinearLayout properties, @NonNull LinearLayout repeatLoop,
      @NonNull ScrollView scrollView, @NonNull LinearLayout share,
      @NonNull LinearLayout shuffleOption, @NonNull LinearLayout sleepEqualizer,
      @NonNull ImageView sleepOptionICon) {
    // Plain assignments with no checks; the non-null guarantee for every field comes from bind's
    // lookups, not from here.
    this.rootView = rootView;
    this.abc = abc;
    this.bookmarkOption = bookmarkOption;
    this.bottomBtn = bottomBtn;
    this.cancel = cancel;
    this.customizeSubtitle = customizeSubtitle;
    this.dualAudio = dualAudio;
    this.equalizer = equalizer;
    this.imgDecoder = imgDecoder;
    this.musicBackGround = musicBackGround;
    this.nightModeIcon = nightModeIcon;
    this.optioTutorial = optioTutorial;
    this.optionAbRepeat = optionAbRepeat;
    this.optionAbRepeatIcon = optionAbRepeatIcon;
    this.optionDecoder = optionDecoder;
    this.optionEqualizer = optionEqualizer;
    this.optionFaq = optionFaq;
    this.optionHw = optionHw;
    this.optionHwICon = optionHwICon;
    this.optionMirror = optionMirror;
    this.optionMirrorIcon = optionMirrorIcon;
    this.optionNightMode = optionNightMode;
    this.optionNon = optionNon;
    this.optionNonIcon = optionNonIcon;
    this.optionPlayBg = optionPlayBg;
    this.optionRepeatIcon = optionRepeatIcon;
    this.optionRepeatOne = optionRepeatOne;
    this.optionRepeatOneIcon = optionRepeatOneIcon;
    this.optionScreenshot = optionScreenshot;
    this.optionShuffleIcon = optionShuffleIcon;
    this.optionSw = optionSw;
    this.optionSwICon = optionSwICon;
    this.pBottomSheet = pBottomSheet;
    this.popUp = popUp;
    this.properties = properties;
    this.repeatLoop = repeatLoop;
    this.scrollView = scrollView;
    this.share = share;
    this.shuffleOption = shuffleOption;
    this.sleepEqualizer = sleepEqualizer;
    this.sleepOptionICon = sleepOptionICon;
  }

  /**
   * Returns the LinearLayout root, the same object as abc, so adding it to a container or setting
   * it as content shows the whole sheet.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static PlayerBottomSheett1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the true branch
   * calls parent.addView.
   */
  @NonNull
  public static PlayerBottomSheett1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the result is the layout's own root, which bind
    // needs; a non-null parent still lets the inflater build LayoutParams suited to that
    // container.
    View root = inflater.inflate(R.layout.player_bottom_sheett_1, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated view
    // rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id lookups; a layout missing any required view makes inflate throw too, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a LinearLayout root holding every id
   * below; the result is either a fully populated binding or an exception.
   */
  @NonNull
  public static PlayerBottomSheett1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // Throws ClassCastException when rootView is not a LinearLayout, before any id is checked.
      LinearLayout abc = (LinearLayout) rootView;

      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; with both optionHw and share absent, the message names optionHw.
      id = R.id.bookmark_option;
      LinearLayout bookmarkOption = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkOption == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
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

      id = R.id.imgDecoder;
      ImageView imgDecoder = ViewBindings.findChildViewById(rootView, id);
      if (imgDecoder == null) {
        break missingId;
      }

      id = R.id.musicBackGround;
      LinearLayout musicBackGround = ViewBindings.findChildViewById(rootView, id);
      if (musicBackGround == null) {
        break missingId;
      }

      id = R.id.nightModeIcon;
      ImageView nightModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightModeIcon == null) {
        break missingId;
      }

      id = R.id.optioTutorial;
      LinearLayout optioTutorial = ViewBindings.findChildViewById(rootView, id);
      if (optioTutorial == null) {
        break missingId;
      }

      id = R.id.optionAbRepeat;
      LinearLayout optionAbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (optionAbRepeat == null) {
        break missingId;
      }

      id = R.id.optionAbRepeatIcon;
      ImageView optionAbRepeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionAbRepeatIcon == null) {
        break missingId;
      }

      id = R.id.optionDecoder;
      LinearLayout optionDecoder = ViewBindings.findChildViewById(rootView, id);
      if (optionDecoder == null) {
        break missingId;
      }

      id = R.id.optionEqualizer;
      ImageView optionEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (optionEqualizer == null) {
        break missingId;
      }

      id = R.id.optionFaq;
      LinearLayout optionFaq = ViewBindings.findChildViewById(rootView, id);
      if (optionFaq == null) {
        break missingId;
      }

      id = R.id.optionHw;
      LinearLayout optionHw = ViewBindings.findChildViewById(rootView, id);
      if (optionHw == null) {
        break missingId;
      }

      // The view under this id must be a TextView or a subclass; an ImageView there would fail
      // with ClassCastException at this typed assignment rather than at the null check.
      id = R.id.optionHwICon;
      TextView optionHwICon = ViewBindings.findChildViewById(rootView, id);
      if (optionHwICon == null) {
        break missingId;
      }

      id = R.id.optionMirror;
      LinearLayout optionMirror = ViewBindings.findChildViewById(rootView, id);
      if (optionMirror == null) {
        break missingId;
      }

      id = R.id.optionMirrorIcon;
      ImageView optionMirrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionMirrorIcon == null) {
        break missingId;
      }

      id = R.id.optionNightMode;
      LinearLayout optionNightMode = ViewBindings.findChildViewById(rootView, id);
      if (optionNightMode == null) {
        break missingId;
      }

      id = R.id.optionNon;
      LinearLayout optionNon = ViewBindings.findChildViewById(rootView, id);
      if (optionNon == null) {
        break missingId;
      }

      id = R.id.optionNonIcon;
      ImageView optionNonIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionNonIcon == null) {
        break missingId;
      }

      id = R.id.optionPlayBg;
      ImageView optionPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (optionPlayBg == null) {
        break missingId;
      }

      id = R.id.optionRepeatIcon;
      ImageView optionRepeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionRepeatIcon == null) {
        break missingId;
      }

      id = R.id.optionRepeatOne;
      LinearLayout optionRepeatOne = ViewBindings.findChildViewById(rootView, id);
      if (optionRepeatOne == null) {
        break missingId;
      }

      id = R.id.optionRepeatOneIcon;
      ImageView optionRepeatOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionRepeatOneIcon == null) {
        break missingId;
      }

      id = R.id.optionScreenshot;
      LinearLayout optionScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (optionScreenshot == null) {
        break missingId;
      }

      id = R.id.optionShuffleIcon;
      ImageView optionShuffleIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionShuffleIcon == null) {
        break missingId;
      }

      id = R.id.optionSw;
      LinearLayout optionSw = ViewBindings.findChildViewById(rootView, id);
      if (optionSw == null) {
        break missingId;
      }

      id = R.id.optionSwICon;
      TextView optionSwICon = ViewBindings.findChildViewById(rootView, id);
      if (optionSwICon == null) {
        break missingId;
      }

      id = R.id.pBottomSheet;
      LinearLayout pBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pBottomSheet == null) {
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

      id = R.id.repeatLoop;
      LinearLayout repeatLoop = ViewBindings.findChildViewById(rootView, id);
      if (repeatLoop == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, so this ScrollView may sit at any
      // depth in the tree, not only as a direct child.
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

      id = R.id.shuffleOption;
      LinearLayout shuffleOption = ViewBindings.findChildViewById(rootView, id);
      if (shuffleOption == null) {
        break missingId;
      }

      id = R.id.sleep_equalizer;
      LinearLayout sleepEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (sleepEqualizer == null) {
        break missingId;
      }

      // Last required lookup; reaching the line after its check means all 39 id lookups succeeded.
      id = R.id.sleepOptionICon;
      ImageView sleepOptionICon = ViewBindings.findChildViewById(rootView, id);
      if (sleepOptionICon == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as abc, which is why both fields point
      // to the same LinearLayout.
      return new PlayerBottomSheett1Binding((LinearLayout) rootView, abc, bookmarkOption, bottomBtn,
          cancel, customizeSubtitle, dualAudio, equalizer, imgDecoder, musicBackGround,
          nightModeIcon, optioTutorial, optionAbRepeat, optionAbRepeatIcon, optionDecoder,
          optionEqualizer, optionFaq, optionHw, optionHwICon, optionMirror, optionMirrorIcon,
          optionNightMode, optionNon, optionNonIcon, optionPlayBg, optionRepeatIcon, optionRepeatOne,
          optionRepeatOneIcon, optionScreenshot, optionShuffleIcon, optionSw, optionSwICon,
          pBottomSheet, popUp, properties, repeatLoop, scrollView, share, shuffleOption,
          sleepEqualizer, sleepOptionICon);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a package:type/entry name such as com.velvodor.fenster:id/share for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
