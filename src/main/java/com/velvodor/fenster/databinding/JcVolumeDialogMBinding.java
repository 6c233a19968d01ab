/*
 * Binds the jc_volume_dialog_m layout, whose root is a CustomRelativeLayout. Besides the content
 * and volume_progressbar children, which use the same ids as the plain volume dialog layout, it
 * holds a second CustomRelativeLayout, a TextView and an ImageView. inflate builds the tree and
 * hands it to bind. bind looks up all five children in order and returns a binding only if all of
 * them exist; otherwise it throws, naming the first missing id.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class JcVolumeDialogMBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * The lalala view is a CustomRelativeLayout found below the root; it is a different object from
   * the root, even though both share the same type.
   */
  @NonNull
  public final CustomRelativeLayout lalala;

  /**
   * bind finds this view through the id textViewValume, spelled exactly as it appears here.
   */
  @NonNull
  public final TextView textViewValume;

  @NonNull
  public final ProgressBar volumeProgressbar;

  @NonNull
  public final ImageView volumespeaker;

  private JcVolumeDialogMBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull CustomRelativeLayout lalala,
      @NonNull TextView textViewValume, @NonNull ProgressBar volumeProgressbar,
      @NonNull ImageView volumespeaker) {
    this.rootView = rootView;
    this.content = content;
    this.lalala = lalala;
    this.textViewValume = textViewValume;
    this.volumeProgressbar = volumeProgressbar;
    this.volumespeaker = volumespeaker;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JcVolumeDialogMBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the returned view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JcVolumeDialogMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the addView below does it instead, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.jc_volume_dialog_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JcVolumeDialogMBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each lookup that fails breaks here with id holding its value, so only the first missing
    // child gets reported and the lookups after it are skipped.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lalala;
      CustomRelativeLayout lalala = ViewBindings.findChildViewById(rootView, id);
      if (lalala == null) {
        break missingId;
      }

      id = R.id.textViewValume;
      TextView textViewValume = ViewBindings.findChildViewById(rootView, id);
      if (textViewValume == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      id = R.id.volumespeaker;
      ImageView volumespeaker = ViewBindings.findChildViewById(rootView, id);
      if (volumespeaker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomRelativeLayout; a root of any other type
      // throws ClassCastException after all five children have been found.
      return new JcVolumeDialogMBinding((CustomRelativeLayout) rootView, content, lalala,
          textViewValume, volumeProgressbar, volumespeaker);
    }
    // getResourceName converts the failed id into a package:id/name string, for example one ending
    // in id/volumespeaker when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
