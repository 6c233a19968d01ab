/*
 * Builds a typed holder for the views of the lyrics_bottomsheet layout, either by inflating that
 * layout or by wrapping a view tree that is already inflated. Both inflate overloads end in bind,
 * which finds five required children by id and stores them in public final fields beside the
 * LinearLayout root. Any missing child stops construction with an exception that names its
 * resource, so a holder that exists always has every field set.
 */
package com.ixrovel.themelibrary.databinding;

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

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

/**
 * Class for access to views of resource layout {@code lyrics_bottomsheet.xml}.
 */
public final class LyricsBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the given root to that type, and
   * getRoot exposes it under the same type.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView bsCancel;

  @NonNull public final ImageView crownIcon;

  @NonNull public final TextView lyricsCopied;

  @NonNull public final CustomRelativeLayout saveBtn;

  @NonNull public final TextView songName;

  private LyricsBottomsheetBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView bsCancel,
      @NonNull ImageView crownIcon,
      @NonNull TextView lyricsCopied,
      @NonNull CustomRelativeLayout saveBtn,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.bsCancel = bsCancel;
    this.crownIcon = crownIcon;
    this.lyricsCopied = lyricsCopied;
    this.saveBtn = saveBtn;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyricsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root gets no layout params from a container and
    // is returned detached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyricsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it only to build layout
    // params for the root. Any attaching happens on the next lines, which lets bind always receive
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.lyrics_bottomsheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyricsBottomsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bs_cancel;
      ImageView bsCancel = ViewBindings.findChildViewById(rootView, id);
      if (bsCancel == null) {
        break missingId;
      }

      id = R.id.crown_icon;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.lyricsCopied;
      TextView lyricsCopied = ViewBindings.findChildViewById(rootView, id);
      if (lyricsCopied == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CustomRelativeLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new LyricsBottomsheetBinding((LinearLayout) rootView, bsCancel, crownIcon,
          lyricsCopied, saveBtn, songName);
    }
    // id still holds the value set just before the failed lookup: if crown_icon is absent,
    // bs_cancel was found, id is R.id.crown_icon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
