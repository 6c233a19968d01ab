/*
 * Binds the views of the mx_video_layout_mobile layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up twenty-one child views by id and passes them,
 * with the root, to the private constructor. Every field is final and is set once there, so a
 * binding holds a full set of views. If any id is absent from the tree, bind throws instead of
 * returning, and the root must be a CustomRelativeLayout or the cast in bind fails.
 */
package lorrolia.app.com.xvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;

import lorrolia.app.com.xvideoplayer.R;

public final class MxVideoLayoutMobileBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out only through getRoot, and bind
   * enforces its type by casting the view it receives.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageButton brightness;

  @NonNull
  public final ImageView cropbutton;

  /**
   * A second CustomRelativeLayout inside the tree. bind finds it by id like the plain widgets; it
   * is not the root.
   */
  @NonNull
  public final CustomRelativeLayout mediaControllerControlsBottom;

  @NonNull
  public final ImageButton mediaControllerNext;

  @NonNull
  public final ImageButton mediaControllerNext10sec;

  @NonNull
  public final ImageButton mediaControllerOrientation;

  @NonNull
  public final ImageButton mediaControllerPre10sec;

  @NonNull
  public final ImageButton mediaControllerPrevious;

  @NonNull
  public final ImageView mxBack;

  @NonNull
  public final TextView mxCurrentTime;

  @NonNull
  public final LinearLayout mxLayoutBottom;

  @NonNull
  public final LinearLayout mxLayoutTop;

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

  @NonNull
  public final LinearLayout topButtonHolder;

  @NonNull
  public final ImageButton volumeButton;

  @NonNull
  public final ImageButton volumeSilentButton;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling
   * here; the constructor itself only stores references.
   */
  private MxVideoLayoutMobileBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageButton brightness, @NonNull ImageView cropbutton,
      @NonNull CustomRelativeLayout mediaControllerControlsBottom,
      @NonNull ImageButton mediaControllerNext, @NonNull ImageButton mediaControllerNext10sec,
      @NonNull ImageButton mediaControllerOrientation,
      @NonNull ImageButton mediaControllerPre10sec, @NonNull ImageButton mediaControllerPrevious,
      @NonNull ImageView mxBack, @NonNull TextView mxCurrentTime,
      @NonNull LinearLayout mxLayoutBottom, @NonNull LinearLayout mxLayoutTop,
      @NonNull SeekBar mxProgress, @NonNull ImageView mxStart,
      @NonNull FrameLayout mxSurfaceContainer, @NonNull ImageView mxThumb, @NonNull TextView mxTitle,
      @NonNull TextView mxTotalTime, @NonNull LinearLayout topButtonHolder,
      @NonNull ImageButton volumeButton, @NonNull ImageButton volumeSilentButton) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.cropbutton = cropbutton;
    this.mediaControllerControlsBottom = mediaControllerControlsBottom;
    this.mediaControllerNext = mediaControllerNext;
    this.mediaControllerNext10sec = mediaControllerNext10sec;
    this.mediaControllerOrientation = mediaControllerOrientation;
    this.mediaControllerPre10sec = mediaControllerPre10sec;
    this.mediaControllerPrevious = mediaControllerPrevious;
    this.mxBack = mxBack;
    this.mxCurrentTime = mxCurrentTime;
    this.mxLayoutBottom = mxLayoutBottom;
    this.mxLayoutTop = mxLayoutTop;
    this.mxProgress = mxProgress;
    this.mxStart = mxStart;
    this.mxSurfaceContainer = mxSurfaceContainer;
    this.mxThumb = mxThumb;
    this.mxTitle = mxTitle;
    this.mxTotalTime = mxTotalTime;
    this.topButtonHolder = topButtonHolder;
    this.volumeButton = volumeButton;
    this.volumeSilentButton = volumeSilentButton;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    // Returns the same view that was passed to bind, so callers can add it to a container or set
    // it as content.
    return rootView;
  }

  @NonNull
  public static MxVideoLayoutMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MxVideoLayoutMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, and false keeps it
    // from attaching. With attaching on, inflate would return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.mx_video_layout_mobile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MxVideoLayoutMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it tried,
    // skipping the return and landing on the exception below. On success, the return leaves the
    // method before the block ends.
    missingId: {
      id = R.id.brightness;
      // findChildViewById searches below rootView for the id, and null means no such view exists
      // there. Lookups stop at the first gap, so the ids after it are never checked.
      ImageButton brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.cropbutton;
      ImageView cropbutton = ViewBindings.findChildViewById(rootView, id);
      if (cropbutton == null) {
        break missingId;
      }

      id = R.id.media_controller_controls_bottom;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // but a different class fails here with a ClassCastException rather than returning null.
      CustomRelativeLayout mediaControllerControlsBottom = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerControlsBottom == null) {
        break missingId;
      }

      id = R.id.media_controller_next;
      ImageButton mediaControllerNext = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerNext == null) {
        break missingId;
      }

      id = R.id.media_controller_next10sec;
      ImageButton mediaControllerNext10sec = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerNext10sec == null) {
        break missingId;
      }

      id = R.id.media_controller_orientation;
      ImageButton mediaControllerOrientation = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerOrientation == null) {
        break missingId;
      }

      id = R.id.media_controller_pre10sec;
      ImageButton mediaControllerPre10sec = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerPre10sec == null) {
        break missingId;
      }

      id = R.id.media_controller_previous;
      ImageButton mediaControllerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerPrevious == null) {
        break missingId;
      }

      id = R.id.mx_back;
      ImageView mxBack = ViewBindings.findChildViewById(rootView, id);
      if (mxBack == null) {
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

      id = R.id.top_button_holder;
      LinearLayout topButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (topButtonHolder == null) {
        break missingId;
      }

      id = R.id.volume_button;
      ImageButton volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = R.id.volume_silent_button;
      ImageButton volumeSilentButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeSilentButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CustomRelativeLayout; any other root
      // throws ClassCastException, even after every lookup has succeeded.
      return new MxVideoLayoutMobileBinding((CustomRelativeLayout) rootView, brightness, cropbutton,
          mediaControllerControlsBottom, mediaControllerNext, mediaControllerNext10sec,
          mediaControllerOrientation, mediaControllerPre10sec, mediaControllerPrevious, mxBack,
          mxCurrentTime, mxLayoutBottom, mxLayoutTop, mxProgress, mxStart, mxSurfaceContainer,
          mxThumb, mxTitle, mxTotalTime, topButtonHolder, volumeButton, volumeSilentButton);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, for
    // example package:id/mx_title, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
