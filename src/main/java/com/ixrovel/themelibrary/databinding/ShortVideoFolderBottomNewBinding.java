/*
 * Gives typed access to the views of the short_video_folder_bottom_new layout: a LinearLayout
 * root, four CustomRelativeLayout views and four CheckBox views. inflate creates the tree and
 * always finishes in bind. bind finds each view by id in a fixed order and throws at the first one
 * that is missing, so an instance is made only when all eight views exist.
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

public final class ShortVideoFolderBottomNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRelativeLayout bydate;

  @NonNull
  public final CustomRelativeLayout bydateoldest;

  @NonNull
  public final CustomRelativeLayout byname;

  @NonNull
  public final CustomRelativeLayout bynameZToA;

  @NonNull
  public final CheckBox checkboxDate;

  @NonNull
  public final CheckBox checkboxDateoldest;

  @NonNull
  public final CheckBox checkboxName;

  @NonNull
  public final CheckBox checkboxNameZToA;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ShortVideoFolderBottomNewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRelativeLayout bydate, @NonNull CustomRelativeLayout bydateoldest,
      @NonNull CustomRelativeLayout byname, @NonNull CustomRelativeLayout bynameZToA,
      @NonNull CheckBox checkboxDate, @NonNull CheckBox checkboxDateoldest,
      @NonNull CheckBox checkboxName, @NonNull CheckBox checkboxNameZToA) {
    this.rootView = rootView;
    this.bydate = bydate;
    this.bydateoldest = bydateoldest;
    this.byname = byname;
    this.bynameZToA = bynameZToA;
    this.checkboxDate = checkboxDate;
    this.checkboxDateoldest = checkboxDateoldest;
    this.checkboxName = checkboxName;
    this.checkboxNameZToA = checkboxNameZToA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoFolderBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoFolderBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.short_video_folder_bottom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoFolderBottomNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Only a break out of this block reaches the throw, so id there names the lookup that returned
    // null.
    missingId: {
      id = R.id.bydate;
      CustomRelativeLayout bydate = ViewBindings.findChildViewById(rootView, id);
      if (bydate == null) {
        break missingId;
      }

      id = R.id.bydateoldest;
      CustomRelativeLayout bydateoldest = ViewBindings.findChildViewById(rootView, id);
      if (bydateoldest == null) {
        break missingId;
      }

      id = R.id.byname;
      CustomRelativeLayout byname = ViewBindings.findChildViewById(rootView, id);
      if (byname == null) {
        break missingId;
      }

      // The id is byname_z_to_a while the field is bynameZToA, and exception messages show the id
      // form.
      id = R.id.byname_z_to_a;
      CustomRelativeLayout bynameZToA = ViewBindings.findChildViewById(rootView, id);
      if (bynameZToA == null) {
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

      // Example: if bydate, bydateoldest and byname are found but bynameZToA is absent, the block
      // breaks with id equal to R.id.byname_z_to_a and this return is never reached. On success,
      // the root must still be a LinearLayout or the cast throws.
      return new ShortVideoFolderBottomNewBinding((LinearLayout) rootView, bydate, bydateoldest,
          byname, bynameZToA, checkboxDate, checkboxDateoldest, checkboxName, checkboxNameZToA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
