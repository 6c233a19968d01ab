/*
 * Holds typed references to the views of the short_music_bottom layout: a LinearLayout root, eight
 * CustomRelativeLayout views and eight CheckBox views. Callers either call inflate, which builds
 * the view tree and passes it to bind, or call bind on a tree they already have. bind looks up
 * each view in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. An instance therefore exists only once every field has been found, and the
 * private constructor is the only place the final fields are set.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class ShortMusicBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRelativeLayout byDurationLarge;

  @NonNull
  public final CustomRelativeLayout byDurationSmall;

  @NonNull
  public final CustomRelativeLayout byFileSizeLarge;

  @NonNull
  public final CustomRelativeLayout byFileSizeSmall;

  @NonNull
  public final CustomRelativeLayout bydatenew;

  @NonNull
  public final CustomRelativeLayout bydateold;

  @NonNull
  public final CustomRelativeLayout bynameAToZ;

  @NonNull
  public final CustomRelativeLayout bynameZToA;

  @NonNull
  public final CheckBox checkboxAToZ;

  @NonNull
  public final CheckBox checkboxDatenew;

  @NonNull
  public final CheckBox checkboxDateold;

  @NonNull
  public final CheckBox checkboxDurationLarge;

  @NonNull
  public final CheckBox checkboxDurationSmall;

  @NonNull
  public final CheckBox checkboxFileSizeLarge;

  @NonNull
  public final CheckBox checkboxFileSizeSmall;

  @NonNull
  public final CheckBox checkboxZToA;

  private ShortMusicBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRelativeLayout byDurationLarge,
      @NonNull CustomRelativeLayout byDurationSmall, @NonNull CustomRelativeLayout byFileSizeLarge,
      @NonNull CustomRelativeLayout byFileSizeSmall, @NonNull CustomRelativeLayout bydatenew,
      @NonNull CustomRelativeLayout bydateold, @NonNull CustomRelativeLayout bynameAToZ,
      @NonNull CustomRelativeLayout bynameZToA, @NonNull CheckBox checkboxAToZ,
      @NonNull CheckBox checkboxDatenew, @NonNull CheckBox checkboxDateold,
      @NonNull CheckBox checkboxDurationLarge, @NonNull CheckBox checkboxDurationSmall,
      @NonNull CheckBox checkboxFileSizeLarge, @NonNull CheckBox checkboxFileSizeSmall,
      @NonNull CheckBox checkboxZToA) {
    this.rootView = rootView;
    this.byDurationLarge = byDurationLarge;
    this.byDurationSmall = byDurationSmall;
    this.byFileSizeLarge = byFileSizeLarge;
    this.byFileSizeSmall = byFileSizeSmall;
    this.bydatenew = bydatenew;
    this.bydateold = bydateold;
    this.bynameAToZ = bynameAToZ;
    this.bynameZToA = bynameZToA;
    this.checkboxAToZ = checkboxAToZ;
    this.checkboxDatenew = checkboxDatenew;
    this.checkboxDateold = checkboxDateold;
    this.checkboxDurationLarge = checkboxDurationLarge;
    this.checkboxDurationSmall = checkboxDurationSmall;
    this.checkboxFileSizeLarge = checkboxFileSizeLarge;
    this.checkboxFileSizeSmall = checkboxFileSizeSmall;
    this.checkboxZToA = checkboxZToA;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ShortMusicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortMusicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params for the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.short_music_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any of the sixteen ids fails with the
    // same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ShortMusicBottomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The block is left either by the return at its end or by a break. Only a break reaches the
    // throw below, so id then holds the id of the lookup that failed.
    missingId: {
      id = R.id.byDurationLarge;
      CustomRelativeLayout byDurationLarge = ViewBindings.findChildViewById(rootView, id);
      if (byDurationLarge == null) {
        break missingId;
      }

      id = R.id.byDurationSmall;
      CustomRelativeLayout byDurationSmall = ViewBindings.findChildViewById(rootView, id);
      if (byDurationSmall == null) {
        break missingId;
      }

      id = R.id.byFileSizeLarge;
      CustomRelativeLayout byFileSizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (byFileSizeLarge == null) {
        break missingId;
      }

      id = R.id.byFileSizeSmall;
      CustomRelativeLayout byFileSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (byFileSizeSmall == null) {
        break missingId;
      }

      id = R.id.bydatenew;
      CustomRelativeLayout bydatenew = ViewBindings.findChildViewById(rootView, id);
      if (bydatenew == null) {
        break missingId;
      }

      id = R.id.bydateold;
      CustomRelativeLayout bydateold = ViewBindings.findChildViewById(rootView, id);
      if (bydateold == null) {
        break missingId;
      }

      // The resource id is written byname_a_to_z while the field is bynameAToZ, so a failure here
      // reports the id form in its message, not the field name.
      id = R.id.byname_a_to_z;
      CustomRelativeLayout bynameAToZ = ViewBindings.findChildViewById(rootView, id);
      if (bynameAToZ == null) {
        break missingId;
      }

      id = R.id.byname_z_to_a;
      CustomRelativeLayout bynameZToA = ViewBindings.findChildViewById(rootView, id);
      if (bynameZToA == null) {
        break missingId;
      }

      id = R.id.checkbox_a_to_z;
      CheckBox checkboxAToZ = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAToZ == null) {
        break missingId;
      }

      id = R.id.checkbox_datenew;
      CheckBox checkboxDatenew = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDatenew == null) {
        break missingId;
      }

      id = R.id.checkbox_dateold;
      CheckBox checkboxDateold = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDateold == null) {
        break missingId;
      }

      id = R.id.checkbox_durationLarge;
      CheckBox checkboxDurationLarge = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDurationLarge == null) {
        break missingId;
      }

      id = R.id.checkbox_durationSmall;
      CheckBox checkboxDurationSmall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDurationSmall == null) {
        break missingId;
      }

      id = R.id.checkbox_fileSizeLarge;
      CheckBox checkboxFileSizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFileSizeLarge == null) {
        break missingId;
      }

      id = R.id.checkbox_fileSizeSmall;
      CheckBox checkboxFileSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFileSizeSmall == null) {
        break missingId;
      }

      id = R.id.checkbox_z_to_a;
      CheckBox checkboxZToA = ViewBindings.findChildViewById(rootView, id);
      if (checkboxZToA == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Any other root throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new ShortMusicBottomBinding((LinearLayout) rootView, byDurationLarge, byDurationSmall,
          byFileSizeLarge, byFileSizeSmall, bydatenew, bydateold, bynameAToZ, bynameZToA,
          checkboxAToZ, checkboxDatenew, checkboxDateold, checkboxDurationLarge,
          checkboxDurationSmall, checkboxFileSizeLarge, checkboxFileSizeSmall, checkboxZToA);
    }
    // Example: if byDurationLarge is found but byDurationSmall is not, the break leaves id equal
    // to R.id.byDurationSmall. getResourceName turns that id into its full resource name for the
    // message. When several views are absent, only the earliest one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a resource error, so code
    // that guards bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
