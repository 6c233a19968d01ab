/*
 * Wraps a list-row layout whose CustomRelativeLayout root holds one required RadioButton, giving
 * typed access to both. Both inflate overloads build R.layout.subtitle_itemview and pass the root
 * to bind, which looks up the button or throws, so every returned binding has non-null fields.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class SubtitleItemviewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final RadioButton cbLanguage;

  /**
   * Same reference as rootView, exposed again under the root's layout ID; it is not a separate
   * view.
   */
  @NonNull
  public final CustomRelativeLayout rlLanguagesubtitle;

  private SubtitleItemviewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull RadioButton cbLanguage, @NonNull CustomRelativeLayout rlLanguagesubtitle) {
    this.rootView = rootView;
    this.cbLanguage = cbLanguage;
    this.rlLanguagesubtitle = rlLanguagesubtitle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params; attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.subtitle_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleItemviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_language;
      RadioButton cbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cbLanguage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, and only after the radio button was found.
      CustomRelativeLayout rlLanguagesubtitle = (CustomRelativeLayout) rootView;

      return new SubtitleItemviewBinding((CustomRelativeLayout) rootView, cbLanguage,
          rlLanguagesubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
