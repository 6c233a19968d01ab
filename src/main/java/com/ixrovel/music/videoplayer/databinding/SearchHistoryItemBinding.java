/*
 * Collects the views of the search_history_item layout: a LinearLayout root containing two nested
 * LinearLayouts, a ChipGroup, a delete image and two text views. Both inflate paths inflate the
 * layout and then call bind, so every instance passes the same checks. bind resolves the six ids
 * one after another and constructs the binding only if none is absent. The first absent id ends
 * the search and is reported in a NullPointerException, and all fields are final once the binding
 * is built.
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

import com.google.android.material.chip.ChipGroup;
import com.ixrovel.music.videoplayer.R;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout header;

  /**
   * The lookup assigns this view to a ChipGroup, so the layout must declare historyRV as a
   * ChipGroup or a subclass of it. Any other type throws ClassCastException during bind.
   */
  @NonNull
  public final ChipGroup historyRV;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textRp;

  @NonNull
  public final TextView viewall;

  private SearchHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull LinearLayout header, @NonNull ChipGroup historyRV, @NonNull LinearLayout linearLayout,
      @NonNull TextView textRp, @NonNull TextView viewall) {
    this.rootView = rootView;
    this.delete = delete;
    this.header = header;
    this.historyRV = historyRV;
    this.linearLayout = linearLayout;
    this.textRp = textRp;
    this.viewall = viewall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below so that the returned
    // binding wraps the item root, not the parent.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.historyRV;
      ChipGroup historyRV = ViewBindings.findChildViewById(rootView, id);
      if (historyRV == null) {
        break missingId;
      }

      // header and linearLayout are both LinearLayouts, so swapping their ids in the layout would
      // still bind without error. Only the id decides which field receives which view.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textRp;
      TextView textRp = ViewBindings.findChildViewById(rootView, id);
      if (textRp == null) {
        break missingId;
      }

      id = R.id.viewall;
      TextView viewall = ViewBindings.findChildViewById(rootView, id);
      if (viewall == null) {
        break missingId;
      }

      return new SearchHistoryItemBinding((LinearLayout) rootView, delete, header, historyRV,
          linearLayout, textRp, viewall);
    }
    // This is reached only after a break, and id still holds the last id tried. For example, if
    // header is found but historyRV is not, the message names ":id/historyRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
