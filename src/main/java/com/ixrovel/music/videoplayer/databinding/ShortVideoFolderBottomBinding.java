/*
 * Binds the short_video_folder_bottom layout, whose LinearLayout root holds four RelativeLayout
 * rows, four CheckBoxes and a FrameLayout. The rows and checkboxes are separate views with their
 * own IDs, so the binding does not link a row to its checkbox or track which one is checked;
 * callers have to wire that up themselves. Construction always goes through bind, and the inflate
 * methods are thin wrappers that inflate the layout and attach it when asked.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ShortVideoFolderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bydate;

  @NonNull
  public final RelativeLayout bydateoldest;

  @NonNull
  public final RelativeLayout byname;

  @NonNull
  public final RelativeLayout bynameZToA;

  @NonNull
  public final CheckBox checkboxDate;

  @NonNull
  public final CheckBox checkboxDateoldest;

  @NonNull
  public final CheckBox checkboxName;

  @NonNull
  public final CheckBox checkboxNameZToA;

  /**
   * The binding only exposes this FrameLayout container. Nothing here adds children to it.
   */
  @NonNull
  public final FrameLayout nativeAdContainerShortVideo;

  private ShortVideoFolderBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bydate, @NonNull RelativeLayout bydateoldest,
      @NonNull RelativeLayout byname, @NonNull RelativeLayout bynameZToA,
      @NonNull CheckBox checkboxDate, @NonNull CheckBox checkboxDateoldest,
      @NonNull CheckBox checkboxName, @NonNull CheckBox checkboxNameZToA,
      @NonNull FrameLayout nativeAdContainerShortVideo) {
    this.rootView = rootView;
    this.bydate = bydate;
    this.bydateoldest = bydateoldest;
    this.byname = byname;
    this.bynameZToA = bynameZToA;
    this.checkboxDate = checkboxDate;
    this.checkboxDateoldest = checkboxDateoldest;
    this.checkboxName = checkboxName;
    this.checkboxNameZToA = checkboxNameZToA;
    this.nativeAdContainerShortVideo = nativeAdContainerShortVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoFolderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached. A caller that uses this overload must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoFolderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so that bind receives the inflated LinearLayout
    // and not the parent. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.short_video_folder_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoFolderBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      // All four rows are looked up before any checkbox, and the FrameLayout is looked up last.
      // The first null in this sequence decides which ID the exception names.
      id = R.id.bydate;
      RelativeLayout bydate = ViewBindings.findChildViewById(rootView, id);
      if (bydate == null) {
        break missingId;
      }

      id = R.id.bydateoldest;
      RelativeLayout bydateoldest = ViewBindings.findChildViewById(rootView, id);
      if (bydateoldest == null) {
        break missingId;
      }

      id = R.id.byname;
      RelativeLayout byname = ViewBindings.findChildViewById(rootView, id);
      if (byname == null) {
        break missingId;
      }

      id = R.id.byname_z_to_a;
      RelativeLayout bynameZToA = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.native_ad_container_short_video;
      FrameLayout nativeAdContainerShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerShortVideo == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups return a view. The cast then requires the
      // root to be a LinearLayout, or it throws a ClassCastException.
      return new ShortVideoFolderBottomBinding((LinearLayout) rootView, bydate, bydateoldest,
          byname, bynameZToA, checkboxDate, checkboxDateoldest, checkboxName, checkboxNameZToA,
          nativeAdContainerShortVideo);
    }
    // For example, if every view except checkbox_name is present, id still holds
    // R.id.checkbox_name, so the message names that ID in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
