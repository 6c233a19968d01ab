/*
 * Binds one queue row layout to fields for its card, thumbnail and text views. inflate hands the
 * new tree to bind, which resolves eight children by id in a fixed order, then reuses the
 * CustomRelativeLayout root as viewforground. Any missing child makes bind throw with that child's
 * resource name, so a returned binding has every field set. The binding holds only view
 * references, so it can be kept alongside the row's view and reused.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class QueueRowBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayout textholder;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  /**
   * Same object as the root: bind fills it with the cast root view, not a lookup.
   */
  @NonNull
  public final CustomRelativeLayout viewforground;

  /**
   * Private; only bind constructs an instance, after every lookup has passed.
   */
  private QueueRowBinding(@NonNull CustomRelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView creationtime, @NonNull TextView duration,
      @NonNull CustomRelativeLayout relativeLayout, @NonNull TextView size,
      @NonNull LinearLayout textholder, @NonNull ImageView thumbnailimageView1,
      @NonNull TextView title, @NonNull CustomRelativeLayout viewforground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.creationtime = creationtime;
    this.duration = duration;
    this.relativeLayout = relativeLayout;
    this.size = size;
    this.textholder = textholder;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
    this.viewforground = viewforground;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches during inflation; the addView below does
    // that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.queue_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Control reaches the code after this block only through a break, with id naming the missing
    // view.
    missingId: {
      // Order matters for error reporting: if card_view and title are both missing, the message
      // names card_view.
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

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      // Taken from the root rather than searched for, and cast only after all lookups pass, so a
      // missing child is reported before a wrong root type.
      CustomRelativeLayout viewforground = (CustomRelativeLayout) rootView;

      // The root is cast again for the root field, so getRoot() and viewforground return the same
      // reference.
      return new QueueRowBinding((CustomRelativeLayout) rootView, cardView, creationtime, duration,
          relativeLayout, size, textholder, thumbnailimageView1, title, viewforground);
    }
    // getResourceName gives the id's full name, such as package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
