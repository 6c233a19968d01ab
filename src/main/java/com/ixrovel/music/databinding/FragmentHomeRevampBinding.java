/*
 * Turns the fragment_home_revamp layout into a typed holder of its root and one required TextView.
 * Both inflate overloads end in bind, which finds the label below the root and casts the root to
 * CustomRelativeLayout. It then either returns the filled holder or throws a NullPointerException
 * naming the missing id. The holder keeps only these final view references and adds no behavior of
 * its own.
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

public final class FragmentHomeRevampBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private FragmentHomeRevampBinding(@NonNull CustomRelativeLayout rootView,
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
  public static FragmentHomeRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent supply layout params,
    // and the view is attached only when asked. Passing true therefore needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRevampBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root cast runs only after the label is found, so a root of another class fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentHomeRevampBinding((CustomRelativeLayout) rootView, sectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
