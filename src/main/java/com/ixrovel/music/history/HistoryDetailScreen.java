/*
 * Hosts one of two screens in the container view, chosen by the CLEAN_MASTER intent extra: a video
 * history list, or a large-files clean-master view that can open that list on top of itself. In
 * clean-master mode, calculateStorageSize adds up MediaStore videos and status-folder files above
 * a size threshold and passes the totals to the clean-master fragment. Back navigation pops a
 * fragment while the back stack has entries; otherwise showAdThenNavigate tries several
 * full-screen ad sources in turn. Each of its paths ends in navigateAfterAd, which either shows
 * the freed-space screen or leaves the activity. The methods share the interstitialAd field, the
 * history fragment's selection totals and ThemeUtils.isFullScreenAdShowing.
 */
package com.ixrovel.music.history;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.videodata.VideoFileFilter;
import com.ixrovel.music.CustomOnBackPressedListener;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CleanMasterBackListener;
import com.ixrovel.themelibrary.CleanMasterFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.DelayUtils;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.LongKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;
import com.ixrovel.themelibrary.adsutils.InterstitialAdUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import kotlin.Unit;

/**
 * Implements the fragment listener interfaces, so the history, clean-master and freed-space
 * fragments call back into this activity for playback, toasts, banner changes and back handling.
 */
public class HistoryDetailScreen extends BaseActivityParent implements VideoHistoryFragment.OnListFragmentInteractionListener, BannerAdListener, CleanMasterBackListener, CustomOnBackPressedListener {

  public Toolbar toolbar;
  public VideoHistoryFragment historyFragment;
  public CleanMasterFragment cleanMasterFragment;
  /**
   * Read once in onCreate; it decides the first fragment, whether the history list goes on the
   * back stack, and what onBackPressed reports back to the clean-master fragment.
   */
  public boolean cleanMasterMode;
  /**
   * The held interstitial. loadEntryInterstitial sets it, and ad dismissal or show failure clears
   * it; when it is non-null, showAdThenNavigate takes the showInterstitialAd branch.
   */
  public InterstitialAd interstitialAd;
  /**
   * True when the interstitial load already started in onCreate, so onOpenVideoList does not start
   * it again.
   */
  public boolean loadAdOnStart;
  /**
   * Filled on a background thread by loadEntryInterstitial and used only when logging paid-ad
   * revenue.
   */
  public String adUnitId;
  public boolean showAd;

  /**
   * calculateStorageSize reads only the SIZE column from this projection.
   */
  public final String[] videoProjection = {
    MediaStore.Video.Media._ID,
    MediaStore.Video.Media.DATE_TAKEN,
    MediaStore.Video.Media.SIZE,
    MediaStore.Video.Media.DATA
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Applied before super.onCreate and setContentView, so the layout inflates with the chosen
    // theme.
    ThemeUtils.applyTheme(this);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history_detail_screen);


    toolbar = findViewById(R.id.toolbar);

    cleanMasterMode = getIntent().getBooleanExtra("CLEAN_MASTER", false);

    if (cleanMasterMode) {

      loadAdOnStart = getIntent().getBooleanExtra("LOAD_AD_EXTRA", false);
      if (loadAdOnStart) {
        loadEntryInterstitial();
      }


      // Both values default to 0 when the extras are missing; calculateStorageSize replaces them
      // later with fresh counts.
      long totalSize = getIntent().getLongExtra("large_files_size", 0L);

      int totalCount = getIntent().getIntExtra("large_files_count", 0);

      showLargeFilesFragment(totalSize, totalCount);

      toolbar.setTitle(com.ixrovel.themelibrary.R.string.large_files);

    } else {

      toolbar.setTitle(com.ixrovel.themelibrary.R.string.history);
      showHistoryFragment();

    }


    // getSupportActionBar returns this toolbar only after setSupportActionBar, so the two calls
    // below depend on this order.
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setToolbarFont();

