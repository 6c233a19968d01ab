/*
 * Binds the fragment_subtitleitem_list layout, a LinearLayout root with an ImageView, a Button and
 * a RecyclerView, into an object of final references. Both inflate overloads inflate the layout
 * detached and end in bind. bind resolves the three children in a fixed order, and the first
 * missing one aborts with an exception naming its resource.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

/**
 * Bir viewbinding oluşturlmaşıdır. Bu sınıf view'ların bağlanmasını sağlar. Bu sayede findViewById veya findViewByIds kullanmamıza gerek kalmaz.
 */
public final class FragmentSubtitleitemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final RecyclerView list;

  private FragmentSubtitleitemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrow, @NonNull Button btnDownload, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnDownload = btnDownload;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitleitemListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root has no parent layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitleitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind works on the new root. Attaching, if requested,
    // follows by hand.
    View root = inflater.inflate(R.layout.fragment_subtitleitem_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitleitemListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in the order back_arrow, btn_download, list. If back_arrow and list are both
    // absent, only back_arrow is reported, because the break skips the later searches.
    missingId: {
      ImageView backArrow = ViewBindings.findChildViewById(rootView, R.id.back_arrow);
      if (backArrow == null) {
        id = R.id.back_arrow;
        break missingId;
      }
      Button btnDownload = ViewBindings.findChildViewById(rootView, R.id.btn_download);
      if (btnDownload == null) {
        id = R.id.btn_download;
        break missingId;
      }
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      // The cast requires a LinearLayout root. Another root class throws ClassCastException after
      // all three lookups succeed.
      return new FragmentSubtitleitemListBinding((LinearLayout) rootView, backArrow, btnDownload,
          list);
    }
    // The recorded id becomes its package:type/entry name, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
