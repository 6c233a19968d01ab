/*
 * Binds the fragment_audio_folder layout: a CustomRelativeLayout root with a RecyclerView and a
 * zrp_image view wrapped by EmptylistBinding. inflate loads the layout detached, attaches it by
 * addView when asked, and then bind resolves both children. A missing child leads to a
 * NullPointerException naming its resource.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.EmptylistBinding;

public final class FragmentAudioFolderBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewplaylist;

  /**
   * Holds a nested binding rather than a plain view, so callers go through EmptylistBinding's own
   * fields to reach what it wraps.
   */
  @NonNull
  public final EmptylistBinding zrpImage;

  private FragmentAudioFolderBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull RecyclerView recyclerViewplaylist, @NonNull EmptylistBinding zrpImage) {
    this.rootView = rootView;
    this.recyclerViewplaylist = recyclerViewplaylist;
    this.zrpImage = zrpImage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_audio_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewplaylist;
      RecyclerView recyclerViewplaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewplaylist == null) {
        break missingId;
      }

      id = R.id.zrp_image;
      // Fetched as a plain View because it is handed to EmptylistBinding.bind next, which supplies
      // the typed wrapper.
      View zrpImage = ViewBindings.findChildViewById(rootView, id);
      if (zrpImage == null) {
        break missingId;
      }
      // Runs only after the null check, so EmptylistBinding.bind never receives a null view from
      // this method.
      EmptylistBinding binding_zrpImage = EmptylistBinding.bind(zrpImage);

      return new FragmentAudioFolderBinding((CustomRelativeLayout) rootView,
          recyclerViewplaylist, binding_zrpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
