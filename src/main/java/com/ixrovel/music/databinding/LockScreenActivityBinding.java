/*
 * Binds the lock_screen_activity layout, whose root is a CustomRelativeLayout. bind resolves the
 * direct views by id. For the include id it finds a plain View and passes it to
 * LockScreenMediaLayoutBinding.bind, so the nested controls come back as their own binding object
 * held in the include field. Any failure, whether in this file's lookups or inside the nested
 * bind, ends in a NullPointerException naming the missing id.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class LockScreenActivityBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView asd;

  @NonNull
  public final TextView date;

  /**
   * Nested binding for the included layout; its views are reached through this field, for example
   * include.lockPause.
   */
  @NonNull
  public final LockScreenMediaLayoutBinding include;

  @NonNull
  public final CustomRelativeLayout linearLayout;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final CardView lockImageBackground;

  /**
   * Same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final CustomRelativeLayout lockScreen;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final TextView time;

  private LockScreenActivityBinding(@NonNull CustomRelativeLayout rootView, @NonNull TextView asd,
      @NonNull TextView date, @NonNull LockScreenMediaLayoutBinding include,
      @NonNull CustomRelativeLayout linearLayout, @NonNull ImageView lockImage,
      @NonNull CardView lockImageBackground, @NonNull CustomRelativeLayout lockScreen,
      @NonNull LinearLayout slide, @NonNull TextView time) {
    this.rootView = rootView;
    this.asd = asd;
    this.date = date;
    this.include = include;
    this.linearLayout = linearLayout;
    this.lockImage = lockImage;
    this.lockImageBackground = lockImageBackground;
    this.lockScreen = lockScreen;
    this.slide = slide;
    this.time = time;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is also given to the inflater, so the
   * root gets matching layout params without being attached there.
   */
  @NonNull
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.asd;
      TextView asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because its type is checked by the nested bind, which casts it to
      // LinearLayout.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A missing child of the included layout throws from here with that child's id, not one of
      // this file's ids, and the lookups after this point never run.
      LockScreenMediaLayoutBinding binding_include = LockScreenMediaLayoutBinding.bind(include);

      id = R.id.linearLayout;
      CustomRelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lock_image_background;
      CardView lockImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (lockImageBackground == null) {
        break missingId;
      }

      // Taken by cast, not by lookup; a root that is not a CustomRelativeLayout throws
      // ClassCastException here.
      CustomRelativeLayout lockScreen = (CustomRelativeLayout) rootView;

      id = R.id.slide;
      LinearLayout slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LockScreenActivityBinding((CustomRelativeLayout) rootView, asd, date,
          binding_include, linearLayout, lockImage, lockImageBackground, lockScreen, slide, time);
    }
    // id holds whichever lookup failed first in the order above. For example, it is lock_image
    // when asd, date, include and linearLayout were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
