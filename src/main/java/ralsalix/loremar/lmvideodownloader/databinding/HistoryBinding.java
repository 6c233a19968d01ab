/*
 * Gives typed, non-null access to the six child views of the history layout, whose root is a
 * LinearLayout. The inflate overloads produce the root view and delegate to bind, which resolves
 * every child by id before calling the private constructor, so an instance never holds a null
 * field. A missing view stops binding at that point and surfaces as a NullPointerException
 * carrying its resource name.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final ImageView historyCross;

  @NonNull
  public final LinearLayout historySearchBar;

  @NonNull
  public final ImageView historySearchIcon;

  @NonNull
  public final EditText historySearchText;

  @NonNull
  public final RecyclerView visitedPages;

  private HistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView clearHistory,
      @NonNull ImageView historyCross, @NonNull LinearLayout historySearchBar,
      @NonNull ImageView historySearchIcon, @NonNull EditText historySearchText,
      @NonNull RecyclerView visitedPages) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.historyCross = historyCross;
    this.historySearchBar = historySearchBar;
    this.historySearchIcon = historySearchIcon;
    this.historySearchText = historySearchText;
    this.visitedPages = visitedPages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the history root itself; the
    // optional parent only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.history, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Views are checked in the order below, from clearHistory to visitedPages; if, say,
    // historySearchIcon is absent, the block is left with id equal to R.id.historySearchIcon, and
    // historySearchText and visitedPages are never looked up.
    missingId: {
      id = R.id.clearHistory;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.history_cross;
      ImageView historyCross = ViewBindings.findChildViewById(rootView, id);
      if (historyCross == null) {
        break missingId;
      }

      id = R.id.historySearchBar;
      LinearLayout historySearchBar = ViewBindings.findChildViewById(rootView, id);
      if (historySearchBar == null) {
        break missingId;
      }

      id = R.id.historySearchIcon;
      ImageView historySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (historySearchIcon == null) {
        break missingId;
      }

      id = R.id.historySearchText;
      EditText historySearchText = ViewBindings.findChildViewById(rootView, id);
      if (historySearchText == null) {
        break missingId;
      }

      id = R.id.visitedPages;
      RecyclerView visitedPages = ViewBindings.findChildViewById(rootView, id);
      if (visitedPages == null) {
        break missingId;
      }

      // Only reachable after all six lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new HistoryBinding((LinearLayout) rootView, clearHistory, historyCross,
          historySearchBar, historySearchIcon, historySearchText, visitedPages);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
