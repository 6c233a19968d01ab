/*
 * Gives typed access to the views of the short_videos_bottom layout: a LinearLayout root, six
 * CustomRelativeLayout views and six CheckBox views. Three of the CustomRelativeLayout views carry
 * a rev prefix. The inflate overloads build the tree and hand it to bind. bind resolves all twelve
 * ids in the order the fields are declared and throws, naming the resource, at the first id it
 * cannot find. The private constructor receives the views only after that check, so every public
 * field is non-null for the life of the instance.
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

public final class ShortVideosBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRelativeLayout bydate;

  @NonNull
  public final CustomRelativeLayout byfileSize;

  @NonNull
  public final CustomRelativeLayout byname;

  @NonNull
  public final CheckBox checkboxDate;

  @NonNull
  public final CheckBox checkboxDateoldest;

  @NonNull
  public final CheckBox checkboxFileSize;

  @NonNull
  public final CheckBox checkboxFileSizeSmall;

  @NonNull
  public final CheckBox checkboxName;

  @NonNull
  public final CheckBox checkboxNameZToA;

  /**
   * The three rev views are looked up last, after all six checkboxes, so a layout missing both a
   * checkbox and a rev view reports the checkbox.
   */
  @NonNull
  public final CustomRelativeLayout revBydate;

  @NonNull
  public final CustomRelativeLayout revByfileSize;

  @NonNull
  public final CustomRelativeLayout revByname;

  /**
   * Parameter order matches bind's lookup order and the argument order at its return. Many
   * neighbouring parameters share a type, so swapping two of them would still compile but would
   * point fields at the wrong views.
   */
  private ShortVideosBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRelativeLayout bydate, @NonNull CustomRelativeLayout byfileSize,
      @NonNull CustomRelativeLayout byname, @NonNull CheckBox checkboxDate,
      @NonNull CheckBox checkboxDateoldest, @NonNull CheckBox checkboxFileSize,
      @NonNull CheckBox checkboxFileSizeSmall, @NonNull CheckBox checkboxName,
      @NonNull CheckBox checkboxNameZToA, @NonNull CustomRelativeLayout revBydate,
      @NonNull CustomRelativeLayout revByfileSize, @NonNull CustomRelativeLayout revByname) {
    this.rootView = rootView;
    this.bydate = bydate;
    this.byfileSize = byfileSize;
    this.byname = byname;
    this.checkboxDate = checkboxDate;
    this.checkboxDateoldest = checkboxDateoldest;
    this.checkboxFileSize = checkboxFileSize;
    this.checkboxFileSizeSmall = checkboxFileSizeSmall;
    this.checkboxName = checkboxName;
    this.checkboxNameZToA = checkboxNameZToA;
    this.revBydate = revBydate;
    this.revByfileSize = revByfileSize;
    this.revByname = revByname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideosBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideosBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only provides layout params. Attaching happens in the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.short_videos_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideosBottomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The return at the end of this block runs only when no break happened. Every break skips it
    // and lands on the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.bydate;
      CustomRelativeLayout bydate = ViewBindings.findChildViewById(rootView, id);
      if (bydate == null) {
        break missingId;
      }

      id = R.id.byfileSize;
      CustomRelativeLayout byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.byname;
      CustomRelativeLayout byname = ViewBindings.findChildViewById(rootView, id);
      if (byname == null) {
        break missingId;
      }

      id = R.id.checkbox_date;
      CheckBox checkboxDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDate == null) {
        break missingId;
      }

      id = R.id.checkbox_dateoldest;
      CheckBox checkboxDateoldest = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDateoldest == null) {
        break missingId;
      }

      // Ids such as checkbox_fileSize and rev_byfileSize mix snake and camel case. The exception
      // shows these id forms, which differ from the field names.
      id = R.id.checkbox_fileSize;
      CheckBox checkboxFileSize = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFileSize == null) {
        break missingId;
      }

      id = R.id.checkbox_fileSizeSmall;
      CheckBox checkboxFileSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFileSizeSmall == null) {
        break missingId;
      }

      id = R.id.checkbox_name;
      CheckBox checkboxName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxName == null) {
        break missingId;
      }

      id = R.id.checkbox_name_z_to_a;
      CheckBox checkboxNameZToA = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNameZToA == null) {
        break missingId;
      }

      id = R.id.rev_bydate;
      CustomRelativeLayout revBydate = ViewBindings.findChildViewById(rootView, id);
      if (revBydate == null) {
        break missingId;
      }

      id = R.id.rev_byfileSize;
      CustomRelativeLayout revByfileSize = ViewBindings.findChildViewById(rootView, id);
      if (revByfileSize == null) {
        break missingId;
      }

      id = R.id.rev_byname;
      CustomRelativeLayout revByname = ViewBindings.findChildViewById(rootView, id);
      if (revByname == null) {
        break missingId;
      }

      // Example: if the first eleven lookups succeed and rev_byname is absent, id ends as
      // R.id.rev_byname and this return is skipped. When all twelve are found, a root that is not
      // a LinearLayout fails this cast.
      return new ShortVideosBottomBinding((LinearLayout) rootView, bydate, byfileSize, byname,
          checkboxDate, checkboxDateoldest, checkboxFileSize, checkboxFileSizeSmall, checkboxName,
          checkboxNameZToA, revBydate, revByfileSize, revByname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers guarding bind must catch that type to handle an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
