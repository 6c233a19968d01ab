/*
 * Binds the lyricslayout layout: a CustomRelativeLayout root holding one required TextView,
 * lyricsCopied. inflate builds the tree and passes its root to bind, which returns the binding or
 * throws, naming lyricsCopied if that view is absent.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class LyricslayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView lyricsCopied;

  private LyricslayoutBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView lyricsCopied) {
    this.rootView = rootView;
    this.lyricsCopied = lyricsCopied;
  }

  /**
   * Returns the root typed as CustomRelativeLayout rather than the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyricslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyricslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach happens in the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lyricslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyricslayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lyricsCopied;
      TextView lyricsCopied = ViewBindings.findChildViewById(rootView, id);
      if (lyricsCopied == null) {
        break missingId;
      }

      // The root must be a CustomRelativeLayout, or this cast throws ClassCastException even
      // though the lookup has already succeeded.
      return new LyricslayoutBinding((CustomRelativeLayout) rootView, lyricsCopied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
