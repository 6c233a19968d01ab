/*
 * Wraps the home_page_selector layout, whose root is a CustomRelativeLayout, and exposes three
 * radio buttons, the radio group and a title text view. The inflate methods create the tree and
 * pass it to bind. bind looks up all five ids in field order and builds the instance only when
 * each one is present. A missing view ends in a NullPointerException that names its id, so a built
 * binding has every field filled.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class HomePageSelectorBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final RadioButton buttonCustom;

  @NonNull
  public final RadioButton buttonFacebookWatch;

  @NonNull
  public final RadioButton buttonGoogle;

  /**
   * bind finds the group by its own id, separately from the buttons. It checks only that each id
   * exists somewhere under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvDialogTitle;

  private HomePageSelectorBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull RadioButton buttonCustom, @NonNull RadioButton buttonFacebookWatch,
      @NonNull RadioButton buttonGoogle, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.buttonCustom = buttonCustom;
    this.buttonFacebookWatch = buttonFacebookWatch;
    this.buttonGoogle = buttonGoogle;
    this.radioGroup = radioGroup;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent's layout params but stays detached unless attachToParent is true, which
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_page_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The radio buttons are checked before the group. If button_custom and radio_group are both
      // missing, the reported id is button_custom.
      id = R.id.button_custom;
      RadioButton buttonCustom = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustom == null) {
        break missingId;
      }

      id = R.id.button_facebook_watch;
      RadioButton buttonFacebookWatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookWatch == null) {
        break missingId;
      }

      id = R.id.button_google;
      RadioButton buttonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogle == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a CustomRelativeLayout, or it throws
      // ClassCastException.
      return new HomePageSelectorBinding((CustomRelativeLayout) rootView, buttonCustom,
          buttonFacebookWatch, buttonGoogle, radioGroup, tvDialogTitle);
    }
    // getResourceName turns the failed id into its resource name, ending for example in
    // id/tv_dialog_title, and that name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
