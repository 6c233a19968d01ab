/*
 * Binds the common_fragment_header layout to typed fields so callers can reach its views without
 * their own lookups. inflate builds the view tree and hands the root to bind. bind finds each
 * required child by id, and either builds an instance holding all of them or throws. The root
 * LinearLayout is stored twice, as rootView for getRoot and as headerLine, so both name the same
 * view. Children are searched in a fixed order (sort image, left view, text, check box), and the
 * first one absent decides the exception message.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class CommonFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLine;

  @NonNull
  public final ImageView imgSortBy;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView myText;

  @NonNull
  public final CheckBox selectAllCheckBox;

  private CommonFragmentHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLine,
      @NonNull ImageView imgSortBy, @NonNull LinearLayout leftView, @NonNull TextView myText,
      @NonNull CheckBox selectAllCheckBox) {
    this.rootView = rootView;
    this.headerLine = headerLine;
    this.imgSortBy = imgSortBy;
    this.leftView = leftView;
    this.myText = myText;
    this.selectAllCheckBox = selectAllCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching happens below only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // headerLine needs no lookup because it is the root itself cast to LinearLayout. A root of
      // another type throws ClassCastException before any child is checked.
      LinearLayout headerLine = (LinearLayout) rootView;

      id = R.id.img_sort_by;
      ImageView imgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (imgSortBy == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.myText;
      TextView myText = ViewBindings.findChildViewById(rootView, id);
      if (myText == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      return new CommonFragmentHeaderBinding(((LinearLayout) rootView), headerLine, imgSortBy,
          leftView, myText, selectAllCheckBox);
    }
    // Only reached through a break, so id holds the view that came back null. For example, with
    // img_sort_by absent, the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
