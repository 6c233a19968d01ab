/*
 * Wraps the hidden_music_fragment layout so callers reach the loader wheel, the list, the zrp
 * container and its image through typed fields instead of repeated lookups. Callers either inflate
 * the layout, which ends in bind, or pass an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one absent. A layout lacking
 * any of the four ids therefore fails when the binding is built, rather than yielding a binding
 * with null fields.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

public final class HiddenMusicFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppProgressWheel loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout zrp;

  @NonNull
  public final ImageView zrpImage;

  private HiddenMusicFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppProgressWheel loader,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout zrp, @NonNull ImageView zrpImage) {
    this.rootView = rootView;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.zrp = zrp;
    this.zrpImage = zrpImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenMusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // addView below. As a result, the returned binding wraps the layout root, not the parent. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hidden_music_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenMusicFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the single throw below can report which view was absent.
    missingId: {
      id = R.id.loader;
      AppProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zrp;
      LinearLayout zrp = ViewBindings.findChildViewById(rootView, id);
      if (zrp == null) {
        break missingId;
      }

      id = R.id.zrp_image;
      ImageView zrpImage = ViewBindings.findChildViewById(rootView, id);
      if (zrpImage == null) {
        break missingId;
      }

      return new HiddenMusicFragmentBinding((LinearLayout) rootView, loader, recyclerView, zrp,
          zrpImage);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // zrp_image view produces a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
