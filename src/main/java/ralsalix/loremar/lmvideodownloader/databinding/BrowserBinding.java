/*
 * Gives typed, non-null references to the FrameLayout root of R.layout.browser and 26 of its child
 * views. Both inflate methods end in bind, and bind is the only caller of the private constructor.
 * bind looks up each child by id and builds the binding only when every lookup succeeds, so
 * callers can use the fields without null checks.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.browsing_feature.TouchableWebView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class BrowserBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts it to FrameLayout, so the
   * layout's root element has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field's declared type must match the class of the view with that id in the layout.
   * findChildViewById returns an unchecked generic result, so a mismatch shows up as a
   * ClassCastException at the assignment inside bind.
   */
  @NonNull
  public final ImageView closeWindow;

  @NonNull
  public final FrameLayout downloadBtn;

  @NonNull
  public final ImageView downloads;

  @NonNull
  public final TextView downloadscounts;

  @NonNull
  public final AppCompatEditText editUrl;

  @NonNull
  public final ProgressBar findingVideosInProgress;

  @NonNull
  public final AppCompatTextView foundVideosClose;

  @NonNull
  public final AppCompatTextView foundVideosDelete;

  @NonNull
  public final LinearLayout foundVideosFooter;

  @NonNull
  public final AppCompatTextView foundVideosQueue;

  @NonNull
  public final LinearLayout foundVideosWindow;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final ProgressBar loaderButton;

  @NonNull
  public final AppCompatImageView loaderIcon;

  @NonNull
  public final ProgressBar loadingPageProgress;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView numWindows;

  /**
   * TouchableWebView comes from this app's browsing_feature package, so the layout must declare
   * that class for R.id.page.
   */
  @NonNull
  public final TouchableWebView page;

  @NonNull
  public final TextView prevButton;

  @NonNull
  public final LinearLayout showAllWindow;

  @NonNull
  public final ImageView threeDot;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final LinearLayout videosFoundHUD;

  @NonNull
  public final TextView videosFoundText;

  private BrowserBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeWindow,
      @NonNull FrameLayout downloadBtn, @NonNull ImageView downloads,
      @NonNull TextView downloadscounts, @NonNull AppCompatEditText editUrl,
      @NonNull ProgressBar findingVideosInProgress, @NonNull AppCompatTextView foundVideosClose,
      @NonNull AppCompatTextView foundVideosDelete, @NonNull LinearLayout foundVideosFooter,
      @NonNull AppCompatTextView foundVideosQueue, @NonNull LinearLayout foundVideosWindow,
      @NonNull ImageView homeIv, @NonNull ProgressBar loaderButton,
      @NonNull AppCompatImageView loaderIcon, @NonNull ProgressBar loadingPageProgress,
      @NonNull LinearLayout navigationBar, @NonNull TextView nextButton,
      @NonNull TextView numWindows, @NonNull TouchableWebView page, @NonNull TextView prevButton,
      @NonNull LinearLayout showAllWindow, @NonNull ImageView threeDot,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView videoList,
      @NonNull LinearLayout videosFoundHUD, @NonNull TextView videosFoundText) {
    this.rootView = rootView;
    this.closeWindow = closeWindow;
    this.downloadBtn = downloadBtn;
    this.downloads = downloads;
    this.downloadscounts = downloadscounts;
    this.editUrl = editUrl;
    this.findingVideosInProgress = findingVideosInProgress;
    this.foundVideosClose = foundVideosClose;
    this.foundVideosDelete = foundVideosDelete;
    this.foundVideosFooter = foundVideosFooter;
    this.foundVideosQueue = foundVideosQueue;
    this.foundVideosWindow = foundVideosWindow;
    this.homeIv = homeIv;
    this.loaderButton = loaderButton;
    this.loaderIcon = loaderIcon;
    this.loadingPageProgress = loadingPageProgress;
    this.navigationBar = navigationBar;
    this.nextButton = nextButton;
    this.numWindows = numWindows;
    this.page = page;
    this.prevButton = prevButton;
    this.showAllWindow = showAllWindow;
    this.threeDot = threeDot;
    this.topBar = topBar;
    this.videoList = videoList;
    this.videosFoundHUD = videosFoundHUD;
    this.videosFoundText = videosFoundText;
  }

  /**
   * Returns the same view that was passed to bind, typed as FrameLayout rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true flag calls
   * parent.addView directly.
   */
  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: with true, LayoutInflater would
    // return the parent instead of the inflated layout, and bind needs the layout root. Passing
    // parent still lets its LayoutParams be generated.
    View root = inflater.inflate(R.layout.browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already added to parent by the line above stays attached.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding every required id; otherwise this throws rather than
   * returning a partial binding. Lookups run in field order, and the first one that fails decides
   * which id the error names.
   */
  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor. Reaching the return means all 26 views were found.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if closeWindow is found but R.id.download_btn is absent, the block exits with
      // id equal to R.id.download_btn, and the error names that resource.
      id = R.id.closeWindow;
      ImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.download_btn;
      FrameLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloads;
      ImageView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.downloadscounts;
      TextView downloadscounts = ViewBindings.findChildViewById(rootView, id);
      if (downloadscounts == null) {
        break missingId;
      }

      id = R.id.editUrl;
      AppCompatEditText editUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUrl == null) {
        break missingId;
      }

      id = R.id.findingVideosInProgress;
      ProgressBar findingVideosInProgress = ViewBindings.findChildViewById(rootView, id);
      if (findingVideosInProgress == null) {
        break missingId;
      }

      id = R.id.foundVideosClose;
      AppCompatTextView foundVideosClose = ViewBindings.findChildViewById(rootView, id);
      if (foundVideosClose == null) {
        break missingId;
      }

      id = R.id.foundVideosDelete;
      AppCompatTextView foundVideosDelete = ViewBindings.findChildViewById(rootView, id);
      if (foundVideosDelete == null) {
        break missingId;
      }

      id = R.id.foundVideosFooter;
      LinearLayout foundVideosFooter = ViewBindings.findChildViewById(rootView, id);
      if (foundVideosFooter == null) {
        break missingId;
      }

      id = R.id.foundVideosQueue;
      AppCompatTextView foundVideosQueue = ViewBindings.findChildViewById(rootView, id);
      if (foundVideosQueue == null) {
        break missingId;
      }

      id = R.id.foundVideosWindow;
      LinearLayout foundVideosWindow = ViewBindings.findChildViewById(rootView, id);
      if (foundVideosWindow == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.loader_button;
      ProgressBar loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.loader_icon;
      AppCompatImageView loaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (loaderIcon == null) {
        break missingId;
      }

      id = R.id.loadingPageProgress;
      ProgressBar loadingPageProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingPageProgress == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.numWindows;
      TextView numWindows = ViewBindings.findChildViewById(rootView, id);
      if (numWindows == null) {
        break missingId;
      }

      id = R.id.page;
      TouchableWebView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.prevButton;
      TextView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.show_all_window;
      LinearLayout showAllWindow = ViewBindings.findChildViewById(rootView, id);
      if (showAllWindow == null) {
        break missingId;
      }

      id = R.id.three_dot;
      ImageView threeDot = ViewBindings.findChildViewById(rootView, id);
      if (threeDot == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.videosFoundHUD;
      LinearLayout videosFoundHUD = ViewBindings.findChildViewById(rootView, id);
      if (videosFoundHUD == null) {
        break missingId;
      }

      id = R.id.videosFoundText;
      TextView videosFoundText = ViewBindings.findChildViewById(rootView, id);
      if (videosFoundText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though every child
      // was found.
      return new BrowserBinding((FrameLayout) rootView, closeWindow, downloadBtn, downloads,
          downloadscounts, editUrl, findingVideosInProgress, foundVideosClose, foundVideosDelete,
          foundVideosFooter, foundVideosQueue, foundVideosWindow, homeIv, loaderButton, loaderIcon,
          loadingPageProgress, navigationBar, nextButton, numWindows, page, prevButton,
          showAllWindow, threeDot, topBar, videoList, videosFoundHUD, videosFoundText);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message. The local variable may share the label's name
    // because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
