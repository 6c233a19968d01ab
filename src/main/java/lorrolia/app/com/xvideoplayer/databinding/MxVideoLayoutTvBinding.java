/*
 * Binds the views of the mx_video_layout_tv layout to typed fields in the same way as the mobile
 * binding. inflate creates the tree and calls bind, bind looks up twelve child views by id, and
 * the private constructor stores them with the root. This layout has loading and bottom progress
 * bars and an MxImageView cache view instead of the mobile button set. A missing id makes bind
 * throw, so a returned binding never holds a null view.
 */
package lorrolia.app.com.xvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;

import hb.xvideoplayer.MxImageView;

import lorrolia.app.com.xvideoplayer.R;

public final class MxVideoLayoutTvBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ProgressBar mxBottomProgress;

  /**
   * Typed as MxImageView, so the view with this id must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final MxImageView mxCache;

  @NonNull
  public final TextView mxCurrentTime;

  @NonNull
  public final LinearLayout mxLayoutBottom;

  @NonNull
  public final LinearLayout mxLayoutTop;

  @NonNull
  public final ProgressBar mxLoading;

  @NonNull
  public final SeekBar mxProgress;

  @NonNull
  public final ImageView mxStart;

  @NonNull
  public final FrameLayout mxSurfaceContainer;

  @NonNull
  public final ImageView mxThumb;

  @NonNull
  public final TextView mxTitle;

  @NonNull
  public final TextView mxTotalTime;

  /**
   * Reachable only through bind, which has already null-checked each argument.
   */
  private MxVideoLayoutTvBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ProgressBar mxBottomProgress, @NonNull MxImageView mxCache,
      @NonNull TextView mxCurrentTime, @NonNull LinearLayout mxLayoutBottom,
      @NonNull LinearLayout mxLayoutTop, @NonNull ProgressBar mxLoading,
      @NonNull SeekBar mxProgress, @NonNull ImageView mxStart,
      @NonNull FrameLayout mxSurfaceContainer, @NonNull ImageView mxThumb, @NonNull TextView mxTitle,
      @NonNull TextView mxTotalTime) {
    this.rootView = rootView;
    this.mxBottomProgress = mxBottomProgress;
    this.mxCache = mxCache;
    this.mxCurrentTime = mxCurrentTime;
    this.mxLayoutBottom = mxLayoutBottom;
    this.mxLayoutTop = mxLayoutTop;
    this.mxLoading = mxLoading;
    this.mxProgress = mxProgress;
    this.mxStart = mxStart;
    this.mxSurfaceContainer = mxSurfaceContainer;
    this.mxThumb = mxThumb;
    this.mxTitle = mxTitle;
    this.mxTotalTime = mxTotalTime;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MxVideoLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root that is not attached to anything; the caller attaches it through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MxVideoLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.mx_video_layout_tv, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxVideoLayoutTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this block with id still set to the failed id, skipping
    // the return. The order of lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.mx_bottom_progress;
      ProgressBar mxBottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (mxBottomProgress == null) {
        break missingId;
      }

      id = R.id.mx_cache;
      // A view with this id but of another class makes the generic lookup's implicit cast throw
      // ClassCastException instead of yielding null.
      MxImageView mxCache = ViewBindings.findChildViewById(rootView, id);
      if (mxCache == null) {
        break missingId;
      }

      id = R.id.mx_current_time;
      TextView mxCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (mxCurrentTime == null) {
        break missingId;
      }

      id = R.id.mx_layout_bottom;
      LinearLayout mxLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (mxLayoutBottom == null) {
        break missingId;
      }

      id = R.id.mx_layout_top;
      LinearLayout mxLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (mxLayoutTop == null) {
        break missingId;
      }

      id = R.id.mx_loading;
      ProgressBar mxLoading = ViewBindings.findChildViewById(rootView, id);
      if (mxLoading == null) {
        break missingId;
      }

      id = R.id.mx_progress;
      SeekBar mxProgress = ViewBindings.findChildViewById(rootView, id);
      if (mxProgress == null) {
        break missingId;
      }

      id = R.id.mx_start;
      ImageView mxStart = ViewBindings.findChildViewById(rootView, id);
      if (mxStart == null) {
        break missingId;
      }

      id = R.id.mx_surface_container;
      FrameLayout mxSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mxSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.mx_thumb;
      ImageView mxThumb = ViewBindings.findChildViewById(rootView, id);
      if (mxThumb == null) {
        break missingId;
      }

      id = R.id.mx_title;
      TextView mxTitle = ViewBindings.findChildViewById(rootView, id);
      if (mxTitle == null) {
        break missingId;
      }

      id = R.id.mx_total_time;
      TextView mxTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (mxTotalTime == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a CustomRelativeLayout.
      return new MxVideoLayoutTvBinding((CustomRelativeLayout) rootView, mxBottomProgress, mxCache,
          mxCurrentTime, mxLayoutBottom, mxLayoutTop, mxLoading, mxProgress, mxStart,
          mxSurfaceContainer, mxThumb, mxTitle, mxTotalTime);
    }
    // Reached only through a break. Resolves the failed id to its resource name, such as
    // package:id/mx_loading, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
