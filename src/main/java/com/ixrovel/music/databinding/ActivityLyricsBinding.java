// Generated view binding of R.layout.activity_lyrics (written in the generated style).
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class ActivityLyricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CopydialogBinding copydialogLayout;

  private ActivityLyricsBinding(@NonNull LinearLayout rootView,
      @NonNull CopydialogBinding copydialogLayout) {
    this.rootView = rootView;
    this.copydialogLayout = copydialogLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so when attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLyricsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a successful lookup returns from inside it, and break skips past that return
    // to the missing-view error.
    missingId: {
      id = R.id.copydialogLayout;
      View copydialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (copydialogLayout == null) {
        break missingId;
      }
      CopydialogBinding binding_copydialogLayout = CopydialogBinding.bind(copydialogLayout);

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ActivityLyricsBinding((LinearLayout) rootView, binding_copydialogLayout);
    }
    // The numeric id is turned into its resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
