/*
 * Gives typed, non-null access to the views of the fragment_storage_pager_framgent layout. Each
 * inflate overload inflates that layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up the seven child views by id in a fixed order, then either builds an instance
 * through the private constructor or throws, naming the first id it could not find. Once built,
 * the instance only holds references, and getRoot returns the same ConstraintLayout that bind
 * received.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ralsalix.loremar.lmvideodownloader.R;

public final class FragmentStoragePagerFramgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView progressCombo;

  @NonNull
  public final TextView storageCombo;

  @NonNull
  public final ViewPager storageViewpager;

  @NonNull
  public final ConstraintLayout tabBox;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentStoragePagerFramgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView progressCombo,
      @NonNull TextView storageCombo, @NonNull ViewPager storageViewpager,
      @NonNull ConstraintLayout tabBox, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressCombo = progressCombo;
    this.storageCombo = storageCombo;
    this.storageViewpager = storageViewpager;
    this.tabBox = tabBox;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoragePagerFramgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoragePagerFramgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root instead of the
    // parent; the parent, if given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_storage_pager_framgent, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoragePagerFramgentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out with id still set to that view; for example,
    // if back_button is found but progressCombo is not, the message names progressCombo and the
    // five later lookups are skipped.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressCombo;
      TextView progressCombo = ViewBindings.findChildViewById(rootView, id);
      if (progressCombo == null) {
        break missingId;
      }

      id = R.id.storageCombo;
      TextView storageCombo = ViewBindings.findChildViewById(rootView, id);
      if (storageCombo == null) {
        break missingId;
      }

      id = R.id.storageViewpager;
      ViewPager storageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (storageViewpager == null) {
        break missingId;
      }

      id = R.id.tab_box;
      ConstraintLayout tabBox = ViewBindings.findChildViewById(rootView, id);
      if (tabBox == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentStoragePagerFramgentBinding((ConstraintLayout) rootView, backButton,
          progressCombo, storageCombo, storageViewpager, tabBox, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
