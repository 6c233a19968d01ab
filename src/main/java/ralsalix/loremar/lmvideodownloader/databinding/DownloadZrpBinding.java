/*
 * Gives typed access to a screen rooted in a NestedScrollView: two custom relative layouts, an
 * image view, a text view and a ViewPager2. Inflating builds the tree and hands it to bind, which
 * resolves the five children in a fixed order and either returns the holder or throws with the
 * first missing id. The fields are final and set once, so a binding refers to one view tree for
 * its whole life.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrovel.themelibrary.CustomRelativeLayout;

import ralsalix.loremar.lmvideodownloader.R;

public final class DownloadZrpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomRelativeLayout firstcard;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final CustomRelativeLayout readMore;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final ViewPager2 viewPager1;

  private DownloadZrpBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomRelativeLayout firstcard, @NonNull ImageView imageEmpty,
      @NonNull CustomRelativeLayout readMore, @NonNull TextView textEmpty,
      @NonNull ViewPager2 viewPager1) {
    this.rootView = rootView;
    this.firstcard = firstcard;
    this.imageEmpty = imageEmpty;
    this.readMore = readMore;
    this.textEmpty = textEmpty;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadZrpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadZrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps bind working on the bare root. addView then attaches it only on
    // request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.download_zrp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadZrpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order firstcard, imageEmpty, read_more, textEmpty, view_pager1. If
    // firstcard is found but read_more is not, id is left at R.id.read_more and the exception
    // names that resource.
    missingId: {
      id = R.id.firstcard;
      CustomRelativeLayout firstcard = ViewBindings.findChildViewById(rootView, id);
      if (firstcard == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.read_more;
      CustomRelativeLayout readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager1;
      ViewPager2 viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws.
      return new DownloadZrpBinding((NestedScrollView) rootView, firstcard, imageEmpty, readMore,
          textEmpty, viewPager1);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
