/*
 * Binds the floating_player_webview layout into one object of final view references. The layout
 * has a LinearLayout root containing three ImageViews, a TextView and three CustomRelativeLayout
 * containers. inflate creates the layout unattached, optionally adds it to a parent, and then
 * delegates to bind. bind resolves seven children by id and reuses the root itself for the eighth
 * reference. The instance holds no other state, so bind can also wrap a root that was inflated
 * elsewhere with the same structure.
 */
package com.velvodor.fenster.databinding;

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

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

/**
 * Bir viewbinding oluşturlmaşıdır. Bu sınıf view'ların bağlanmasını sağlar. Bu sayede findViewById veya findViewByIds kullanmamıza gerek kalmaz.
 */
public final class FloatingPlayerWebviewBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. It is the same object that webPlayerLl holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final CustomRelativeLayout llTopBtnContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomRelativeLayout viewToHide;

  @NonNull
  public final CustomRelativeLayout webPlayerFrame;

  /**
   * This field is not looked up by id. bind takes it from the root, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout webPlayerLl;

  private FloatingPlayerWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView fullscreen,
      @NonNull ImageView ivClose, @NonNull ImageView ivFullscreen,
      @NonNull CustomRelativeLayout llTopBtnContainer, @NonNull TextView tvTitle,
      @NonNull CustomRelativeLayout viewToHide, @NonNull CustomRelativeLayout webPlayerFrame,
      @NonNull LinearLayout webPlayerLl) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.llTopBtnContainer = llTopBtnContainer;
    this.tvTitle = tvTitle;
    this.viewToHide = viewToHide;
    this.webPlayerFrame = webPlayerFrame;
    this.webPlayerLl = webPlayerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingPlayerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingPlayerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the new root. With a parent given, the
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.floating_player_webview, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPlayerWebviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // The seven lookups run in constructor order, and the first null ends the block. For example,
    // if both iv_close and tv_title are missing, only iv_close appears in the error.
    missingId: {
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, R.id.fullscreen);
      if (fullscreen == null) {
        id = R.id.fullscreen;
        break missingId;
      }
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, R.id.iv_fullscreen);
      if (ivFullscreen == null) {
        id = R.id.iv_fullscreen;
        break missingId;
      }
      CustomRelativeLayout llTopBtnContainer = ViewBindings.findChildViewById(rootView, R.id.ll_top_btn_container);
      if (llTopBtnContainer == null) {
        id = R.id.ll_top_btn_container;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      CustomRelativeLayout viewToHide = ViewBindings.findChildViewById(rootView, R.id.view_to_hide);
      if (viewToHide == null) {
        id = R.id.view_to_hide;
        break missingId;
      }
      CustomRelativeLayout webPlayerFrame = ViewBindings.findChildViewById(rootView, R.id.web_player_frame);
      if (webPlayerFrame == null) {
        id = R.id.web_player_frame;
        break missingId;
      }
      // The root doubles as webPlayerLl, so this field and getRoot return one LinearLayout. No
      // lookup or null check is needed for it.
      LinearLayout webPlayerLl = (LinearLayout) rootView;

      // The cast needs the root to be a LinearLayout. Any other class throws ClassCastException at
      // this point.
      return new FloatingPlayerWebviewBinding((LinearLayout) rootView, fullscreen, ivClose,
          ivFullscreen, llTopBtnContainer, tvTitle, viewToHide, webPlayerFrame, webPlayerLl);
    }
    // The id recorded before the break is turned into its resource name, so the exception states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
