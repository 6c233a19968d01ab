/*
 * Binds the fragment_videohistoryfragment layout to typed references. inflate turns the layout
 * into a view tree with a CustomRelativeLayout root, and bind walks that tree once to find
 * fourteen required children, storing each in a final field. Callers either inflate through this
 * class or hand an already inflated root to bind. Both paths end in bind, so the same checks run
 * either way. After construction the fields never change, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.NonScrollImageView;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.CheckView;

/**
 * Holds the root plus one field per looked-up child. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentVideohistoryfragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its narrower
   * CustomRelativeLayout type.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CheckView itemCheckView;

  @NonNull
  public final NonScrollImageView menu;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar resumepositionView;

  @NonNull
  public final LinearLayout textholder;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout view;

  /**
   * Found as a child of the root, so it is a separate object from rootView even though both have
   * the same type.
   */
  @NonNull
  public final CustomRelativeLayout viewforground;

  /**
   * Only stores references; bind checks every argument for null before this runs.
   */
  private FragmentVideohistoryfragmentBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView byfileSize, @NonNull CardView cardView, @NonNull TextView creationtime,
      @NonNull TextView duration, @NonNull CheckView itemCheckView,
      @NonNull NonScrollImageView menu, @NonNull TextView newTag,
      @NonNull RelativeLayout relativeLayout, @NonNull ProgressBar resumepositionView,
      @NonNull LinearLayout textholder, @NonNull ImageView thumbnailimageView1,
      @NonNull TextView title, @NonNull LinearLayout view,
      @NonNull CustomRelativeLayout viewforground) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.cardView = cardView;
    this.creationtime = creationtime;
    this.duration = duration;
    this.itemCheckView = itemCheckView;
    this.menu = menu;
    this.newTag = newTag;
    this.relativeLayout = relativeLayout;
    this.resumepositionView = resumepositionView;
    this.textholder = textholder;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
    this.view = view;
    this.viewforground = viewforground;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and
   * nothing is added to one.
   */
  @NonNull
  public static FragmentVideohistoryfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root. Attaching is
   * always done separately through addView, and bind then runs on that same root.
   */
  @NonNull
  public static FragmentVideohistoryfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_videohistoryfragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the root's descendants through ViewBindings.findChildViewById. If rootView is
   * not a ViewGroup, the first lookup already fails and byfileSize's id is reported. A found view
   * whose class differs from its field's type causes a ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentVideohistoryfragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each id is assigned before its lookup, so after a break the variable id still names the
    // child that was not found. For example, with both menu and title absent, menu is reported
    // because it is checked first.
    missingId: {
      id = R.id.byfileSize;
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.creationtime;
      TextView creationtime = ViewBindings.findChildViewById(rootView, id);
      if (creationtime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckView itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.menu;
      NonScrollImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.newTag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resumepositionView;
      ProgressBar resumepositionView = ViewBindings.findChildViewById(rootView, id);
      if (resumepositionView == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView1;
      ImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewforground;
      CustomRelativeLayout viewforground = ViewBindings.findChildViewById(rootView, id);
      if (viewforground == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a CustomRelativeLayout.
      return new FragmentVideohistoryfragmentBinding((CustomRelativeLayout) rootView, byfileSize,
          cardView, creationtime, duration, itemCheckView, menu, newTag, relativeLayout,
          resumepositionView, textholder, thumbnailimageView1, title, view, viewforground);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and
    // the failure surfaces as a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
