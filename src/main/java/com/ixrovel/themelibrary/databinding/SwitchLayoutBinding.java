/*
 * Binds the switch_layout resource, whose root must be a CustomRelativeLayout holding a
 * SwitchCompat with id switchOnOff. Both inflate overloads funnel into bind. bind looks the switch
 * up once and keeps it in a final field, so callers read binding.switchOnOff instead of repeating
 * the lookup.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class SwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchOnOff;

  private SwitchLayoutBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull SwitchCompat switchOnOff) {
    this.rootView = rootView;
    this.switchOnOff = switchOnOff;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params sized for it. Attaching happens
    // below, only when attachToParent is true, and that case then needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.switchOnOff;
      // The lookup searches beneath rootView. A null here skips the return and sends control to
      // the exception below.
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      return new SwitchLayoutBinding((CustomRelativeLayout) rootView, switchOnOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
