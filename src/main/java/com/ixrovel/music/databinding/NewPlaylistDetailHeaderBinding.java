/*
 * Holds typed references to the views of the new_playlist_detail_header layout, whose root is a
 * LinearLayout, so callers reach each child without their own findViewById calls. Callers get an
 * instance from one of the two inflate methods, which build the view tree and hand it to bind.
 * They can also call bind directly on a tree that is already inflated. bind looks up seventeen
 * children by id in a fixed order and builds the binding only when every one is found; otherwise
 * it throws, naming the first id that was absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class NewPlaylistDetailHeaderBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; the seventeen public fields
   * below are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so a binding keeps pointing
   * at the views found when it was bound; a freshly inflated copy of the layout needs a new
   * binding.
   */
  @NonNull
  public final CustomRelativeLayout addMore;

  @NonNull
  public final TextView albumItemName;

  @NonNull
  public final TextView albumItemSong;

  @NonNull
  public final LinearLayout backgorund;

  @NonNull
  public final CustomRelativeLayout bottomContainer;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView createPlaylist;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView playallbutton;

  @NonNull
  public final CustomRelativeLayout playallbuttonContainer;

  @NonNull
  public final ImageView playlistImageview;

  @NonNull
  public final LinearLayout remov;

  @NonNull
  public final TextView remove;

  @NonNull
  public final CustomRelativeLayout removeContainer;

  @NonNull
  public final CustomRelativeLayout shuffleallContainer;

  @NonNull
  public final ImageView shufflebutton;

  @NonNull
  public final TextView shuffletext;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; bind passes the views in the same order they are stored here.
   */
  private NewPlaylistDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRelativeLayout addMore, @NonNull TextView albumItemName,
      @NonNull TextView albumItemSong, @NonNull LinearLayout backgorund,
      @NonNull CustomRelativeLayout bottomContainer, @NonNull CardView card,
      @NonNull ImageView createPlaylist, @NonNull ImageView image, @NonNull TextView playallbutton,
      @NonNull CustomRelativeLayout playallbuttonContainer, @NonNull ImageView playlistImageview,
      @NonNull LinearLayout remov, @NonNull TextView remove,
      @NonNull CustomRelativeLayout removeContainer,
      @NonNull CustomRelativeLayout shuffleallContainer, @NonNull ImageView shufflebutton,
      @NonNull TextView shuffletext) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.albumItemName = albumItemName;
    this.albumItemSong = albumItemSong;
    this.backgorund = backgorund;
    this.bottomContainer = bottomContainer;
    this.card = card;
    this.createPlaylist = createPlaylist;
    this.image = image;
    this.playallbutton = playallbutton;
    this.playallbuttonContainer = playallbuttonContainer;
    this.playlistImageview = playlistImageview;
    this.remov = remov;
    this.remove = remove;
    this.removeContainer = removeContainer;
    this.shuffleallContainer = shuffleallContainer;
    this.shufflebutton = shufflebutton;
    this.shuffletext = shuffletext;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach always false, so the parent only shapes the root's
   * layout params. Attaching happens afterwards through addView, and only when attachToParent is
   * true. A true flag therefore needs a non-null parent. The binding is built from the same root
   * whether or not it was attached.
   */
  @NonNull
  public static NewPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_playlist_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPlaylistDetailHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the labelled block it still holds
    // the id that was just found missing. For example, if add_more is present but album_item_name
    // is not, the block exits at the second check, no later id is searched, and the message names
    // album_item_name.
    int id;
    missingId: {
      id = R.id.add_more;
      // findChildViewById returns null when no view under rootView carries the id, which triggers
      // the break. The result is assigned straight to the declared field type, so a view of a
      // different type under this id fails with a ClassCastException instead.
      CustomRelativeLayout addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.album_item_name;
      TextView albumItemName = ViewBindings.findChildViewById(rootView, id);
      if (albumItemName == null) {
        break missingId;
      }

      id = R.id.album_item_song;
      TextView albumItemSong = ViewBindings.findChildViewById(rootView, id);
      if (albumItemSong == null) {
        break missingId;
      }

      id = R.id.backgorund;
      LinearLayout backgorund = ViewBindings.findChildViewById(rootView, id);
      if (backgorund == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      CustomRelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.create_playlist;
      ImageView createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playallbutton;
      TextView playallbutton = ViewBindings.findChildViewById(rootView, id);
      if (playallbutton == null) {
        break missingId;
      }

      id = R.id.playallbutton_container;
      CustomRelativeLayout playallbuttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playallbuttonContainer == null) {
        break missingId;
      }

      id = R.id.playlistImageview;
      ImageView playlistImageview = ViewBindings.findChildViewById(rootView, id);
      if (playlistImageview == null) {
        break missingId;
      }

      id = R.id.remov;
      LinearLayout remov = ViewBindings.findChildViewById(rootView, id);
      if (remov == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.remove_container;
      CustomRelativeLayout removeContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeContainer == null) {
        break missingId;
      }

      id = R.id.shuffleall_container;
      CustomRelativeLayout shuffleallContainer = ViewBindings.findChildViewById(rootView, id);
      if (shuffleallContainer == null) {
        break missingId;
      }

      id = R.id.shufflebutton;
      ImageView shufflebutton = ViewBindings.findChildViewById(rootView, id);
      if (shufflebutton == null) {
        break missingId;
      }

      id = R.id.shuffletext;
      TextView shuffletext = ViewBindings.findChildViewById(rootView, id);
      if (shuffletext == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast still assumes rootView is a
      // LinearLayout and throws ClassCastException otherwise, even though every child was found.
      return new NewPlaylistDetailHeaderBinding((LinearLayout) rootView, addMore, albumItemName,
          albumItemSong, backgorund, bottomContainer, card, createPlaylist, image, playallbutton,
          playallbuttonContainer, playlistImageview, remov, remove, removeContainer,
          shuffleallContainer, shufflebutton, shuffletext);
    }
    // Runs only after a break. It turns the numeric id into its resource name, so the exception
    // message shows the layout's id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
