/*
 * Binds the views of the fragment_new_home_page layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds each required child by id, wraps the suggestionLayout subtree in its own
 * SuggestedAppLayoutBinding, and passes everything to the private constructor. bind is the only
 * path that builds an instance, so every instance holds non-null views taken from one root.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.FixFocusErrorNestedScrollView;

import ralsalix.loremar.lmvideodownloader.R;

public final class FragmentNewHomePageBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type; bind casts the given root to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRelativeLayout bottomView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView historySearchIcon;

  @NonNull
  public final RecyclerView homeSites;

  @NonNull
  public final TextView homeSitesTitle;

  @NonNull
  public final ImageView howToUseTxt;

  @NonNull
  public final TextView howToUseTxt1;

  @NonNull
  public final ImageView ibDownloads;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ConstraintLayout mainViewSearchBar;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView multipleOption;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final ImageView privacy;

  @NonNull
  public final CustomRelativeLayout recentHeader;

  @NonNull
  public final RecyclerView recentHistory;

  @NonNull
  public final TextView recentTitle;

  @NonNull
  public final ImageView recentViewAll;

  @NonNull
  public final LinearLayout reels;

  @NonNull
  public final ImageView reelsIcon;

  @NonNull
  public final TextView removeRecentTab;

  @NonNull
  public final RecyclerView rvBookMark;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final FixFocusErrorNestedScrollView scrollView;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final CustomRelativeLayout statusSaver;

  @NonNull
  public final LinearLayout suggestedApp;

  /**
   * A nested binding rather than a view: it covers the subtree whose root has id suggestionLayout,
   * and that subtree's children are reached through its own fields.
   */
  @NonNull
  public final SuggestedAppLayoutBinding suggestionLayout;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView webBox;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; bind must pass the arguments in this exact parameter order.
   */
  private FragmentNewHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRelativeLayout bottomView, @NonNull ImageView gameIcon, @NonNull ImageView go,
      @NonNull ImageView historySearchIcon, @NonNull RecyclerView homeSites,
      @NonNull TextView homeSitesTitle, @NonNull ImageView howToUseTxt,
      @NonNull TextView howToUseTxt1, @NonNull ImageView ibDownloads, @NonNull ImageView ivHistory,
      @NonNull ConstraintLayout mainViewSearchBar, @NonNull ImageView menuButton,
      @NonNull ImageView multipleOption, @NonNull ImageView premium, @NonNull ImageView privacy,
      @NonNull CustomRelativeLayout recentHeader, @NonNull RecyclerView recentHistory,
      @NonNull TextView recentTitle, @NonNull ImageView recentViewAll, @NonNull LinearLayout reels,
      @NonNull ImageView reelsIcon, @NonNull TextView removeRecentTab,
      @NonNull RecyclerView rvBookMark, @NonNull RecyclerView rvRecent,
      @NonNull FixFocusErrorNestedScrollView scrollView, @NonNull ImageView searchImg,
      @NonNull CustomRelativeLayout statusSaver, @NonNull LinearLayout suggestedApp,
      @NonNull SuggestedAppLayoutBinding suggestionLayout, @NonNull TextView tvBookmark,
      @NonNull TextView webBox) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.gameIcon = gameIcon;
    this.go = go;
    this.historySearchIcon = historySearchIcon;
    this.homeSites = homeSites;
    this.homeSitesTitle = homeSitesTitle;
    this.howToUseTxt = howToUseTxt;
    this.howToUseTxt1 = howToUseTxt1;
    this.ibDownloads = ibDownloads;
    this.ivHistory = ivHistory;
    this.mainViewSearchBar = mainViewSearchBar;
    this.menuButton = menuButton;
    this.multipleOption = multipleOption;
    this.premium = premium;
    this.privacy = privacy;
    this.recentHeader = recentHeader;
    this.recentHistory = recentHistory;
    this.recentTitle = recentTitle;
    this.recentViewAll = recentViewAll;
    this.reels = reels;
    this.reelsIcon = reelsIcon;
    this.removeRecentTab = removeRecentTab;
    this.rvBookMark = rvBookMark;
    this.rvRecent = rvRecent;
    this.scrollView = scrollView;
    this.searchImg = searchImg;
    this.statusSaver = statusSaver;
    this.suggestedApp = suggestedApp;
    this.suggestionLayout = suggestionLayout;
    this.tvBookmark = tvBookmark;
    this.webBox = webBox;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params,
   * and the root is left unattached.
   */
  @NonNull
  public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false, so the parent supplies layout params while
    // the inflater still returns the layout's own top view rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_new_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one from inflate. Each result
   * is cast to the declared type, so a view of another class under an expected id throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentNewHomePageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, while the success path returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      // e.g. if bottomView is found but game_icon is not, the block is left with id equal to
      // R.id.game_icon, and the message ends with a name of the form package:id/game_icon.
      id = R.id.bottomView;
      CustomRelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.historySearchIcon;
      ImageView historySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (historySearchIcon == null) {
        break missingId;
      }

      id = R.id.homeSites;
      RecyclerView homeSites = ViewBindings.findChildViewById(rootView, id);
      if (homeSites == null) {
        break missingId;
      }

      id = R.id.homeSitesTitle;
      TextView homeSitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSitesTitle == null) {
        break missingId;
      }

      id = R.id.howToUseTxt;
      ImageView howToUseTxt = ViewBindings.findChildViewById(rootView, id);
      if (howToUseTxt == null) {
        break missingId;
      }

      // Field names drop underscores and capitalize the next letter of the id, so howToUseTxt_1
      // backs howToUseTxt1; search the layout XML by the id shown here, not by the field name.
      id = R.id.howToUseTxt_1;
      TextView howToUseTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (howToUseTxt1 == null) {
        break missingId;
      }

      id = R.id.ibDownloads;
      ImageView ibDownloads = ViewBindings.findChildViewById(rootView, id);
      if (ibDownloads == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.mainViewSearchBar;
      ConstraintLayout mainViewSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (mainViewSearchBar == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.multipleOption;
      ImageView multipleOption = ViewBindings.findChildViewById(rootView, id);
      if (multipleOption == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.privacy;
      ImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.recentHeader;
      CustomRelativeLayout recentHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentHeader == null) {
        break missingId;
      }

      id = R.id.recentHistory;
      RecyclerView recentHistory = ViewBindings.findChildViewById(rootView, id);
      if (recentHistory == null) {
        break missingId;
      }

      id = R.id.recentTitle;
      TextView recentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTitle == null) {
        break missingId;
      }

      id = R.id.recentViewAll;
      ImageView recentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recentViewAll == null) {
        break missingId;
      }

      id = R.id.reels;
      LinearLayout reels = ViewBindings.findChildViewById(rootView, id);
      if (reels == null) {
        break missingId;
      }

      id = R.id.reels_icon;
      ImageView reelsIcon = ViewBindings.findChildViewById(rootView, id);
      if (reelsIcon == null) {
        break missingId;
      }

      id = R.id.removeRecentTab;
      TextView removeRecentTab = ViewBindings.findChildViewById(rootView, id);
      if (removeRecentTab == null) {
        break missingId;
      }

      id = R.id.rvBookMark;
      RecyclerView rvBookMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookMark == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FixFocusErrorNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.statusSaver;
      CustomRelativeLayout statusSaver = ViewBindings.findChildViewById(rootView, id);
      if (statusSaver == null) {
        break missingId;
      }

      id = R.id.suggested_app;
      LinearLayout suggestedApp = ViewBindings.findChildViewById(rootView, id);
      if (suggestedApp == null) {
        break missingId;
      }

      id = R.id.suggestionLayout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind on the next line.
      View suggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from this nested bind leaves the method
      // directly. It also comes before tvBookmark and webBox are checked.
      SuggestedAppLayoutBinding binding_suggestionLayout = SuggestedAppLayoutBinding.bind(suggestionLayout);

      id = R.id.tvBookmark;
      TextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.webBox;
      TextView webBox = ViewBindings.findChildViewById(rootView, id);
      if (webBox == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast can still throw ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentNewHomePageBinding((LinearLayout) rootView, bottomView, gameIcon, go,
          historySearchIcon, homeSites, homeSitesTitle, howToUseTxt, howToUseTxt1, ibDownloads,
          ivHistory, mainViewSearchBar, menuButton, multipleOption, premium, privacy, recentHeader,
          recentHistory, recentTitle, recentViewAll, reels, reelsIcon, removeRecentTab, rvBookMark,
          rvRecent, scrollView, searchImg, statusSaver, suggestedApp, binding_suggestionLayout,
          tvBookmark, webBox);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // readable package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // callers that want to handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
