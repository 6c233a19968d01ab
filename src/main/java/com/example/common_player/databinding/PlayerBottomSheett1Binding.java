/*
 * Binds the views of the player_bottom_sheett_1 layout to typed final fields, so callers reach
 * each control without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, which hand the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up every required id in a fixed order, stops at the first one that
 * is absent and throws an exception naming it; otherwise it passes all the views to the private
 * constructor. After construction the binding does not change: every field is final and non-null,
 * and the root LinearLayout is exposed both through getRoot and through the abc field.
 */
package com.example.common_player.databinding;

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

import com.example.common_player.R;

/**
 * Holds one reference per required view of the bottom-sheet layout; instances come only from bind,
 * so code holding one can use every field without null checks.
 */
public final class PlayerBottomSheett1Binding implements ViewBinding {
  /**
   * The inflated layout's outermost view, returned by getRoot; bind receives it as a plain View
   * and casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root view and passes it for both
   * parameters instead of looking it up by id.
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
   * Unlike the equalizer field, which is a LinearLayout, this id is bound as an ImageView.
   */
  @NonNull
  public final ImageView optionEqualizer;

  @NonNull
  public final LinearLayout optionFaq;

  @NonNull
  public final LinearLayout optionHw;

  /**
   * Typed as a TextView, not an ImageView, so its content is set with text APIs; optionSwICon is
   * bound the same way.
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
   * Private, so bind is the only way in, and bind calls it only after finding every view, so each
   * argument is already non-null. Arguments follow the field order one for one; changing the
   * layout's ids means changing the fields, this parameter list and the call in bind together.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBottomSheett1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and returned unattached;
    // the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBottomSheett1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still lets the parent build the root's
    // layout params from the XML, while the decision to attach is made just below.
    View root = inflater.inflate(R.layout.player_bottom_sheett_1, parent, false);
    // addView is called on parent here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required id is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PlayerBottomSheett1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, for the error message.
    int id;
    // Each lookup stores its id first and breaks out of this block if the view is absent; the
    // break skips all later lookups and the return and lands at the error code after the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception names only
      // the first one in the sequence. For example, if bookmark_option is present and bottom_btn
      // is absent, the break at bottom_btn leaves id equal to R.id.bottom_btn.
      id = R.id.bookmark_option;
      // findChildViewById returns null when no view with this id exists under rootView; the view
      // type comes from the declared variable, so a view of another class under this id fails with
      // a ClassCastException rather than null.
      LinearLayout bookmarkOption = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkOption == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      // Although named like a control, cancel is bound as an ImageView, not a LinearLayout row.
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

      // Field names turn snake_case ids into camelCase, so the id pop_up becomes popUp, and
      // sleep_equalizer below becomes sleepEqualizer.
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

      // This is the only ScrollView in the binding; it is looked up by id like every other child.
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

      id = R.id.sleepOptionICon;
      // The last lookup; getting past it means every required child exists.
      ImageView sleepOptionICon = ViewBindings.findChildViewById(rootView, id);
      if (sleepOptionICon == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as abc, and the cast throws a ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout abc = (LinearLayout) rootView;

      // Reached only when no lookup broke out, so every argument is non-null; rootView is cast
      // again for the root field and is the same object as abc.
      return new PlayerBottomSheett1Binding((LinearLayout) rootView, abc, bookmarkOption, bottomBtn,
          cancel, customizeSubtitle, dualAudio, equalizer, imgDecoder, musicBackGround,
          nightModeIcon, optioTutorial, optionAbRepeat, optionAbRepeatIcon, optionDecoder,
          optionEqualizer, optionFaq, optionHw, optionHwICon, optionMirror, optionMirrorIcon,
          optionNightMode, optionNon, optionNonIcon, optionPlayBg, optionRepeatIcon, optionRepeatOne,
          optionRepeatOneIcon, optionScreenshot, optionShuffleIcon, optionSw, optionSwICon,
          pBottomSheet, popUp, properties, repeatLoop, scrollView, share, shuffleOption,
          sleepEqualizer, sleepOptionICon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, for example ending in id/bottom_btn in the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, and the caller never receives
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
