/*
 * Binds the widget_one_layout layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind takes the root itself as container and then finds eight children by ID in a
 * fixed order: four images, three placeholders and a TextView. On success it returns a binding
 * holding all of them; if any lookup yields null, it throws NullPointerException naming that ID.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;

/**
 * The container field and getRoot return the same LinearLayout, because bind fills both from the
 * root view.
 */
public final class WidgetOneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView placeholder1;

  @NonNull
  public final ImageView placeholder2;

  @NonNull
  public final TextView text;

  private WidgetOneLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView placeholder, @NonNull ImageView placeholder1,
      @NonNull ImageView placeholder2, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.placeholder = placeholder;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent only shapes layout parameters. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.widget_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for, so a break leaves it naming the
    // missing view. The order is image1 through image4, then placeholder, placeholder1,
    // placeholder2 and text. For example, if placeholder1 and text are both absent, the error
    // reports placeholder1.
    missingId: {
      // The container field is not looked up by ID. If the root is not a LinearLayout, this cast
      // throws ClassCastException before any child is searched.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder1;
      ImageView placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      ImageView placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetOneLayoutBinding((LinearLayout) rootView, container, image1, image2, image3,
          image4, placeholder, placeholder1, placeholder2, text);
    }
    // Only a break reaches this point, and the resource name of the first missing ID becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
