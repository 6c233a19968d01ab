/*
 * Binds a row layout that carries two image views, a check view, three text views, a menu image
 * and a text container under a LinearLayout root. The inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind checks eight child ids in a fixed order and
 * only then calls the private constructor. Callers then read the children straight from the public
 * final fields and the row root from getRoot.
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

public final class TrackListItemSearchSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragImageV;

  @NonNull
  public final RoundCornerImageView imageRounded;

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
   * Private, so the only way to obtain an instance is through bind, which guarantees none of the
   * eight arguments is null.
   */
  private TrackListItemSearchSlideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragImageV, @NonNull RoundCornerImageView imageRounded,
      @NonNull CheckView itemCheckView, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView lyrics, @NonNull ImageView menu, @NonNull LinearLayout textholder) {
    this.rootView = rootView;
    this.dragImageV = dragImageV;
    this.imageRounded = imageRounded;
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
  public static TrackListItemSearchSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemSearchSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root; when requested,
    // attachment happens on the next line by hand.
    View root = inflater.inflate(R.layout.track_list_item_search_slide, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemSearchSlideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      // dragImage_v is checked first, so a layout missing it is reported under that id even if
      // later views are also absent.
      id = R.id.dragImage_v;
      ImageView dragImageV = ViewBindings.findChildViewById(rootView, id);
      if (dragImageV == null) {
        break missingId;
      }

      id = R.id.image_rounded;
      RoundCornerImageView imageRounded = ViewBindings.findChildViewById(rootView, id);
      if (imageRounded == null) {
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all
      // lookups have succeeded.
      return new TrackListItemSearchSlideBinding((LinearLayout) rootView, dragImageV, imageRounded,
          itemCheckView, line1, line2, lyrics, menu, textholder);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
