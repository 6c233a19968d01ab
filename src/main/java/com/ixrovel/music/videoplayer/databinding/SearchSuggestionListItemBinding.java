/*
 * Binds the search_suggestion_list_item layout, a LinearLayout with an image view and a suggestion
 * text view, to typed fields. inflate creates the view and passes it to bind, which looks up
 * put_in_search_box and then suggest, and builds the binding only when both exist. Unlike the API
 * suggestion item, this layout has no history image and its root is a plain LinearLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class SearchSuggestionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView putInSearchBox;

  @NonNull
  public final TextView suggest;

  private SearchSuggestionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView putInSearchBox, @NonNull TextView suggest) {
    this.rootView = rootView;
    this.putInSearchBox = putInSearchBox;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot create layout params for the root, so its layout_
    // attributes are not applied until a container adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_suggestion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.put_in_search_box;
      ImageView putInSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (putInSearchBox == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      // If put_in_search_box is absent, suggest is never looked up, and the exception reports
      // put_in_search_box.
      return new SearchSuggestionListItemBinding((LinearLayout) rootView, putInSearchBox, suggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