    // The banner unit id is looked up off the main thread, and loadAds runs only after it has been
    // stored in mBannerAdmobUnitId.
    new CoroutineThread() {
      @Override
      public void doInBackground() {
        mBannerAdmobUnitId = RemotConfigUtils.getBannerAdUnitId(HistoryDetailScreen.this);
      }

      @Override
      public void onPostExecute() {
        loadAds(23);
      }
    }.executeForActivityLifeCycle(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {

    int id = menuItem.getItemId();

    // The toolbar's up arrow goes through onBackPressed, so it gets the same fragment-pop and ad
    // handling as the system back button.
    if (id == android.R.id.home) {
      onBackPressed();
    }

    return super.onOptionsItemSelected(menuItem);
  }



  /**
   * Runs when the clean-master view opens the video list. It starts the interstitial load unless
   * onCreate already did, bumps the backfill counter, pushes the history fragment and then shows
   * the banner.
   */
  @Override
  public void onOpenVideoList() {

    if (!loadAdOnStart) {
      loadEntryInterstitial();
    }

    InterstitialAdAsBackFillContainer.INSTANCE.setCounter(
      InterstitialAdAsBackFillContainer.INSTANCE.getCounter() + 1L
    );

    showHistoryFragment();
    onBannerVisibilityChanged(false);
  }

  /**
   * The true flag makes onAdCompleted show the freed-space screen instead of leaving the activity.
   */
  @Override
  public void onCleanMasterBack() {
    // Give the clean master screen a moment before the ad / navigation runs
    new DelayUtils() {
      @Override
      public void onDelayElapsed() {
        showAdThenNavigate(true);
      }
    }.runAfterLifecycleDelay(this, 500L);
  }

  /**
   * Both branches show a success toast: true picks the removed-successfully text, and false picks
   * video_delete_success.
   */
  @Override
  public void onEmptyToggled(boolean value) {
    if (getResources() == null) {
      return;
    }
    String errorMsg = getResources().getString(com.ixrovel.themelibrary.R.string.video_delete_success);
    Toasty.success(this,
      value ?
        getResources().getString(com.ixrovel.themelibrary.R.string.video_have_been_removed_successfully) :
        errorMsg
      , Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onHistoryCleared() {
    historyFragment.showLongClickHint();
  }

  @Override
  public void onSizeUpdated(long value) {
    historyFragment.updateSizeText(value);
  }

  public Fragment getCurrentFragment() {
    return (getSupportFragmentManager().findFragmentById(R.id.container));
  }

  /**
   * The flag works in reverse: true hides the banner and false shows it, and showAd records which
   * state was last requested.
   */
  @Override
  public void onBannerVisibilityChanged(boolean ads) {
    if (ads) {
      showAd = false;
      hideAd();
    } else {
      showAd = true;
      resumeAndShowAd();
    }
  }

  @Override
  public void onSelectionReset() {
    historyFragment.updateSelectionText();
  }

  /**
   * Request 250 is an image pick. Requests 20108 and 20103 are passed to whatever fragment is in
   * the container, and the two checks are independent.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 250) {
      if (resultCode == Activity.RESULT_OK) {
        if (data != null && data.getData() != null) {

          new CoroutineThread() {

            // Carries the resolved path from the background step to onPostExecute; it stays empty
            // when queryDataPath finds nothing, and then no image is set.
            String path = "";

            @Override
            public void doInBackground() {
              path = queryDataPath(data.getData());
            }

            @Override
            public void onPostExecute() {
              try {
                // The activity may have stopped while the query ran, so the check is repeated
                // before a drawable is built from the file path.
                if (ThemeUtils.isActivityRunning(HistoryDetailScreen.this) && !TextUtils.isEmpty(path)) {
                  BitmapDrawable d = new BitmapDrawable(getResources(), path);
                  if (historyFragment != null && historyFragment.adapter != null) {
                    historyFragment.adapter.setPlaylistImage(d, path);
                  }
                }
              } catch (Exception e) {

              }
            }
          }.executeForActivityLifeCycle(this);
        }
      } else {
        //No data selected
        Toast.makeText(getApplicationContext(), "Please Select a Image", Toast.LENGTH_SHORT).show();
      }

    }

    if (requestCode == 20108 || requestCode == 20103) {

      if (getCurrentFragment() != null) {
        getCurrentFragment().onActivityResult(
          requestCode,
          resultCode,
          data
        );
      }
    }

  }


  /**
   * Checks the list and position, stores the whole list in ExoPlayerDataHolder and starts the
   * player for result with request 1234, resuming from the item's lastPlayedDuration.
   */
  @Override
  public void onItemRemoved(List videoList, int position) {

    // A position equal to or beyond the size fails here; for example, position 3 in a list of 3
    // shows the empty-list toast.
    if (videoList == null || videoList.size() <= 0 || position >= videoList.size()) {
      Toast.makeText(getApplicationContext(), "Sorry! Video(s) list is empty", Toast.LENGTH_SHORT).show();
      return;
    }

    ExoPlayerDataHolder.setVideoList(videoList);
    PlayVideoUtilsKt.playVideoForResult(
      this,
      ((VideoFileInfo) videoList.get(position)).lastPlayedDuration,
      position,
      1234
    );
  }

  @Override
  public void onBackPressed() {

    int count = getSupportFragmentManager().getBackStackEntryCount();

    // A count of one or more means a pushed fragment (history in clean-master mode, or
    // freed-space) is on top and can be popped.
    if (count >= 1) {

      Fragment currentFragment = getCurrentFragment();

      if (cleanMasterMode && currentFragment instanceof VideoHistoryFragment) {

        // Leaving the history list reports the deleted count and bytes to the clean-master
        // fragment, then zeroes them. Without the reset, the same deletion would be reported again
        // on a later back.
        if (historyFragment != null && historyFragment.selectedSize > 0) {

          cleanMasterFragment.updateAfterDelete(historyFragment.selectedCount, historyFragment.selectedSize);

          historyFragment.selectedSize = 0;
          historyFragment.selectedCount = 0;

        }

      }

      // Popping the freed-space screen shows the banner again and re-observes videos. Any other
      // pop returns to the clean-master view, which keeps the toolbar hidden.
      if (currentFragment instanceof FreedSpaceFragment) {
        onBannerVisibilityChanged(false);
        if (historyFragment != null) historyFragment.observeVideos();
      } else {
        if (toolbar != null) {
          toolbar.setVisibility(View.GONE);
        }
      }

      super.onBackPressed();
    } else {
      // With nothing to pop, the ad path runs and then the activity exits.
      showAdThenNavigate (false);
    }
  }

  /**
   * Premium users skip straight to navigation. Otherwise the sources are tried in order: a
   * preloaded ad, the held interstitial, a backfill interstitial, then a full-screen native ad.
   * Each branch calls navigateAfterAd, either directly or from its dismissal callback.
   */
  public void showAdThenNavigate(boolean isFromCleanMasterBack) {
    if (!ThemeUtils.isPremiumUser(this)) {
      if (InterstitialAdPreloadedSnippets.INSTANCE.isPreloadedAdAvailable()) {
        if (ThemeUtils.isActivityRunning(this) && isActive) {
          InterstitialAdPreloadedSnippets.INSTANCE.pollAndShowAd(this, new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              ThemeUtils.isFullScreenAdShowing = false;
              navigateAfterAd(isFromCleanMasterBack);
            }
          }, isFromCleanMasterBack);
        } else {
          // A preloaded ad exists but the activity is not in the foreground, so it is kept and
          // navigation goes ahead without an ad.
          navigateAfterAd(isFromCleanMasterBack);
        }
      } else {
        if (interstitialAd == null || ThemeUtils.isPremiumUser(this)) {
          if (!InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow() || ThemeUtils.isPremiumUser(this)) {
            if (FullScreenNativeAdUtils.INSTANCE.isAdReady() && !ThemeUtils.isPremiumUser(this)) {
              FullScreenNativeAdUtils.INSTANCE.showAd(this, new InterstitialAdEventCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  ThemeUtils.isFullScreenAdShowing = false;
                  interstitialAd = null;
                  navigateAfterAd(isFromCleanMasterBack);
                }
              });
            } else {
              navigateAfterAd(isFromCleanMasterBack);
            }
          } else {
            InterstitialAdAsBackFillContainer.INSTANCE.showBackFillInterstitialAd(this, new InterstitialAdEventCallback() {
              @Override
              public void onAdDismissedFullScreenContent() {
                ThemeUtils.isFullScreenAdShowing = false;
                interstitialAd = null;
                navigateAfterAd(isFromCleanMasterBack);
              }
            });
          }
        } else {
          showInterstitialAd(isFromCleanMasterBack);
        }
      }
    } else {
      navigateAfterAd(isFromCleanMasterBack);
    }
  }

  /**
   * Installs the callbacks first and shows the ad only after the progress dialog finishes. When
   * the activity is not running or not active, neither the ad nor navigation runs here.
   */
  public void showInterstitialAd(boolean isFromCleanMasterBack) {
    if (ThemeUtils.isActivityRunning(this) && isActive) {
      interstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {
        @Override
        public void onAdPaid(AdValue adValue) {
          InterstitialAdEventCallback.super.onAdPaid(adValue);
          // The revenue event can arrive after dismissal has already cleared the field, so the
          // response info is read only while the ad is still held.
          if (interstitialAd != null) {
            ThemeUtils.logAdRevenue(ThemeAppContextImpl.Companion.getAppContext(), adValue, adUnitId, interstitialAd.getResponseInfo(), ThemeUtils.INTERSTITIAL_AD_TYPE);
          }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
          ThemeUtils.isFullScreenAdShowing = false;
          interstitialAd = null;
          navigateAfterAd(isFromCleanMasterBack);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
          // A show failure is handled like a dismissal, so the user still moves on.
          InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(error);
          ThemeUtils.isFullScreenAdShowing = false;
          interstitialAd = null;
          navigateAfterAd(isFromCleanMasterBack);
        }
      });
      AppProgressDialog progressDialog = new AppProgressDialog(this, true);
      progressDialog.showAndRun(() -> onProgressDialogFinished(isFromCleanMasterBack));
    }
  }

  public final void onProgressDialogFinished(boolean isFromCleanMasterBack) {
    // With the interstitial still held, it is shown and the shared full-screen flag set. Navigation
    // then depends on the callbacks installed in showInterstitialAd.
    if (ThemeUtils.isActivityRunning(this) && isActive && interstitialAd != null) {
      ThemeUtils.isFullScreenAdShowing = true;
      interstitialAd.show(this);
      return;
    }
    // Loaded interstitial is not usable: fall back to the backfill ad, then the native full screen ad
    if (InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow()) {
      InterstitialAdAsBackFillContainer.INSTANCE.showBackFillInterstitialAd(this, new InterstitialAdEventCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
          ThemeUtils.isFullScreenAdShowing = false;
          interstitialAd = null;
          navigateAfterAd(isFromCleanMasterBack);
        }
      });
      return;
    }
    if (FullScreenNativeAdUtils.INSTANCE.isAdReady()) {
      FullScreenNativeAdUtils.INSTANCE.showAd(this, new InterstitialAdEventCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
          ThemeUtils.isFullScreenAdShowing = false;
          interstitialAd = null;
          navigateAfterAd(isFromCleanMasterBack);
        }
      });
      return;
    }
    // No ad source is left, so navigation runs at once.
    navigateAfterAd(isFromCleanMasterBack);
  }

  /**
   * Every ad path comes back through here, whether directly or from a callback, and it runs
   * onAdCompleted through UtilsKt.runSafely.
   */
  public final void navigateAfterAd(boolean isFromCleanMasterBack) {
    UtilsKt.runSafely(() -> onAdCompleted(isFromCleanMasterBack));
  }

  /**
   * Does nothing for premium users or when an interstitial is already held. It first takes an ad
   * from EntryInterstitialSingletone; failing that, it fetches the unit id in the background and
   * loads one. A failed load leaves the field null, so a later back falls through to the backfill
   * or native ads.
   */
  public final void loadEntryInterstitial() {
    if (ThemeUtils.isPremiumUser(this)) {
      return;
    }
    if (interstitialAd != null) {
      return;
    }
    InterstitialAd preLoad = EntryInterstitialSingletone.getInstance().getAd();
    if (preLoad != null) {
      interstitialAd = preLoad;
      return;
    }
    try {
      new CoroutineThread() {
        @Override
        public void doInBackground() {
          adUnitId = RemotConfigUtils.getInterstitialAdUnitId();
        }

        @Override
        public void onPostExecute() {
          InterstitialAdUtils.INSTANCE.loadAd(adUnitId, HistoryDetailScreen.this, new InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                  @Override
                  public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);

                  }

                  @Override
                  public void onAdLoaded(InterstitialAd ad) {
                    Log.d("hdxads", "onAdLoaded:clanr ");
                    interstitialAd = ad;
                  }
                }
              , false
          );
        }
      }.executeForActivityLifeCycle(this);
    } catch (Exception e) {
    }
  }

  /**
   * Declared as returning kotlin.Unit so it can serve as a Kotlin lambda result; it always returns
   * null.
   */
  public final Unit onAdCompleted(boolean isFromCleanMasterBack) {
    if (!ThemeUtils.isActivityRunning(this)) {
      return null;
    }
    // After a clean-master back, the freed-space screen appears only when some bytes were selected
    // for deletion. A new interstitial is loaded because the previous one was cleared when it was
    // dismissed.
    if (isFromCleanMasterBack) {
      if (historyFragment != null && historyFragment.selectedSize > 0) {
        showFreedSpaceFragment();
      }
      loadEntryInterstitial();
    } else {
      exitScreen();
    }
    return null;
  }

  /**
   * When the history fragment flags needsRefresh, the activity finishes with RESULT_OK so the
   * caller can reload. Otherwise super.onBackPressed is called directly, which skips this class's
   * override and so does not start the ad path again.
   */
  public final void exitScreen() {
    boolean videosDeleted = historyFragment != null && historyFragment.needsRefresh;
    if (videosDeleted) {
      setResult(Activity.RESULT_OK);
      finish();
      return;
    }
    super.onBackPressed();
  }

  /**
   * Uses add, not replace, so the history fragment stays underneath, and puts the transaction on
   * the back stack so back lands in onBackPressed's freed-space branch. Any failure is swallowed
   * and no screen is shown.
   */
  public final void showFreedSpaceFragment() {
    try {
      // Turns the selected byte total into display text for the freed-space screen.
      String totalFreedSpace = LongKt.formatFileSize(historyFragment.selectedSize);
      FreedSpaceFragment fragment = FreedSpaceFragment.Companion.newInstance(totalFreedSpace, this);
      getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.container, fragment)
        .addToBackStack(null)
        .commit();
    } catch (Throwable ignored) {
    }
  }

  /**
   * Uses replace without the back stack, so the clean-master view is the root. A back press from
   * it sees a count of 0 and goes down the ad path.
   */
  public final void showLargeFilesFragment(long totalSize, int totalCount) {

    cleanMasterFragment = CleanMasterFragment.Companion.newInstance(totalCount, totalSize, "large_videos", this, this);

    getSupportFragmentManager().beginTransaction().replace(R.id.container, cleanMasterFragment).commit();

    if (toolbar != null) {
      toolbar.setVisibility(View.GONE);
    }

    calculateStorageSize();

  }

  /**
   * totalSize and fileCount live in the background task, so both phases see the same values.
   * Without storage permission they stay 0, and the fragment receives 0 files totalling 0 bytes.
   */
  public final void calculateStorageSize() {

    new CoroutineThread() {

      long totalSize = 0;
      int fileCount = 0;

      @Override
      public void doInBackground() {

        if (ThemeUtils.hasStoragePermission(HistoryDetailScreen.this)) {

          totalSize = 0;
          fileCount = 0;


          try {

            final Uri u = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Cursor videoCursor;

            if (HistoryDetailScreen.this != null) {

              videoCursor = HistoryDetailScreen.this.getApplicationContext().getContentResolver().query(u,
                videoProjection, null, null, null);

              if (videoCursor != null) {

                int sizeColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

                if (videoCursor.moveToFirst()) {
                do {
                  long fileSize = videoCursor.getLong(sizeColumn);

                  // The comparison is strict. With a threshold of 100 MB, for example, files of
                  // 150 MB and 80 MB add 150 MB and a count of 1.
                  if (fileSize > RemotConfigUtils.largeFileSizeThreshold) {
                    totalSize += fileSize;
                    fileCount++;
                  }
                } while (videoCursor.moveToNext());
                }

                // Closed only on this normal path; an exception thrown above skips the close.
                if (!videoCursor.isClosed())
                  videoCursor.close();
              }
            }
          } catch (Exception ignored) {
          }

          // Status-folder videos are added to the same totals as the MediaStore results.
          File cleanMasterPath = new File(StorageUtils.STATUS_PATH);
          File[] fileStatusList = new File[]{};


          try {

            if (cleanMasterPath.exists()) {

              // listFiles returns null when the path is not a readable directory, which leaves
              // fileStatusList empty.
              File[] list = cleanMasterPath.listFiles(new VideoFileFilter());

              if (list != null) {

                fileStatusList = list;

                for (File file : fileStatusList) {

                  if (file != null && file.exists()) {

                    long size = file.length();

                    if (size > RemotConfigUtils.largeFileSizeThreshold) {
                      totalSize += size;
                      fileCount++;
                    }

                  }

                }

              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            ExtensionKt.logException(e);
          }

          // Fall back to the newer status folder when the old one has no videos
          if (fileStatusList.length == 0) {

            // Also reached when the old folder is missing or its listing failed, because
            // fileStatusList is still the empty array in those cases.
            File newStatusesPath = new File(StorageUtils.NEW_STATUS_PATH);


            try {

              if (newStatusesPath.exists()) {

                File[] list = newStatusesPath.listFiles(new VideoFileFilter());

                if (list != null) {

                  fileStatusList = list;

                  for (File file : fileStatusList) {

                    if (file != null && file.exists()) {

                      long size = file.length();

                      if (size > RemotConfigUtils.largeFileSizeThreshold) {
                        totalSize += size;
                        fileCount++;
                      }

                    }
                  }

                }

              }

            } catch (Exception e) {
              e.printStackTrace();
              ExtensionKt.logException(e);
            }

          }

        }


      }

      @Override
      public void onPostExecute() {
        // Only clean-master mode creates this fragment, so the update is skipped in history mode.
        if (cleanMasterFragment != null) {
          cleanMasterFragment.updateLargeFiles(totalSize, fileCount);
        }
      }
    }.executeForActivityLifeCycle(this);

  }

  /**
   * Builds a new history fragment each time. In clean-master mode it is pushed on the back stack
   * so back returns to the clean-master view; otherwise it is the root. commitAllowingStateLoss
   * lets this commit after the state is saved without throwing.
   */
  public final void showHistoryFragment() {

    FragmentManager fragManager = getSupportFragmentManager();

    FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
    historyFragment = VideoHistoryFragment.newInstance(1, cleanMasterMode);

    if (cleanMasterMode) {
      fragmentTransaction.replace(R.id.container, historyFragment, "history").addToBackStack("history");

    } else {
      fragmentTransaction.replace(R.id.container, historyFragment, "history");

    }


    fragmentTransaction.commitAllowingStateLoss();

    if (toolbar != null) {
      toolbar.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Returns the DATA column of the first row. It returns an empty string for a null uri, an empty
   * result or any exception, and closes the cursor in the finally block.
   */
  private String queryDataPath(Uri uri) {
    String data = "";

    try {
      if (uri != null) {

        final String[] projection = {
          MediaStore.Images.Media.DATA
        };

        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        try {
          if (cursor != null && cursor.moveToFirst()) {
            final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            data = cursor.getString(columnIndex);
          }
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
      }
    } catch (Exception ignored) {
    }

    return data;
  }
}
