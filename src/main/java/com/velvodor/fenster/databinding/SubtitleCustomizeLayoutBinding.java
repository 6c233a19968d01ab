/*
 * Binds subtitle_customize_layout: a root LinearLayout with two text views, an image view, a
 * RecyclerView, a SeekBar and a further text view held as final fields. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves the six children in order, throws
 * naming the first absent one, and otherwise returns a fully populated instance.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class SubtitleCustomizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abc;

  @NonNull
  public final ImageView cancelsubtitle;

  @NonNull
  public final RecyclerView rvColorChange;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final TextView textholder;

  @NonNull
  public final TextView tvTextSize;

  /**
   * Private, so instances exist only after bind has found every view; fields are assigned once and
   * never change.
   */
  private SubtitleCustomizeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView abc,
      @NonNull ImageView cancelsubtitle, @NonNull RecyclerView rvColorChange,
      @NonNull SeekBar sbTextSize, @NonNull TextView textholder, @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.abc = abc;
    this.cancelsubtitle = cancelsubtitle;
    this.rvColorChange = rvColorChange;
    this.sbTextSize = sbTextSize;
    this.textholder = textholder;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleCustomizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleCustomizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets it build layout params for the root.
    // Adding the view afterwards keeps root as the inflated LinearLayout. attachToParent true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.subtitle_customize_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleCustomizeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next ID in id before looking it up, and a null result breaks out of the
    // labeled block. Once one view fails, later ones are skipped and id names the failed one.
    missingId: {
      id = R.id.abc;
      TextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.cancelsubtitle;
      ImageView cancelsubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelsubtitle == null) {
        break missingId;
      }

      id = R.id.rv_color_change;
      RecyclerView rvColorChange = ViewBindings.findChildViewById(rootView, id);
      if (rvColorChange == null) {
        break missingId;
      }

      id = R.id.sb_text_size;
      SeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.textholder;
      TextView textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six children are found, so a wrong root type
      // surfaces here as a ClassCastException.
      return new SubtitleCustomizeLayoutBinding((LinearLayout) rootView, abc, cancelsubtitle,
          rvColorChange, sbTextSize, textholder, tvTextSize);
    }
    // getResourceName converts the failing numeric ID into its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
