/*
 * Binds the fragment_sdcard_detail_screen layout: a CustomRelativeLayout root and ten required
 * descendants, made up of four LinearLayouts, three TextViews, two ImageViews and a RecyclerView.
 * Either inflate overload produces the root view and passes it to bind. bind resolves the ids in a
 * fixed order and throws a NullPointerException naming the first one that is missing. The returned
 * holder cannot change and exposes the root through getRoot.
 */
package com.ixrovel.music.databinding;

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

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentSdcardDetailScreenBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView menuButton;

  /**
   * playAll and playall are separate fields bound to separate ids that differ only in letter case.
   * One is a LinearLayout and the other a TextView, so swapping the two in the layout would make
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final TextView playall;

  @NonNull
  public final LinearLayout shuffleAll;

  @NonNull
  public final TextView shuffleorplayid;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final LinearLayout tootbarformp3;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ImageView zrpImage;

  private FragmentSdcardDetailScreenBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView artist, @NonNull ImageView menuButton, @NonNull LinearLayout playAll,
      @NonNull TextView playall, @NonNull LinearLayout shuffleAll,
      @NonNull TextView shuffleorplayid, @NonNull RecyclerView songList,
      @NonNull LinearLayout tootbarformp3, @NonNull LinearLayout viewContainer,
      @NonNull ImageView zrpImage) {
    this.rootView = rootView;
    this.artist = artist;
    this.menuButton = menuButton;
    this.playAll = playAll;
    this.playall = playall;
    this.shuffleAll = shuffleAll;
    this.shuffleorplayid = shuffleorplayid;
    this.songList = songList;
    this.tootbarformp3 = tootbarformp3;
    this.viewContainer = viewContainer;
    this.zrpImage = zrpImage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSdcardDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdcardDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only borrows parent for layout params. Attaching
    // happens through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sdcard_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSdcardDetailScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order. If the layout lacks both menuButton and zrp_image, the chain
    // stops at menuButton and only that id reaches the message.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.playAll;
      LinearLayout playAll = ViewBindings.findChildViewById(rootView, id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.playall;
      TextView playall = ViewBindings.findChildViewById(rootView, id);
      if (playall == null) {
        break missingId;
      }

      id = R.id.shuffleAll;
      LinearLayout shuffleAll = ViewBindings.findChildViewById(rootView, id);
      if (shuffleAll == null) {
        break missingId;
      }

      id = R.id.shuffleorplayid;
      TextView shuffleorplayid = ViewBindings.findChildViewById(rootView, id);
      if (shuffleorplayid == null) {
        break missingId;
      }

      id = R.id.songList;
      // Uses the same R.id.songList constant that FragmentSaveBinding binds. Within this layout,
      // the lookup returns the first matching descendant below the root.
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.tootbarformp3;
      LinearLayout tootbarformp3 = ViewBindings.findChildViewById(rootView, id);
      if (tootbarformp3 == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.zrp_image;
      ImageView zrpImage = ViewBindings.findChildViewById(rootView, id);
      if (zrpImage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast at this point, so a root of
      // another class fails with ClassCastException instead of the missing-view message.
      return new FragmentSdcardDetailScreenBinding((CustomRelativeLayout) rootView, artist,
          menuButton, playAll, playall, shuffleAll, shuffleorplayid, songList, tootbarformp3,
          viewContainer, zrpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
