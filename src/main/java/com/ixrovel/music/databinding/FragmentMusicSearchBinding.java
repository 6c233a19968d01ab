/*
 * Binds the fragment_music_search layout: a CustomRelativeLayout root and twenty required
 * descendant views, among them a SearchView, a RecyclerView, images, text views and layouts.
 * Callers either inflate through one of the inflate overloads or pass an already inflated root to
 * bind. Both paths go through bind's fixed chain of lookups, which stops at the first absent id
 * and reports it. The holder cannot change after construction, and each view sits in a public
 * final field.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentMusicSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CustomRelativeLayout so callers need no cast.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout albumContainer;

  @NonNull
  public final ImageView albumiamge;

  @NonNull
  public final TextView albumtext;

  @NonNull
  public final RecyclerView allSongRecyclerview;

  @NonNull
  public final CustomRelativeLayout artistContainer;

  @NonNull
  public final ImageView artistimage;

  @NonNull
  public final TextView artisttext;

  @NonNull
  public final ImageView backpressButton;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final CustomRelativeLayout searchItemBackground;

  /**
   * Declared as the appcompat SearchView, so the layout must use that same class. bind assigns the
   * lookup result to this type, and a view of another SearchView class would fail that assignment.
   */
  @NonNull
  public final SearchView searchSong;

  @NonNull
  public final LinearLayout searchType;

  @NonNull
  public final CustomRelativeLayout searchedItem;

  @NonNull
  public final ImageView searchedItemImage;

  @NonNull
  public final TextView searchedText;

  @NonNull
  public final CustomRelativeLayout songContainer;

  @NonNull
  public final TextView songText;

  @NonNull
  public final ImageView songimage;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView zrpText;

  /**
   * Private, so instances come only from bind after every view has been found. The parameter order
   * matches the order of the lookups and of the final call in bind.
   */
  private FragmentMusicSearchBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout albumContainer, @NonNull ImageView albumiamge,
      @NonNull TextView albumtext, @NonNull RecyclerView allSongRecyclerview,
      @NonNull CustomRelativeLayout artistContainer, @NonNull ImageView artistimage,
      @NonNull TextView artisttext, @NonNull ImageView backpressButton,
      @NonNull TextView searchHint, @NonNull CustomRelativeLayout searchItemBackground,
      @NonNull SearchView searchSong, @NonNull LinearLayout searchType,
      @NonNull CustomRelativeLayout searchedItem, @NonNull ImageView searchedItemImage,
      @NonNull TextView searchedText, @NonNull CustomRelativeLayout songContainer,
      @NonNull TextView songText, @NonNull ImageView songimage, @NonNull LinearLayout toolbar,
      @NonNull TextView zrpText) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.albumiamge = albumiamge;
    this.albumtext = albumtext;
    this.allSongRecyclerview = allSongRecyclerview;
    this.artistContainer = artistContainer;
    this.artistimage = artistimage;
    this.artisttext = artisttext;
    this.backpressButton = backpressButton;
    this.searchHint = searchHint;
    this.searchItemBackground = searchItemBackground;
    this.searchSong = searchSong;
    this.searchType = searchType;
    this.searchedItem = searchedItem;
    this.searchedItemImage = searchedItemImage;
    this.searchedText = searchedText;
    this.songContainer = songContainer;
    this.songText = songText;
    this.songimage = songimage;
    this.toolbar = toolbar;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build suitable layout params without attaching.
    // addView then attaches only on request, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed. If
    // both album_container and zrp_text are absent, the message names album_container because it
    // is checked first.
    missingId: {
      id = R.id.album_container;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of a different class under
      // this id throws ClassCastException instead of the NullPointerException below.
      CustomRelativeLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.albumiamge;
      ImageView albumiamge = ViewBindings.findChildViewById(rootView, id);
      if (albumiamge == null) {
        break missingId;
      }

      id = R.id.albumtext;
      TextView albumtext = ViewBindings.findChildViewById(rootView, id);
      if (albumtext == null) {
        break missingId;
      }

      id = R.id.all_song_recyclerview;
      RecyclerView allSongRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allSongRecyclerview == null) {
        break missingId;
      }

      id = R.id.artist_container;
      CustomRelativeLayout artistContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistContainer == null) {
        break missingId;
      }

      id = R.id.artistimage;
      ImageView artistimage = ViewBindings.findChildViewById(rootView, id);
      if (artistimage == null) {
        break missingId;
      }

      id = R.id.artisttext;
      TextView artisttext = ViewBindings.findChildViewById(rootView, id);
      if (artisttext == null) {
        break missingId;
      }

      id = R.id.backpress_button;
      ImageView backpressButton = ViewBindings.findChildViewById(rootView, id);
      if (backpressButton == null) {
        break missingId;
      }

      id = R.id.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.search_item_background;
      CustomRelativeLayout searchItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBackground == null) {
        break missingId;
      }

      id = R.id.search_song;
      SearchView searchSong = ViewBindings.findChildViewById(rootView, id);
      if (searchSong == null) {
        break missingId;
      }

      id = R.id.search_type;
      LinearLayout searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.searched_item;
      CustomRelativeLayout searchedItem = ViewBindings.findChildViewById(rootView, id);
      if (searchedItem == null) {
        break missingId;
      }

      id = R.id.searched_item_image;
      ImageView searchedItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchedItemImage == null) {
        break missingId;
      }

      id = R.id.searched_text;
      TextView searchedText = ViewBindings.findChildViewById(rootView, id);
      if (searchedText == null) {
        break missingId;
      }

      id = R.id.song_container;
      CustomRelativeLayout songContainer = ViewBindings.findChildViewById(rootView, id);
      if (songContainer == null) {
        break missingId;
      }

      id = R.id.songText;
      TextView songText = ViewBindings.findChildViewById(rootView, id);
      if (songText == null) {
        break missingId;
      }

      id = R.id.songimage;
      ImageView songimage = ViewBindings.findChildViewById(rootView, id);
      if (songimage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zrp_text;
      TextView zrpText = ViewBindings.findChildViewById(rootView, id);
      if (zrpText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root cast is checked here, so
      // a root of another class fails after the lookups rather than before them.
      return new FragmentMusicSearchBinding((CustomRelativeLayout) rootView, albumContainer,
          albumiamge, albumtext, allSongRecyclerview, artistContainer, artistimage, artisttext,
          backpressButton, searchHint, searchItemBackground, searchSong, searchType, searchedItem,
          searchedItemImage, searchedText, songContainer, songText, songimage, toolbar, zrpText);
    }
    // getResourceName gives the package:type/entry form, so a missing zrp_text yields a message
    // ending in com.ixrovel.music:id/zrp_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
