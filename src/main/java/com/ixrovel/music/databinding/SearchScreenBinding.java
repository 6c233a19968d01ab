/*
 * Binds the search_screen layout, a LinearLayout with an EditText and a ListView, into typed
 * fields. inflate creates the tree and hands its root to bind, which requires both children and
 * throws with the name of the first id it cannot find.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView songList;

  private SearchScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ListView songList) {
    this.rootView = rootView;
    this.editText = editText;
    this.songList = songList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only informs the root's layout
    // params, and the explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.songList;
      ListView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast makes getRoot return a LinearLayout and
      // fails with ClassCastException for any other root.
      return new SearchScreenBinding((LinearLayout) rootView, editText, songList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
