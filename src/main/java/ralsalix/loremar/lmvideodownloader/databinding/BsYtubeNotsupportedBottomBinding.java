/*
 * Wraps an inflated bottom-sheet layout and gives typed access to a close icon and four row
 * layouts, each looked up by id once at bind time. Both inflate overloads funnel into bind, which
 * checks each required child in turn and either builds the immutable holder or throws, naming the
 * first missing id. Callers then read the public fields and getRoot instead of calling
 * findViewById themselves.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class BsYtubeNotsupportedBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBS;

  @NonNull
  public final LinearLayout dailymotion;

  @NonNull
  public final LinearLayout facebookholder;

  @NonNull
  public final LinearLayout instagram;

  @NonNull
  public final LinearLayout twitter;

  private BsYtubeNotsupportedBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBS, @NonNull LinearLayout dailymotion,
      @NonNull LinearLayout facebookholder, @NonNull LinearLayout instagram,
      @NonNull LinearLayout twitter) {
    this.rootView = rootView;
    this.closeBS = closeBS;
    this.dailymotion = dailymotion;
    this.facebookholder = facebookholder;
    this.instagram = instagram;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsYtubeNotsupportedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsYtubeNotsupportedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params on root while bind still sees the bare layout. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.bs_ytube_notsupported_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsYtubeNotsupportedBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first child that was
    // not found. For example, if closeBS resolves but dailymotion does not, the message names the
    // dailymotion resource.
    missingId: {
      id = R.id.closeBS;
      ImageView closeBS = ViewBindings.findChildViewById(rootView, id);
      if (closeBS == null) {
        break missingId;
      }

      id = R.id.dailymotion;
      LinearLayout dailymotion = ViewBindings.findChildViewById(rootView, id);
      if (dailymotion == null) {
        break missingId;
      }

      id = R.id.facebookholder;
      LinearLayout facebookholder = ViewBindings.findChildViewById(rootView, id);
      if (facebookholder == null) {
        break missingId;
      }

      id = R.id.instagram;
      LinearLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.twitter;
      LinearLayout twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new BsYtubeNotsupportedBottomBinding((LinearLayout) rootView, closeBS, dailymotion,
          facebookholder, instagram, twitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
