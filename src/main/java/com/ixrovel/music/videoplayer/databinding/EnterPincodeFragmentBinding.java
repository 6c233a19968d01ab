/*
 * Binds the enter_pincode_fragment tree, rooted in a ScrollView, to six required children: three
 * text views, an image view, and the PinLockView and IndicatorDots widgets from the pinlockview
 * library. inflate builds the tree and passes it to bind. bind looks each child up by ID and
 * either returns a complete binding or throws with the resource name of the first child it could
 * not find. The class only stores references and does no wiring between the lock view and the
 * dots.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.ixrovel.music.videoplayer.R;

public final class EnterPincodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView forgetpin;

  @NonNull
  public final IndicatorDots indicatorDots;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final PinLockView patterLockView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  private EnterPincodeFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView forgetpin,
      @NonNull IndicatorDots indicatorDots, @NonNull TextView nextBtn,
      @NonNull PinLockView patterLockView, @NonNull ImageView profileImage,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.forgetpin = forgetpin;
    this.indicatorDots = indicatorDots;
    this.nextBtn = nextBtn;
    this.patterLockView = patterLockView;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPincodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPincodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching waits for the explicit addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.enter_pincode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPincodeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.forgetpin;
      TextView forgetpin = ViewBindings.findChildViewById(rootView, id);
      if (forgetpin == null) {
        break missingId;
      }

      // Resource IDs here use underscores (indicator_dots) while fields use camelCase, so search
      // for the R.id name when a lookup fails.
      id = R.id.indicator_dots;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.patter_lock_view;
      PinLockView patterLockView = ViewBindings.findChildViewById(rootView, id);
      if (patterLockView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new EnterPincodeFragmentBinding((ScrollView) rootView, forgetpin, indicatorDots,
          nextBtn, patterLockView, profileImage, profileName);
    }
    // For example, with forgetpin present but indicator_dots absent, id holds R.id.indicator_dots,
    // and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
