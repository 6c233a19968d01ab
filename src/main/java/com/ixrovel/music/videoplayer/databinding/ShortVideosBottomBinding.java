/*
 * Gives typed access to the views of the short_videos_bottom layout, so callers reach each child
 * through a final field instead of searching by ID themselves. Both inflate overloads lead into
 * bind. The one-argument form delegates to the three-argument form with no parent. bind looks up
 * each required child by ID in a fixed order and passes the results to the private constructor. If
 * any lookup fails, bind stops at that ID and throws NullPointerException naming it, so no
 * instance exists with a null field. The binding keeps no mutable state, since every field is
 * final and set once in the constructor.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * Holds 51 public view fields plus the root, each matching one ID in the layout. Twelve are
 * CheckBoxes, one is a FrameLayout, and the rest are RelativeLayouts, ImageViews and TextViews.
 */
public final class ShortVideosBottomBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields, the constructor's parameters and the lookups in bind are kept in the same order.
   * The constructor takes views by position, so swapping two arguments of the same type would
   * still compile but would bind the wrong view to a field.
   */
  @NonNull
  public final TextView atoz;

  @NonNull
  public final RelativeLayout byDurationLarge;

  @NonNull
  public final ImageView byDurationLargeIc;

  @NonNull
  public final RelativeLayout byDurationSmall;

  @NonNull
  public final ImageView byDurationSmallIc;

  @NonNull
  public final RelativeLayout bydate;

  @NonNull
  public final ImageView bydateIc;

  @NonNull
  public final RelativeLayout byfileSize;

  @NonNull
  public final ImageView byfileSizeIc;

  @NonNull
  public final RelativeLayout byname;

  @NonNull
  public final ImageView bynameIc;

  @NonNull
  public final TextView cancelButton;

  /**
   * The twelve CheckBox fields are bound from IDs written with underscores and mixed case, such as
   * checkbox_date_sort and checkbox_Size_sort. The R.id constants used in bind must keep exactly
   * the spelling used in the layout.
   */
  @NonNull
  public final CheckBox checkboxDate;

  @NonNull
  public final CheckBox checkboxDateSort;

  @NonNull
  public final CheckBox checkboxDateoldest;

  @NonNull
  public final CheckBox checkboxDurationLarge;

  @NonNull
  public final CheckBox checkboxDurationSmall;

  @NonNull
  public final CheckBox checkboxDurationSort;

  @NonNull
  public final CheckBox checkboxFileSize;

  @NonNull
  public final CheckBox checkboxFileSizeSmall;

  @NonNull
  public final CheckBox checkboxName;

  @NonNull
  public final CheckBox checkboxNameSort;

  @NonNull
  public final CheckBox checkboxNameZToA;

  @NonNull
  public final CheckBox checkboxSizeSort;

  @NonNull
  public final RelativeLayout date;

  @NonNull
  public final ImageView dateIc;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout duration;

  @NonNull
  public final ImageView durationIc;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RelativeLayout fileSize;

  @NonNull
  public final TextView largest;

  @NonNull
  public final TextView largestDurText;

  @NonNull
  public final RelativeLayout name;

  @NonNull
  public final ImageView nameIc;

  @NonNull
  public final TextView nameText;

  /**
   * This is the only FrameLayout field. Like every other field, it is required: bind rejects a
   * layout where native_ad_container is missing.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final TextView newestFirst;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView oldestFirst;

  @NonNull
  public final RelativeLayout revBydate;

  @NonNull
  public final ImageView revBydateIc;

  @NonNull
  public final RelativeLayout revByfileSize;

  @NonNull
  public final ImageView revByfileSizeIc;

  @NonNull
  public final RelativeLayout revByname;

  @NonNull
  public final ImageView revBynameIc;

  @NonNull
  public final ImageView sizeIc;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView smallest;

  @NonNull
  public final TextView smallestDurText;

  @NonNull
  public final TextView ztoa;

  private ShortVideosBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView atoz,
      @NonNull RelativeLayout byDurationLarge, @NonNull ImageView byDurationLargeIc,
      @NonNull RelativeLayout byDurationSmall, @NonNull ImageView byDurationSmallIc,
      @NonNull RelativeLayout bydate, @NonNull ImageView bydateIc,
      @NonNull RelativeLayout byfileSize, @NonNull ImageView byfileSizeIc,
      @NonNull RelativeLayout byname, @NonNull ImageView bynameIc, @NonNull TextView cancelButton,
      @NonNull CheckBox checkboxDate, @NonNull CheckBox checkboxDateSort,
      @NonNull CheckBox checkboxDateoldest, @NonNull CheckBox checkboxDurationLarge,
      @NonNull CheckBox checkboxDurationSmall, @NonNull CheckBox checkboxDurationSort,
      @NonNull CheckBox checkboxFileSize, @NonNull CheckBox checkboxFileSizeSmall,
      @NonNull CheckBox checkboxName, @NonNull CheckBox checkboxNameSort,
      @NonNull CheckBox checkboxNameZToA, @NonNull CheckBox checkboxSizeSort,
      @NonNull RelativeLayout date, @NonNull ImageView dateIc, @NonNull TextView dateText,
      @NonNull RelativeLayout duration, @NonNull ImageView durationIc, @NonNull TextView durationText,
      @NonNull RelativeLayout fileSize, @NonNull TextView largest, @NonNull TextView largestDurText,
      @NonNull RelativeLayout name, @NonNull ImageView nameIc, @NonNull TextView nameText,
      @NonNull FrameLayout nativeAdContainer, @NonNull TextView newestFirst,
      @NonNull TextView okButton, @NonNull TextView oldestFirst,
      @NonNull RelativeLayout revBydate, @NonNull ImageView revBydateIc,
      @NonNull RelativeLayout revByfileSize, @NonNull ImageView revByfileSizeIc,
      @NonNull RelativeLayout revByname, @NonNull ImageView revBynameIc,
      @NonNull ImageView sizeIc, @NonNull TextView sizeText, @NonNull TextView smallest,
      @NonNull TextView smallestDurText, @NonNull TextView ztoa) {
    this.rootView = rootView;
    this.atoz = atoz;
    this.byDurationLarge = byDurationLarge;
    this.byDurationLargeIc = byDurationLargeIc;
    this.byDurationSmall = byDurationSmall;
    this.byDurationSmallIc = byDurationSmallIc;
    this.bydate = bydate;
    this.bydateIc = bydateIc;
    this.byfileSize = byfileSize;
    this.byfileSizeIc = byfileSizeIc;
    this.byname = byname;
    this.bynameIc = bynameIc;
    this.cancelButton = cancelButton;
    this.checkboxDate = checkboxDate;
    this.checkboxDateSort = checkboxDateSort;
    this.checkboxDateoldest = checkboxDateoldest;
    this.checkboxDurationLarge = checkboxDurationLarge;
    this.checkboxDurationSmall = checkboxDurationSmall;
    this.checkboxDurationSort = checkboxDurationSort;
    this.checkboxFileSize = checkboxFileSize;
    this.checkboxFileSizeSmall = checkboxFileSizeSmall;
    this.checkboxName = checkboxName;
    this.checkboxNameSort = checkboxNameSort;
    this.checkboxNameZToA = checkboxNameZToA;
    this.checkboxSizeSort = checkboxSizeSort;
    this.date = date;
    this.dateIc = dateIc;
    this.dateText = dateText;
    this.duration = duration;
    this.durationIc = durationIc;
    this.durationText = durationText;
    this.fileSize = fileSize;
    this.largest = largest;
    this.largestDurText = largestDurText;
    this.name = name;
    this.nameIc = nameIc;
    this.nameText = nameText;
    this.nativeAdContainer = nativeAdContainer;
    this.newestFirst = newestFirst;
    this.okButton = okButton;
    this.oldestFirst = oldestFirst;
    this.revBydate = revBydate;
    this.revBydateIc = revBydateIc;
    this.revByfileSize = revByfileSize;
    this.revByfileSizeIc = revByfileSizeIc;
    this.revByname = revByname;
    this.revBynameIc = revBynameIc;
    this.sizeIc = sizeIc;
    this.sizeText = sizeText;
    this.smallest = smallest;
    this.smallestDurText = smallestDurText;
    this.ztoa = ztoa;
  }

  /**
   * Returns the view that was passed to bind. For the inflate methods this is the new layout root,
   * never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The returned root has no parent, so the caller
   * must add it to a view hierarchy themselves.
   */
  @NonNull
  public static ShortVideosBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException before bind runs. Passing a parent with attachToParent false still lets
   * the inflater use the parent when creating the root, without adding it.
   */
  @NonNull
  public static ShortVideosBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater then
    // returns the layout root itself. With true it would return the parent, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.short_videos_bottom, parent, false);
    // The root is attached by hand after inflation, which appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and direct binding of an existing view share the same lookups, so both fail the
    // same way.
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, as long as it is a RelativeLayout whose subtree holds
   * every required ID. A root of any other type fails with ClassCastException at the final cast,
   * after all lookups have succeeded.
   */
  @NonNull
  public static ShortVideosBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this block on null and so skips the constructor call. Leaving the
    // block is only possible when a view is missing. Lookups run top to bottom and stop at the
    // first miss, so if both cancel_Button and ztoa were absent, the exception would name only
    // cancel_Button.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. Its generic result is cast to the declared type, so a view of the wrong
      // type under this ID throws ClassCastException here instead of being reported as missing.
      id = R.id.atoz;
      TextView atoz = ViewBindings.findChildViewById(rootView, id);
      if (atoz == null) {
        break missingId;
      }

      id = R.id.byDurationLarge;
      RelativeLayout byDurationLarge = ViewBindings.findChildViewById(rootView, id);
      if (byDurationLarge == null) {
        break missingId;
      }

      id = R.id.byDurationLargeIc;
      ImageView byDurationLargeIc = ViewBindings.findChildViewById(rootView, id);
      if (byDurationLargeIc == null) {
        break missingId;
      }

      id = R.id.byDurationSmall;
      RelativeLayout byDurationSmall = ViewBindings.findChildViewById(rootView, id);
      if (byDurationSmall == null) {
        break missingId;
      }

      id = R.id.byDurationSmallIc;
      ImageView byDurationSmallIc = ViewBindings.findChildViewById(rootView, id);
      if (byDurationSmallIc == null) {
        break missingId;
      }

      id = R.id.bydate;
      RelativeLayout bydate = ViewBindings.findChildViewById(rootView, id);
      if (bydate == null) {
        break missingId;
      }

      id = R.id.bydateIc;
      ImageView bydateIc = ViewBindings.findChildViewById(rootView, id);
      if (bydateIc == null) {
        break missingId;
      }

      id = R.id.byfileSize;
      RelativeLayout byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.byfileSizeIc;
      ImageView byfileSizeIc = ViewBindings.findChildViewById(rootView, id);
      if (byfileSizeIc == null) {
        break missingId;
      }

      id = R.id.byname;
      RelativeLayout byname = ViewBindings.findChildViewById(rootView, id);
      if (byname == null) {
        break missingId;
      }

      id = R.id.bynameIc;
      ImageView bynameIc = ViewBindings.findChildViewById(rootView, id);
      if (bynameIc == null) {
        break missingId;
      }

      // The resource name cancel_Button differs from the field name cancelButton. bind uses the
      // R.id constant, so the layout ID must keep exactly this spelling or the lookup will not
      // compile.
      id = R.id.cancel_Button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkbox_date;
      CheckBox checkboxDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDate == null) {
        break missingId;
      }

      id = R.id.checkbox_date_sort;
      CheckBox checkboxDateSort = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDateSort == null) {
        break missingId;
      }

      id = R.id.checkbox_dateoldest;
      CheckBox checkboxDateoldest = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDateoldest == null) {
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

      id = R.id.checkbox_duration_sort;
      CheckBox checkboxDurationSort = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDurationSort == null) {
        break missingId;
      }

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

      id = R.id.checkbox_name_sort;
      CheckBox checkboxNameSort = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNameSort == null) {
        break missingId;
      }

      id = R.id.checkbox_name_z_to_a;
      CheckBox checkboxNameZToA = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNameZToA == null) {
        break missingId;
      }

      id = R.id.checkbox_Size_sort;
      CheckBox checkboxSizeSort = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSizeSort == null) {
        break missingId;
      }

      id = R.id.date;
      RelativeLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateIc;
      ImageView dateIc = ViewBindings.findChildViewById(rootView, id);
      if (dateIc == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration;
      RelativeLayout duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationIc;
      ImageView durationIc = ViewBindings.findChildViewById(rootView, id);
      if (durationIc == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.fileSize;
      RelativeLayout fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.largest;
      TextView largest = ViewBindings.findChildViewById(rootView, id);
      if (largest == null) {
        break missingId;
      }

      id = R.id.largest_dur_text;
      TextView largestDurText = ViewBindings.findChildViewById(rootView, id);
      if (largestDurText == null) {
        break missingId;
      }

      id = R.id.name;
      RelativeLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameIc;
      ImageView nameIc = ViewBindings.findChildViewById(rootView, id);
      if (nameIc == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Looked up as a FrameLayout, so the layout must declare native_ad_container with that type
      // or a subclass of it.
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.newestFirst;
      TextView newestFirst = ViewBindings.findChildViewById(rootView, id);
      if (newestFirst == null) {
        break missingId;
      }

      // Like cancel_Button, ok_Button is spelled differently from its field, and the R.id constant
      // must follow the layout.
      id = R.id.ok_Button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.oldestFirst;
      TextView oldestFirst = ViewBindings.findChildViewById(rootView, id);
      if (oldestFirst == null) {
        break missingId;
      }

      id = R.id.rev_bydate;
      RelativeLayout revBydate = ViewBindings.findChildViewById(rootView, id);
      if (revBydate == null) {
        break missingId;
      }

      id = R.id.rev_bydateIc;
      ImageView revBydateIc = ViewBindings.findChildViewById(rootView, id);
      if (revBydateIc == null) {
        break missingId;
      }

      id = R.id.rev_byfileSize;
      RelativeLayout revByfileSize = ViewBindings.findChildViewById(rootView, id);
      if (revByfileSize == null) {
        break missingId;
      }

      id = R.id.rev_byfileSizeIc;
      ImageView revByfileSizeIc = ViewBindings.findChildViewById(rootView, id);
      if (revByfileSizeIc == null) {
        break missingId;
      }

      id = R.id.rev_byname;
      RelativeLayout revByname = ViewBindings.findChildViewById(rootView, id);
      if (revByname == null) {
        break missingId;
      }

      id = R.id.rev_bynameIc;
      ImageView revBynameIc = ViewBindings.findChildViewById(rootView, id);
      if (revBynameIc == null) {
        break missingId;
      }

      id = R.id.sizeIc;
      ImageView sizeIc = ViewBindings.findChildViewById(rootView, id);
      if (sizeIc == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.smallest;
      TextView smallest = ViewBindings.findChildViewById(rootView, id);
      if (smallest == null) {
        break missingId;
      }

      id = R.id.smallest_dur_text;
      TextView smallestDurText = ViewBindings.findChildViewById(rootView, id);
      if (smallestDurText == null) {
        break missingId;
      }

      id = R.id.ztoa;
      TextView ztoa = ViewBindings.findChildViewById(rootView, id);
      if (ztoa == null) {
        break missingId;
      }

      // Reached only when all 51 lookups succeeded. The cast to RelativeLayout is the only check
      // on the root's type.
      return new ShortVideosBottomBinding((RelativeLayout) rootView, atoz, byDurationLarge,
          byDurationLargeIc, byDurationSmall, byDurationSmallIc, bydate, bydateIc, byfileSize,
          byfileSizeIc, byname, bynameIc, cancelButton, checkboxDate, checkboxDateSort,
          checkboxDateoldest, checkboxDurationLarge, checkboxDurationSmall, checkboxDurationSort,
          checkboxFileSize, checkboxFileSizeSmall, checkboxName, checkboxNameSort,
          checkboxNameZToA, checkboxSizeSort, date, dateIc, dateText, duration, durationIc,
          durationText, fileSize, largest, largestDurText, name, nameIc, nameText,
          nativeAdContainer, newestFirst, okButton, oldestFirst, revBydate, revBydateIc,
          revByfileSize, revByfileSizeIc, revByname, revBynameIc, sizeIc, sizeText, smallest,
          smallestDurText, ztoa);
    }
    // Runs only after a break. getResourceName turns the numeric ID still held in id into its full
    // package:type/entry name, for example one ending in id/ztoa, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout missing a required view fails immediately instead of later,
    // when a caller would touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
