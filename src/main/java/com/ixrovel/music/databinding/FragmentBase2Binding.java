/*
 * Binds the fragment_base2 layout, a CustomRelativeLayout root with a single required TextView,
 * sectionLabel. inflate loads the layout without attaching, adds it to a non-null parent when
 * attachToParent is true, and passes it to bind.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentBase2Binding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private FragmentBase2Binding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBase2Binding bind(@NonNull View rootView) {
    // With only one lookup, a break always means section_label was absent, and id still holds
    // R.id.section_label for the message.
    int id;
    missingId: {
      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root must be a CustomRelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentBase2Binding((CustomRelativeLayout) rootView, sectionLabel);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // identifies section_label rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
