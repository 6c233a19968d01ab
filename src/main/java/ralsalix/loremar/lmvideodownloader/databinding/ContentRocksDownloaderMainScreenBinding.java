/*
 * Binds a layout that exposes no child views, so the binding carries only its root view.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ralsalix.loremar.lmvideodownloader.R;

public final class ContentRocksDownloaderMainScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentRocksDownloaderMainScreenBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRocksDownloaderMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRocksDownloaderMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to parent by hand, so bind always
    // receives the layout's own root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.content_rocks_downloader_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRocksDownloaderMainScreenBinding bind(@NonNull View rootView) {
    // An explicit null check backs the annotation, because a null root would otherwise be stored
    // and later returned from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentRocksDownloaderMainScreenBinding(rootView);
  }
}
