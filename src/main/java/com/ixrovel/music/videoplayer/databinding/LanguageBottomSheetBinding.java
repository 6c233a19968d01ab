/*
 * Binds a bottom-sheet layout with a close image, a title text, a linear container and a
 * RecyclerView, giving each as a non-null field. The no-parent inflate forwards to the
 * three-argument one with a null parent and no attach. Both end in bind, which checks the four ids
 * in order and throws on the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView chooseLang;

  @NonNull
  public final LinearLayout moreLangauge;

  @NonNull
  public final RecyclerView recyclerView;

  private LanguageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView chooseLang, @NonNull LinearLayout moreLangauge,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseLang = chooseLang;
    this.moreLangauge = moreLangauge;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_bottom_sheet, parent, false);
    // Inflation always runs with attach set to false, so the returned binding wraps the same root
    // whether or not it was added to parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order: cancel, choose_lang, more_langauge, recyclerView. Only the
      // first missing one is reported, even if several are absent.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_lang;
      TextView chooseLang = ViewBindings.findChildViewById(rootView, id);
      if (chooseLang == null) {
        break missingId;
      }

      id = R.id.more_langauge;
      LinearLayout moreLangauge = ViewBindings.findChildViewById(rootView, id);
      if (moreLangauge == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new LanguageBottomSheetBinding((LinearLayout) rootView, cancel, chooseLang,
          moreLangauge, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
