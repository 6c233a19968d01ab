/*
 * Gives typed access to the search_api_suggestion_list_item layout, whose root is a
 * CustomRelativeLayout from the theme library holding two image views and a suggestion text view.
 * Inflation runs through inflate, which always ends in bind. bind requires history,
 * put_in_search_box and suggest, in that order, and throws naming the first one it cannot find.
 * The resulting object only stores these references and the root; it sets no content on them.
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

public final class SearchApiSuggestionListItemBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ImageView putInSearchBox;

  @NonNull
  public final TextView suggest;

  private SearchApiSuggestionListItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView history, @NonNull ImageView putInSearchBox, @NonNull TextView suggest) {
    this.rootView = rootView;
    this.history = history;
    this.putInSearchBox = putInSearchBox;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchApiSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchApiSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the item's size attributes be resolved
    // against that container, while the returned view stays the item's own root.
    View root = inflater.inflate(R.layout.search_api_suggestion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchApiSuggestionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent.
      // history is checked first, so it is named even if the other two are also missing.
      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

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

      // The root must be a CustomRelativeLayout for this cast. The put_in_search_box and suggest
      // ids are the same ones SearchSuggestionListItemBinding looks up.
      return new SearchApiSuggestionListItemBinding((CustomRelativeLayout) rootView, history,
          putInSearchBox, suggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
