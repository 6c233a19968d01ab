/*
 * Wraps one inflated search-result row and exposes its seven child views as final fields, so
 * callers reach them without repeated lookups. Each inflate overload loads the row layout and
 * passes the root to bind. bind finds each child by id in a fixed order and builds the object only
 * when all of them are present. The first absent child ends the lookup and is reported by its
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ui.CheckView;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class TrackListItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final CheckView itemCheckView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView lyrics;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout textholder;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private TrackListItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView image, @NonNull CheckView itemCheckView,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView lyrics,
      @NonNull ImageView menu, @NonNull LinearLayout textholder) {
    this.rootView = rootView;
    this.image = image;
    this.itemCheckView = itemCheckView;
    this.line1 = line1;
    this.line2 = line2;
    this.lyrics = lyrics;
    this.menu = menu;
    this.textholder = textholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can size the root with its layout parameters, but
    // attach is forced to false. That way inflate returns the row root rather than the parent, and
    // bind receives the row root.
    View root = inflater.inflate(R.layout.track_list_item_search, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckView itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lyrics;
      TextView lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, even after every child was found.
      return new TrackListItemSearchBinding((LinearLayout) rootView, image, itemCheckView, line1,
          line2, lyrics, menu, textholder);
    }
    // Reached only through a break. For example, if both line1 and menu were absent, id would
    // still hold R.id.line1, because the walk stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
