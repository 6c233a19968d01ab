/*
 * Binds the views of the fragment_rocks_downloader_main_screen layout, whose top element must be a
 * ConstraintLayout, to typed final fields. inflate creates the hierarchy and passes its root to
 * bind. bind finds each required child by id, wraps the ad_container subtree in an
 * AdframeLayoutBinding, and calls the private constructor only when nothing is missing. Instances
 * therefore hold non-null views from a single root, reached through getRoot and the public fields.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.databinding.AdframeLayoutBinding;

import ralsalix.loremar.lmvideodownloader.R;

public final class FragmentRocksDownloaderMainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the subtree rooted at the ad_container view; that subtree's children are
   * reached through its own fields and are not declared here.
   */
  @NonNull
  public final AdframeLayoutBinding adContainer;

  @NonNull
  public final LinearLayout bottomNavHolder;

  @NonNull
  public final ImageView browser;

  @NonNull
  public final TextView browserText;

  @NonNull
  public final RelativeLayout browserholder;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ImageView history1;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView historyText1;

  @NonNull
  public final RelativeLayout historyholder;

  @NonNull
  public final ImageView homeBrow;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final RelativeLayout homeholder;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout layoutContainers;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView loadingtxt;

  @NonNull
  public final LottieAnimationView lotteAnimation;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final FrameLayout main2;

  @NonNull
  public final RelativeLayout progressAndDownloaderholder;

  @NonNull
  public final TextView tvAppName;

  /**
   * Private, so only bind creates instances, after checking each argument. Several neighbouring
   * parameters share a type, such as history and history1, so a swapped argument in bind would
   * still compile and silently mix up the fields.
   */
  private FragmentRocksDownloaderMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdframeLayoutBinding adContainer, @NonNull LinearLayout bottomNavHolder,
      @NonNull ImageView browser, @NonNull TextView browserText,
      @NonNull RelativeLayout browserholder, @NonNull ImageView history,
      @NonNull ImageView history1, @NonNull TextView historyText, @NonNull TextView historyText1,
      @NonNull RelativeLayout historyholder, @NonNull ImageView homeBrow,
      @NonNull TextView homeText, @NonNull RelativeLayout homeholder, @NonNull ImageView imageView2,
      @NonNull RelativeLayout layoutContainers, @NonNull RelativeLayout loading,
      @NonNull TextView loadingtxt, @NonNull LottieAnimationView lotteAnimation,
      @NonNull FrameLayout main, @NonNull FrameLayout main2,
      @NonNull RelativeLayout progressAndDownloaderholder, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomNavHolder = bottomNavHolder;
    this.browser = browser;
    this.browserText = browserText;
    this.browserholder = browserholder;
    this.history = history;
    this.history1 = history1;
    this.historyText = historyText;
    this.historyText1 = historyText1;
    this.historyholder = historyholder;
    this.homeBrow = homeBrow;
    this.homeText = homeText;
    this.homeholder = homeholder;
    this.imageView2 = imageView2;
    this.layoutContainers = layoutContainers;
    this.loading = loading;
    this.loadingtxt = loadingtxt;
    this.lotteAnimation = lotteAnimation;
    this.main = main;
    this.main2 = main2;
    this.progressAndDownloaderholder = progressAndDownloaderholder;
    this.tvAppName = tvAppName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left unattached and its layout_ attributes yield no layout
   * params.
   */
  @NonNull
  public static FragmentRocksDownloaderMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRocksDownloaderMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own top view; parent,
    // when given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_rocks_downloader_main_screen, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind validates it, so if bind throws, parent keeps the added
    // view with no binding for it.
    return bind(root);
  }

  /**
   * e.g. if the root lacks the ad_container view, the very first check fails, id stays
   * R.id.ad_container, the exception names it, and later ids are never looked up.
   */
  @NonNull
  public static FragmentRocksDownloaderMainScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ad_container;
      // Looked up as a plain View; AdframeLayoutBinding.bind below types its children, and any
      // exception from that call leaves this method directly because nothing here catches it.
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      AdframeLayoutBinding binding_adContainer = AdframeLayoutBinding.bind(adContainer);

      // Field names drop underscores and capitalize the next letter, so bottom_nav_holder backs
      // bottomNavHolder and historyText_1 backs historyText1.
      id = R.id.bottom_nav_holder;
      LinearLayout bottomNavHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavHolder == null) {
        break missingId;
      }

      id = R.id.browser;
      ImageView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.browserText;
      TextView browserText = ViewBindings.findChildViewById(rootView, id);
      if (browserText == null) {
        break missingId;
      }

      id = R.id.browserholder;
      RelativeLayout browserholder = ViewBindings.findChildViewById(rootView, id);
      if (browserholder == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_1;
      ImageView history1 = ViewBindings.findChildViewById(rootView, id);
      if (history1 == null) {
        break missingId;
      }

      id = R.id.historyText;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.historyText_1;
      TextView historyText1 = ViewBindings.findChildViewById(rootView, id);
      if (historyText1 == null) {
        break missingId;
      }

      id = R.id.historyholder;
      RelativeLayout historyholder = ViewBindings.findChildViewById(rootView, id);
      if (historyholder == null) {
        break missingId;
      }

      id = R.id.homeBrow;
      ImageView homeBrow = ViewBindings.findChildViewById(rootView, id);
      if (homeBrow == null) {
        break missingId;
      }

      id = R.id.homeText;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.homeholder;
      RelativeLayout homeholder = ViewBindings.findChildViewById(rootView, id);
      if (homeholder == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_containers;
      RelativeLayout layoutContainers = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainers == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingtxt;
      TextView loadingtxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingtxt == null) {
        break missingId;
      }

      id = R.id.lotte_animation;
      // The result is cast to LottieAnimationView at this assignment, so a view of another class
      // under lotte_animation throws ClassCastException rather than counting as missing.
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main2;
      FrameLayout main2 = ViewBindings.findChildViewById(rootView, id);
      if (main2 == null) {
        break missingId;
      }

      id = R.id.progressAndDownloaderholder;
      RelativeLayout progressAndDownloaderholder = ViewBindings.findChildViewById(rootView, id);
      if (progressAndDownloaderholder == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the ConstraintLayout cast can still throw if the
      // top element has another type.
      return new FragmentRocksDownloaderMainScreenBinding((ConstraintLayout) rootView,
          binding_adContainer, bottomNavHolder, browser, browserText, browserholder, history,
          history1, historyText, historyText1, historyholder, homeBrow, homeText, homeholder,
          imageView2, layoutContainers, loading, loadingtxt, lotteAnimation, main, main2,
          progressAndDownloaderholder, tvAppName);
    }
    // id holds the id of the failed lookup; getResourceName gives it as package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
