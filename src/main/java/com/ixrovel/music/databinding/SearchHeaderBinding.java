/*
 * Binds the search_header layout, whose LinearLayout root also serves as the header holder and
 * contains one TextView for the header text. bind needs only one id lookup, because the holder is
 * the root itself.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchHeaderHolder;

  @NonNull
  public final TextView searchHeaderText;

  private SearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchHeaderHolder, @NonNull TextView searchHeaderText) {
    this.rootView = rootView;
    this.searchHeaderHolder = searchHeaderHolder;
    this.searchHeaderText = searchHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is the root cast to LinearLayout, not a child looked up by id. So
      // searchHeaderHolder and getRoot() return the same object, and a root of another type throws
      // ClassCastException before any id check.
      LinearLayout searchHeaderHolder = (LinearLayout) rootView;
      id = R.id.search_header_text;
      TextView searchHeaderText = ViewBindings.findChildViewById(rootView, id);
      // Only the text view can be missing here; if it is, the exception below names
      // R.id.search_header_text.
      if (searchHeaderText == null) {
        break missingId;
      }

      return new SearchHeaderBinding((LinearLayout) rootView, searchHeaderHolder, searchHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
