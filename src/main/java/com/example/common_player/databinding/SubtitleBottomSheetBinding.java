/*
 * Binds the subtitle bottom sheet layout to typed fields. inflate builds the view tree from
 * R.layout.subtitle_bottom_sheet and passes it to bind, which looks up eleven child views by ID
 * and constructs an instance holding them. The root view is stored twice: as the private rootView
 * returned by getRoot, and as the public field abc. Fields never change after construction, and a
 * missing child makes bind throw rather than return a partial binding.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;

public final class SubtitleBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree; this is the same object as abc.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abc;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final LinearLayout customizeSubtitle;

  @NonNull
  public final LinearLayout disableSubtitle;

  @NonNull
  public final ImageView ivAiSubtitleIcon;

  @NonNull
  public final LinearLayout offlineSubtitle;

  @NonNull
  public final ConstraintLayout onlineAiSubtitleTranslation;

  @NonNull
  public final LinearLayout onlineSubtitle;

  @NonNull
  public final TextView proText;

  @NonNull
  public final LinearLayout slectSubtitle;

  @NonNull
  public final TextView tvAiSubtitleText;

  /**
   * Private, so instances are created only by bind, after every lookup has returned a non-null
   * view.
   */
  private SubtitleBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abc,
      @NonNull ImageView cancel, @NonNull RadioButton checkbox,
      @NonNull LinearLayout customizeSubtitle, @NonNull LinearLayout disableSubtitle,
      @NonNull ImageView ivAiSubtitleIcon, @NonNull LinearLayout offlineSubtitle,
      @NonNull ConstraintLayout onlineAiSubtitleTranslation, @NonNull LinearLayout onlineSubtitle,
      @NonNull TextView proText, @NonNull LinearLayout slectSubtitle,
      @NonNull TextView tvAiSubtitleText) {
    this.rootView = rootView;
    this.abc = abc;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.customizeSubtitle = customizeSubtitle;
    this.disableSubtitle = disableSubtitle;
    this.ivAiSubtitleIcon = ivAiSubtitleIcon;
    this.offlineSubtitle = offlineSubtitle;
    this.onlineAiSubtitleTranslation = onlineAiSubtitleTranslation;
    this.onlineSubtitle = onlineSubtitle;
    this.proText = proText;
    this.slectSubtitle = slectSubtitle;
    this.tvAiSubtitleText = tvAiSubtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to inflate as false and attaching is done by hand below.
    // This way bind always receives the inflated root, not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.subtitle_bottom_sheet, parent, false);
    // When attaching, parent must be non-null. Passing parent to inflate above still lets the
    // root's layout params come from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps to the error below.
    int id;
    // Each break skips the return and reaches the message lookup after the block, with id still
    // holding the ID that was not found.
    missingId: {
      // abc is the root itself. It is taken by casting because findChildViewById searches only the
      // root's descendants. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout abc = (LinearLayout) rootView;

      // id is set before each lookup so the error names the exact view. For example, if cancel is
      // found but checkbox is absent, id is R.id.checkbox when the break happens, and the message
      // reports that ID's name.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.customizeSubtitle;
      LinearLayout customizeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customizeSubtitle == null) {
        break missingId;
      }

      id = R.id.disable_subtitle;
      LinearLayout disableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (disableSubtitle == null) {
        break missingId;
      }

      id = R.id.ivAiSubtitleIcon;
      ImageView ivAiSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSubtitleIcon == null) {
        break missingId;
      }

      id = R.id.offlineSubtitle;
      LinearLayout offlineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineSubtitle == null) {
        break missingId;
      }

      id = R.id.onlineAiSubtitleTranslation;
      ConstraintLayout onlineAiSubtitleTranslation = ViewBindings.findChildViewById(rootView, id);
      if (onlineAiSubtitleTranslation == null) {
        break missingId;
      }

      id = R.id.onlineSubtitle;
      LinearLayout onlineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineSubtitle == null) {
        break missingId;
      }

      id = R.id.pro_text;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.slect_subtitle;
      LinearLayout slectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (slectSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAiSubtitleText;
      TextView tvAiSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSubtitleText == null) {
        break missingId;
      }

      return new SubtitleBottomSheetBinding((LinearLayout) rootView, abc, cancel, checkbox,
          customizeSubtitle, disableSubtitle, ivAiSubtitleIcon, offlineSubtitle,
          onlineAiSubtitleTranslation, onlineSubtitle, proText, slectSubtitle, tvAiSubtitleText);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
