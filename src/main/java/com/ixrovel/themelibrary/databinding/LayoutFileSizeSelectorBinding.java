/*
 * Binds the layout_file_size_selector layout, a LinearLayout root, to eleven typed child fields.
 * They form three parallel size rows, numbered 1 to 3, each with a LinearLayout, a CheckView and a
 * TextView, plus a close image and a done text. inflate produces the tree and bind resolves every
 * child by id. bind builds the binding only when all eleven are present, and otherwise throws a
 * NullPointerException naming the first id it could not find. The fields are final and are set
 * once by the private constructor.
 */
package com.ixrovel.themelibrary.databinding;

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

import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.CheckView;

public final class LayoutFileSizeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView checkviewSize1;

  @NonNull
  public final CheckView checkviewSize2;

  @NonNull
  public final CheckView checkviewSize3;

  @NonNull
  public final ImageView imgClose;

  /**
   * Row containers share their type with the root, but each is found by its own id, so none of
   * them is the root view.
   */
  @NonNull
  public final LinearLayout llSize1;

  @NonNull
  public final LinearLayout llSize2;

  @NonNull
  public final LinearLayout llSize3;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSize1;

  @NonNull
  public final TextView tvSize2;

  @NonNull
  public final TextView tvSize3;

  /**
   * Many parameters share a type, so swapping two of them, such as llSize1 and llSize2, still
   * compiles. The argument order in bind must match this parameter list exactly.
   */
  private LayoutFileSizeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView checkviewSize1, @NonNull CheckView checkviewSize2,
      @NonNull CheckView checkviewSize3, @NonNull ImageView imgClose,
      @NonNull LinearLayout llSize1, @NonNull LinearLayout llSize2, @NonNull LinearLayout llSize3,
      @NonNull TextView tvDone, @NonNull TextView tvSize1, @NonNull TextView tvSize2,
      @NonNull TextView tvSize3) {
    this.rootView = rootView;
    this.checkviewSize1 = checkviewSize1;
    this.checkviewSize2 = checkviewSize2;
    this.checkviewSize3 = checkviewSize3;
    this.imgClose = imgClose;
    this.llSize1 = llSize1;
    this.llSize2 = llSize2;
    this.llSize3 = llSize3;
    this.tvDone = tvDone;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileSizeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileSizeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it
    // without adding the view. The view is added below only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_file_size_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileSizeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order: the three check views, img_close, the three rows, tv_done,
    // then the three size texts. id is updated before each lookup. For example, if ll_size_2 is
    // absent, the first five lookups succeed, the sixth returns null, and the break leaves id at
    // R.id.ll_size_2. The remaining four lookups never run.
    missingId: {
      // The ids use underscores while the fields use camel case. A lookup under the wrong id name
      // would compile, as long as R has that id, but bind it to a different view.
      id = R.id.checkview_size_1;
      CheckView checkviewSize1 = ViewBindings.findChildViewById(rootView, id);
      if (checkviewSize1 == null) {
        break missingId;
      }

      id = R.id.checkview_size_2;
      CheckView checkviewSize2 = ViewBindings.findChildViewById(rootView, id);
      if (checkviewSize2 == null) {
        break missingId;
      }

      id = R.id.checkview_size_3;
      CheckView checkviewSize3 = ViewBindings.findChildViewById(rootView, id);
      if (checkviewSize3 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_size_1;
      LinearLayout llSize1 = ViewBindings.findChildViewById(rootView, id);
      if (llSize1 == null) {
        break missingId;
      }

      id = R.id.ll_size_2;
      LinearLayout llSize2 = ViewBindings.findChildViewById(rootView, id);
      if (llSize2 == null) {
        break missingId;
      }

      id = R.id.ll_size_3;
      LinearLayout llSize3 = ViewBindings.findChildViewById(rootView, id);
      if (llSize3 == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_size_1;
      TextView tvSize1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tv_size_2;
      TextView tvSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tv_size_3;
      TextView tvSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize3 == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element is
      // some other class. That is checked only after all eleven lookups succeed.
      return new LayoutFileSizeSelectorBinding((LinearLayout) rootView, checkviewSize1,
          checkviewSize2, checkviewSize3, imgClose, llSize1, llSize2, llSize3, tvDone, tvSize1,
          tvSize2, tvSize3);
    }
    // The resource name, for example one ending in id/ll_size_2, is appended to a fixed prefix to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
