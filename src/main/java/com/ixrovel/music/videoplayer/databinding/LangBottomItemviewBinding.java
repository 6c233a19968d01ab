/*
 * Wraps one inflated row layout holding two text views and an image, resolving each child once so
 * callers can read them as fields. Either inflate overload builds the view tree and hands it to
 * bind, which looks up every child by id and fails fast if any child is absent, so a built binding
 * never holds a null field.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class LangBottomItemviewBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView langName;

  @NonNull
  public final ImageView tick;

  private LangBottomItemviewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView countryName, @NonNull TextView langName, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.langName = langName;
    this.tick = tick;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangBottomItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangBottomItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment is done
    // by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.lang_bottom_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangBottomItemviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, a missing lang_name leaves id at R.id.lang_name, and the error names
      // that resource.
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.lang_name;
      TextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CustomRelativeLayout; any other root type throws
      // ClassCastException here.
      return new LangBottomItemviewBinding((CustomRelativeLayout) rootView, countryName, langName,
          tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
