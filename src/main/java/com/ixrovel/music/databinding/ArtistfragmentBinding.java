/*
 * Binds the artist list screen: a RecyclerView, a progress bar and an included empty-list layout.
 * bind looks up the three children by id and then wraps the included view in its own
 * EmptylistBinding. The returned holder therefore nests a second binding rather than a plain view.
 * A missing child throws an exception carrying that child's resource name.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.EmptylistBinding;

public final class ArtistfragmentBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final RecyclerView albumListView;

  @NonNull
  public final ProgressBar progressBarw;

  /**
   * A binding for the included empty-list layout, not a View itself.
   */
  @NonNull
  public final EmptylistBinding zrpImage;

  private ArtistfragmentBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull RecyclerView albumListView, @NonNull ProgressBar progressBarw,
      @NonNull EmptylistBinding zrpImage) {
    this.rootView = rootView;
    this.albumListView = albumListView;
    this.progressBarw = progressBarw;
    this.zrpImage = zrpImage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root. Attaching is manual, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.artistfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_listView;
      RecyclerView albumListView = ViewBindings.findChildViewById(rootView, id);
      if (albumListView == null) {
        break missingId;
      }

      id = R.id.progressBarw;
      ProgressBar progressBarw = ViewBindings.findChildViewById(rootView, id);
      if (progressBarw == null) {
        break missingId;
      }

      id = R.id.zrp_image;
      // Looked up as a plain View because its own children are bound by EmptylistBinding.bind on
      // the next line, not here.
      View zrpImage = ViewBindings.findChildViewById(rootView, id);
      if (zrpImage == null) {
        break missingId;
      }
      // Runs only after zrp_image was found; checks on the included layout's own children belong
      // to EmptylistBinding.
      EmptylistBinding binding_zrpImage = EmptylistBinding.bind(zrpImage);

      return new ArtistfragmentBinding((CustomRelativeLayout) rootView, albumListView, progressBarw,
          binding_zrpImage);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
