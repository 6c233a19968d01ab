/*
 * Binds the widget_shortcut_layout layout. inflate creates the view tree from that resource, and
 * bind finds four LinearLayout children by ID and wraps them with the root. If a child is missing,
 * bind throws instead of returning a partial binding, and the message names the first ID not
 * found.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class WidgetShortcutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout openDownloads;

  @NonNull
  public final LinearLayout openHome;

  @NonNull
  public final LinearLayout openMusic;

  @NonNull
  public final LinearLayout openSite;

  private WidgetShortcutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout openDownloads, @NonNull LinearLayout openHome,
      @NonNull LinearLayout openMusic, @NonNull LinearLayout openSite) {
    this.rootView = rootView;
    this.openDownloads = openDownloads;
    this.openHome = openHome;
    this.openMusic = openMusic;
    this.openSite = openSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the new view itself; parent only provides layout parameters.
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_shortcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShortcutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is open_downloads, open_home, open_music, open_site. Because id is updated
    // before each search, a break leaves it at the first missing one. For example, with only
    // open_music absent, the message names open_music.
    missingId: {
      id = R.id.open_downloads;
      LinearLayout openDownloads = ViewBindings.findChildViewById(rootView, id);
      if (openDownloads == null) {
        break missingId;
      }

      id = R.id.open_home;
      LinearLayout openHome = ViewBindings.findChildViewById(rootView, id);
      if (openHome == null) {
        break missingId;
      }

      id = R.id.open_music;
      LinearLayout openMusic = ViewBindings.findChildViewById(rootView, id);
      if (openMusic == null) {
        break missingId;
      }

      id = R.id.open_site;
      LinearLayout openSite = ViewBindings.findChildViewById(rootView, id);
      if (openSite == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new WidgetShortcutLayoutBinding((LinearLayout) rootView, openDownloads, openHome,
          openMusic, openSite);
    }
    // getResourceName turns the integer id into the full resource name reported by the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
