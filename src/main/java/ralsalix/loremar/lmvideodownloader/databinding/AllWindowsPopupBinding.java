/*
 * Wraps a popup layout whose root is itself a RecyclerView, so the binding exposes only that root
 * and looks up no children. inflate passes the inflated view to bind, which checks it and casts
 * it.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ralsalix.loremar.lmvideodownloader.R;

public final class AllWindowsPopupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private AllWindowsPopupBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllWindowsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllWindowsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_windows_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllWindowsPopupBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is annotated NonNull, because annotations enforce
    // nothing at run time. A null root fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AllWindowsPopupBinding((RecyclerView) rootView);
  }
}
