/*
 * Runs the "Me" profile screen: it shows the saved user name and profile image, and has rows that
 * open downloads, history, private videos, settings, help, themes, language, night mode and
 * premium offers, plus a native ad for non-premium users. The profile image can change through two
 * bottom sheets whose picks return through onActivityResult: gallery under request 250, camera
 * under 5736, and default avatars under 21907 or 21908. A camera thumbnail comes back through
 * onPhotoCaptured. The shared editPending flag decides whether a picked image goes straight into
 * the IMAGE_PATH preference or waits in selectedImagePath until the edit sheet's Done saves it.
 * Both night mode controls write NIGHT_MODE and restart BaseActivity after a 200 ms delay.
 */
package com.ixrovel.music.myactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.music.PremiumPackScreenNot;
import com.ixrovel.music.utils.PremiumPopUpBottomSheet;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.history.HistoryDetailScreen;
import com.ixrovel.music.statussaver.StatusSaverScreen;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.VideosTabActivity;
import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.DialogUtils;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.adfree.AdFreeActivity;
import com.ixrovel.themelibrary.adfree.RewardedAdData;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.photolibraryassets.FileFromBitmap;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Objects;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

/**
 * Implements PhotoCaptureListener so that FileFromBitmap, given the camera thumbnail in
 * onActivityResult, can hand the written file back through onPhotoCaptured.
 */
public class MyActivityFragment extends Fragment implements FileFromBitmap.PhotoCaptureListener
{

    /**
     * These ad views are found in onCreateView. Until then nativeAdView is null and bindNativeAd
     * does nothing, so an ad that loads early is shown later from NativeAdSingleton.
     */
    public NativeAdView nativeAdView;
    public MediaView adMediaView;
    public TextView adTitleView;
    public Button adCallToActionButton;
    public RoundCornerImageView adAppIconView;

    /**
     * Set in onAttach and cleared in onDetach, so click handlers check it for null before calling
     * it.
     */
    public OnMyActivityFragmentInteractionListener mListener;
    public SwitchCompat nightModeSwitch;
    public TextView userNameView;
    public ImageView profileImageView;
    public ImageView rewardImageView;
    /**
     * Each dialog is created on first use and then reused. Its content view is replaced with a
     * freshly inflated layout every time the sheet is shown.
     */
    public BottomSheetDialog editProfileSheet,changeProfileImageSheet;
    /**
     * True while a pick started from the edit sheet's image is running. In that state the gallery
     * or camera result is not written to IMAGE_PATH but is held in selectedImagePath, and the edit
     * sheet is shown again so that Done can save it.
     */
    public boolean editPending = false;
    /**
     * "" means no image was picked since the edit sheet last opened.
     */
    public String selectedImagePath = "";
    /**
     * -1 until the edit sheet's text first changes. After that it holds the length last reported
     * by afterTextChanged.
     */
    public int userNameLength = -1;
    public TextView doneView;
    public ImageView editProfileImageView;
    /**
     * Read once in onCreate and used only to set the switch's starting state.
     */
    public boolean isDarkTheme=false;

    public MyActivityFragment() {}

    /**
     * Arguments are set to an empty Bundle, so getArguments() is non-null even though no values
     * are passed.
     */
    public static MyActivityFragment newInstance() {
        MyActivityFragment fragment = new MyActivityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity must implement OnMyActivityFragmentInteractionListener. Any other host
     * makes attaching fail with a RuntimeException.
     */
    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        if (context instanceof OnMyActivityFragmentInteractionListener) {
            mListener = (OnMyActivityFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The ad request starts here, before any view exists. If it finishes first, bindNativeAd skips
     * it, and onCreateView binds the copy kept in NativeAdSingleton.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDarkTheme= ThemeUtils.isNightMode(getActivity());

        if(!ThemeUtils.isPremiumUser(getActivity())){
            loadNativeAd();
        }

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Requests one native ad with the ad unit id from resources. Any exception thrown while
     * starting the request is caught, and the screen then simply has no ad.
     */
    private void loadNativeAd() {

        try {

            new NativeAdLoadUtils().loadNativeAd(getString(com.ixrovel.themelibrary.R.string.me_native_ad_unit_id), new NativeAdLoaderCallback() {
                @Override
                public void onNativeAdLoaded(@Nullable NativeAd ad) {
                    // A null ad reaches bindNativeAd too, which hides the ad view once it exists.
                    // The null ad is also stored in the singleton, replacing any earlier one.
                    MyActivityFragment.populateNativeAd(MyActivityFragment.this, ad);
                    NativeAdSingleton.setNativeAd(ad);
                    // Only a real ad gets a paid-event callback. That callback reports the revenue
                    // with the same ad unit id and the ad's response info.
                    if (ad != null) {
                        ad.setAdEventCallback(new NativeAdEventCallback() {
                            @Override
                            public void onAdPaid(AdValue value) {
                                NativeAdEventCallback.super.onAdPaid(value);
                                ThemeUtils.logAdRevenue(getActivity(), value, getString(com.ixrovel.themelibrary.R.string.me_native_ad_unit_id), ad.getResponseInfo(), "NativeAd");
                            }
                        });
                    }

                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Inflates the screen, fills in the name and image from preferences, applies premium and
     * remote-config visibility, and wires every row. The order matters in two places: the night
     * switch is set before its listener, and ad views are hidden before any cached ad is bound.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.me_scr_fragment, container, false);
        nightModeSwitch = v.findViewById(R.id.night_mode_switcher);
        userNameView = v.findViewById(R.id.user_name);
        TextView editProfileButton = v.findViewById(R.id.edit_profile);
        profileImageView = v.findViewById(R.id.ic_profile);
        rewardImageView=v.findViewById(R.id.rl_reward);
        LinearLayout inviteRow=v.findViewById(R.id.inviteWin);
        LinearLayout protoGalleryRow=v.findViewById(R.id.protoGallery);
        LinearLayout adFreeRow=v.findViewById(R.id.adFree);
        LinearLayout adsRow=v.findViewById(R.id.adsId);
        TextView adsFreeTextView=v.findViewById(R.id.adsFreeText);
        ConstraintLayout premiumRow=v.findViewById(R.id.premiumRow);
        // The reward icon is hidden for premium users or when remote config gives a reward time of
        // zero or less. When no RewardedAdData is returned, a non-premium user still sees it.
        RewardedAdData rewardedAdData = RemotConfigUtils.getRewardedAdData(getActivity());
        if(ThemeUtils.isPremiumUser(getActivity()) || (rewardedAdData != null && rewardedAdData.getRewardTime() <= 0)){
            rewardImageView.setVisibility(View.GONE);
        }


        setHasOptionsMenu(true);
        UtilsKt.loadProfileImage(getActivity(), profileImageView);
        // A null or empty saved name shows "User". For example, a first run with no USER_NAME
        // saved displays "User".
        String name = AppThemePrefrences.getStringPref(getActivity(), "USER_NAME");
        if (!TextUtils.isEmpty(name)) {
            userNameView.setText(name);
        } else {
            userNameView.setText("User");
        }
        // A pick started here is saved at once, even if one started from the edit sheet was left.
        profileImageView.setOnClickListener(v1 -> {
            setEditPending(MyActivityFragment.this, false);
            showChangeProfileImageSheet();
        });
        // Opens AdFreeActivity only while the host activity is still alive.
        rewardImageView.setOnClickListener(v12 -> {
            if (ThemeUtils.isActivityAlive(getActivity())) {
                Intent intent = new Intent(getActivity(), AdFreeActivity.class);
                MyActivityFragment.this.getActivity().startActivity(intent);
            }

        });
        protoGalleryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)

            {
                // The listener is null after onDetach, so a late click does nothing.
                if (getInteractionListener(MyActivityFragment.this) != null)
                {
                    getInteractionListener(MyActivityFragment.this).onProtoGalleryClick();
                }
            }
        });

        // Premium users lose four rows: the premium row, the ad-free row, its text and the ads
        // row. Everyone else sees all four.
        if (ThemeUtils.isPremiumUser(getActivity())){
            premiumRow.setVisibility(View.GONE);
            adFreeRow.setVisibility(View.GONE);
            adsFreeTextView.setVisibility(View.GONE);
            adsRow.setVisibility(View.GONE);
        }else {
            premiumRow.setVisibility(View.VISIBLE);
            adFreeRow.setVisibility(View.VISIBLE);
            adsFreeTextView.setVisibility(View.VISIBLE);
            adsRow.setVisibility(View.VISIBLE);
        }

        // Visibility depends on the remote-config flag alone, whatever the premium state.
        protoGalleryRow.setVisibility(RemotConfigUtils.isProtoGalleryEnabled(getActivity()) ? View.VISIBLE : View.GONE);

        // ThemeUtils.usePremiumPackScreen chooses between the full premium screen and the premium
        // bottom sheet. The sheet is shown on the host cast to AppCompatActivity.
        premiumRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ThemeUtils.usePremiumPackScreen()) {
                    PremiumPackScreenNot.Companion.start(getActivity());
                } else {
                    PremiumPopUpBottomSheet.Companion.show((AppCompatActivity) getActivity(), null);
                }
            }
        });
        // Reads the image path, user name, premium state and reward data in doInBackground.
        // onPostExecute opens the same premium screen or sheet as the premium row, but only if the
        // fragment still has an activity.
        inviteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                new CoroutineThread() {
                    RewardedAdData rewardedAdData;
                    String dataPath = "";
                    String userName = "";
                    Boolean isDark = false;
                    @Override
                    public void doInBackground() {
                        dataPath = AppThemePrefrences.getStringPref(getActivity(), "IMAGE_PATH");
                        userName = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "USER_NAME", "User");
                        isDark =  ThemeUtils.isPremiumUser(getContext());
                        rewardedAdData =  RemotConfigUtils.getRewardedAdData(getActivity());
                    }

                    @Override
                    public void onPostExecute() {
                        if(getActivity() != null) {

                            if(userName == null || userName.isEmpty()) {
                                userName = "User";
                            }

                            if(dataPath ==null || dataPath.isEmpty()) {
                                dataPath = "";
                            }
                            if (ThemeUtils.usePremiumPackScreen()) {
                                PremiumPackScreenNot.Companion.start(getActivity());
                            } else {
                                PremiumPopUpBottomSheet.Companion.show((AppCompatActivity) getActivity(), null);
                            }
                        }
                    }
                }.execute();
            }
        });

        editProfileButton.setOnClickListener(v12 -> {
            FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"Click_Profile","Edit","Edit");
            showEditProfileSheet();
        });
        // The switch gets its starting state before its listener is attached further down.
        // Otherwise this setChecked would fire onNightModeChanged and restart the home screen
        // every time the view is built.
        nightModeSwitch.setChecked(isDarkTheme);
        // The ad layout ids come from two other modules' R classes, so they must match the
        // included ad layout.
        nativeAdView = v.findViewById(ralsalix.loremar.lmvideodownloader.R.id.ad_view);
        adMediaView = v.findViewById(ralsalix.loremar.lmvideodownloader.R.id.native_ad_media);
        adTitleView = v.findViewById(ralsalix.loremar.lmvideodownloader.R.id.native_ad_title);
        adCallToActionButton = v.findViewById(ralsalix.loremar.lmvideodownloader.R.id.native_ad_call_to_action);
        adAppIconView=v.findViewById(com.ixrovel.themelibrary.R.id.ad_app_icon);
        nativeAdView.setCallToActionView(adCallToActionButton);
        // The ad container stays hidden until bindNativeAd receives a non-null ad.
        nativeAdView.setVisibility(View.GONE);

        // Covers an ad that finished loading in onCreate before nativeAdView existed, or one
        // loaded by an earlier instance of this screen.
        if (NativeAdSingleton.getNativeAd()!=null){
            bindNativeAd(NativeAdSingleton.getNativeAd());
        }

        nightModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNightModeChanged(buttonView, isChecked));

        // If VideosTabActivity cannot be started, the failure is logged. The analytics event is
        // sent in either case.
        v.findViewById(R.id.downloadholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                try {
                    VideosTabActivity.Companion.start(getActivity());
                } catch (ActivityNotFoundException anf) {
                    ExtensionKt.logException(new Throwable("Issue in opening Video Activity", anf));
                }
                FirebaseAnalyticsUtils.logEventWithParam(getContext(),"Sidemenu_Me_Downloads","Coming_From","Sidemenu_Me");
            }
        });

        // The analytics event is logged before the start, so it is recorded even when
        // HistoryDetailScreen cannot be opened.
        v.findViewById(R.id.historydholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                try {
                    FirebaseAnalyticsUtils.logEventWithParam(getContext(),"Sidemenu_Me_History","Sidemenu_Me_History","Sidemenu_Me_History");
                    Intent intent = new Intent(getActivity(), HistoryDetailScreen.class);
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException anf) {
                    ExtensionKt.logException(new Throwable("Issue in opening Video Activity", anf));
                }
            }
        });

        // With scoped storage and no saved HIDER_URI, a folder-access sheet is shown instead. In
        // onActivityResult, the HIDER_FOLDER_REQUEST_CODE branch stores HIDER_URI and opens the
        // private videos. Without scoped storage, or once a URI is saved, the videos open
        // directly.
        v.findViewById(R.id.privateholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videourionsystemdata = AppThemePrefrences.getStringPrefOrDefault(getActivity(), "HIDER_URI", null);
                if (ThemeUtils.useScopedStorage(MyActivityFragment.this.getActivity()) && videourionsystemdata == null) {
                    AllowFolderBottomSheet.Companion.show(MyActivityFragment.this.getActivity(), true, false, null);
                } else {
                    launchPrivateVideos(MyActivityFragment.this);
                }
            }
        });


        // Uses a fade transition to match the one used when restarting the home screen.
        v.findViewById(R.id.settingsHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent nextIntent = new Intent(getActivity(), SettingsActivity.class);
                MyActivityFragment.this.startActivity(nextIntent);
                MyActivityFragment.this.getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
            }
        });

        v.findViewById(R.id.helpholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (ThemeUtils.isActivityAlive(MyActivityFragment.this.getActivity())) {
                    DialogUtils.showHelpDialog(MyActivityFragment.this.getActivity());
                }

            }
        });

        v.findViewById(R.id.llthemeholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThemeUtils.isActivityAlive(MyActivityFragment.this.getActivity())) {
                    com.ixrovel.music.dialog.DialogUtils.startNewThemeActivity(MyActivityFragment.this.getActivity());
                    FirebaseAnalyticsUtils.logEventWithParam(getContext(),"BTN_Theme","Coming_From","Sidemenu_Me_Themes");
                }
            }
        });

        // Flips the current night mode instead of reading the switch. It writes both the stored
        // preference and the in-memory preference map, so the restarted activity sees the new
        // value. For example, if night mode is off, this stores true and restarts.
        v.findViewById(R.id.night_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThemeUtils.isActivityAlive(MyActivityFragment.this.getActivity())) {
                    boolean nightMode = ThemeUtils.isNightMode(getContext());
                    AppPrefrences.putBoolean(getContext(), "NIGHT_MODE", !nightMode);
                    AppThemePrefrences.getPrefMap().put("NIGHT_MODE", !nightMode);
                    FirebaseAnalyticsUtils.logEventWithParam(getContext(),"BTN_NightMode","Coming_From","Sidemenu_Me");
                    restartHomeAfterNightMode(MyActivityFragment.this);

                }
            }
        });

        v.findViewById(R.id.languageHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThemeUtils.isActivityAlive(MyActivityFragment.this.getActivity())) {
                    com.ixrovel.music.dialog.DialogUtils.startLanguageSettingActivity(MyActivityFragment.this.getActivity());
                    FirebaseAnalyticsUtils.logEventWithParam(getContext(),"BTN_Language","Coming_From","Sidemenu_Me");
                }
            }
        });

        return v;
    }



    /**
     * Static entry point for the private-videos launch, used from the click handler.
     */
    public static void launchPrivateVideos(MyActivityFragment $this) {
        $this.openPrivateVideos();
    }

    /**
     * The folder passed as "Path" depends on scoped storage: one StorageUtils directory when
     * scoped storage is used, and the context-based one otherwise.
     */
    private void openPrivateVideos() {
        Intent intent = new Intent(getActivity(), PrivateVideoActivity.class);
        if (ThemeUtils.useScopedStorage(getActivity())) {
            intent.putExtra("Path", StorageUtils.getPrivateVideoStorageDirR().getPath());
        } else {
            intent.putExtra("Path", StorageUtils.getPrivateVideoStorageDir(getActivity()).getPath());
        }
        intent.putExtra("Title", getContext().getResources().getString(com.ixrovel.themelibrary.R.string.private_videos));

        FirebaseAnalyticsUtils.logEventWithParam(getContext(), "BTN_PrivateVideos", "Coming_From", "SideMenu_Me");
        startActivityForResult(intent, 2001);
    }

    /**
     * Looks up the MediaStore DATA column for a picked image URI and returns the first row's
     * value. A null URI, a null cursor or an empty cursor gives "". A missing column throws
     * IllegalArgumentException, which is caught and also gives "". A detached fragment fails
     * requireNonNull with a NullPointerException that is not caught.
     */
    private String getPathFromUri(Uri uri) {
        String pathFromUri = "";
        try {
            String[] data =
                    {
                            MediaStore.Images.Media.DATA
                    };
            if (uri != null) {
                Context context = getContext();
                Objects.requireNonNull(context);
                Cursor cursor = context.getContentResolver()
                        .query(uri, data, null, null, null);
                // Only the first row is read. A stored null in the column is returned as null, not
                // "".
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    pathFromUri = cursor.getString(column);
                    cursor.close();
                    return pathFromUri;
                }
                return "";
            }
            return "";
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
        return pathFromUri;
    }

    /**
     * The static accessors below are how the listeners and lambdas reach this instance's fields.
     */
    public static BottomSheetDialog getChangeProfileImageSheet(MyActivityFragment myActivityFragment) {
        return myActivityFragment.changeProfileImageSheet;
    }

    public static int getUserNameLength(MyActivityFragment myActivityFragment) {
        return myActivityFragment.userNameLength;
    }

    public static TextView getDoneView(MyActivityFragment myActivityFragment) {
        return myActivityFragment.doneView;
    }

    public static BottomSheetDialog getEditProfileSheet(MyActivityFragment myActivityFragment) {
        return myActivityFragment.editProfileSheet;
    }

    public static String getSelectedImagePath(MyActivityFragment myActivityFragment) {
        return myActivityFragment.selectedImagePath;
    }

    public static OnMyActivityFragmentInteractionListener getInteractionListener(MyActivityFragment myActivityFragment) {
        return myActivityFragment.mListener;
    }

    public static ImageView getProfileImageView(MyActivityFragment myActivityFragment) {
        return myActivityFragment.profileImageView;
    }

    public static TextView getUserNameView(MyActivityFragment myActivityFragment) {
        return myActivityFragment.userNameView;
    }

    /**
     * Only editProfileImageView's click sets the flag to true. The main image's click,
     * showEditProfileSheet and the reshow after a pick all set it back to false.
     */
    public static void setEditPending(@NonNull MyActivityFragment _this , boolean set) {
        _this.editPending = set;
    }

    /**
     * Opens any app that handles ACTION_PICK for images under request 250. If none can be started,
     * the failure is logged and nothing else happens.
     */
    private void pickImageFromGallery() {
        try {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, 250);
        } catch (Exception e) {
            ExtensionKt.logException(new Throwable("Pick image from ACTION_PICK", e));
        }
    }

    public static void launchImagePicker(MyActivityFragment $this) {
        $this.pickImageFromGallery();
    }

    /**
     * Offers four choices: camera (5736), gallery (250), avatars (21908) and delete. Each choice
     * cancels the sheet, whether or not the activity it launches could be started.
     */
    public void showChangeProfileImageSheet() {
        FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"Click_Profile","Image","Image");
        View view = getActivity().getLayoutInflater().inflate(R.layout.change_profile_image_bottom_sheet, null);

        if (changeProfileImageSheet==null) {
            changeProfileImageSheet = BottomSheetUtility.createBottomSheetDialog(getActivity());
        }
        changeProfileImageSheet.setContentView(view);

        LinearLayout imageFromCamera = view.findViewById(R.id.click_photo);
        LinearLayout imageFromGallery = view.findViewById(R.id.gallery);
        LinearLayout imageFromAvatars = view.findViewById(R.id.click_avatar);
        LinearLayout deleteImage = view.findViewById(R.id.delete_img);

        // Uses 21908 rather than the edit sheet's 21907, so an OK result reopens this sheet and
        // not the edit sheet.
        imageFromAvatars.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DefaultProfileActivity.class);
            startActivityForResult(intent, 21908);
            getChangeProfileImageSheet(MyActivityFragment.this).cancel();
        });

        // The intent has no output URI, so the camera returns only a thumbnail bitmap in the
        // "data" extra. The 5736 branch of onActivityResult reads that extra.
        imageFromCamera.setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"Click_Profile","TakePhoto","TakePhoto");
                startActivityForResult(intent, 5736);

            } catch (ActivityNotFoundException e) {
                Toasty.error(requireContext(), "Not support").show();
            }

            getChangeProfileImageSheet(MyActivityFragment.this).cancel();
        });

        imageFromGallery.setOnClickListener(v -> {
            FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"Click_Profile","Gallery","Gallery");
            launchImagePicker(MyActivityFragment.this);
            getChangeProfileImageSheet(MyActivityFragment.this).cancel();
        });

        // doInBackground remembers the old image values and then clears four profile preferences.
        // onPostExecute shows "Please Add Image" if neither old value was set, or a deleted
        // message otherwise. It then reloads the main image from the cleared preferences.
        deleteImage.setOnClickListener(v -> {
            new CoroutineThread() {
                String savedImage;
                String dataPath;

                @Override
                public void doInBackground() {

                    // When the fragment is detached, nothing is cleared and both fields stay null.
                    // The toast then reports that there was no image.
                    if (getActivity() != null) {
                        savedImage = AppThemePrefrences.getStringPref(getActivity(), "SAVE_PROFILE_IMG");
                        dataPath = AppThemePrefrences.getStringPref(getActivity(), "IMAGE_PATH");

                        AppThemePrefrences.putString(getActivity(), "SAVE_PROFILE_IMG", null);
                        AppThemePrefrences.putInt(getActivity(), "SAVE_PROFILE_TYPE", 0);
                        AppThemePrefrences.putInt(getActivity(), "SAVE_IMAGE_BORDER_POSITION", -1);
                        AppThemePrefrences.putString(getActivity(), "IMAGE_PATH", null);
                    }
                }

                @Override
                public void onPostExecute() {
                    if (TextUtils.isEmpty(savedImage) && TextUtils.isEmpty(dataPath)) {
                        Toast.makeText(getActivity(), "Please Add Image", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), MyActivityFragment.this.getString(com.ixrovel.themelibrary.R.string.delete_Successfully), Toast.LENGTH_SHORT).show();
                    }

                    UtilsKt.loadProfileImage(getActivity(), getProfileImageView(MyActivityFragment.this));
                }
            }.execute();

            getChangeProfileImageSheet(MyActivityFragment.this).cancel();
        });

        changeProfileImageSheet.show();
    }

    /**
     * Each call shows the saved name and image and resets the pending image state. A name or image
     * chosen in an earlier opening that was never saved with Done is dropped.
     */
    @SuppressLint("InflateParams")
    public void showEditProfileSheet() {
        // Creating the sheet view from layout
        View view = getActivity().getLayoutInflater().inflate(R.layout.edit_profile_bottom_sheet, null);

        if (editProfileSheet == null) {
            editProfileSheet = BottomSheetUtility.createBottomSheetDialog(getActivity());
        }

        // Setting view as content of sheet
        editProfileSheet.setContentView(view);

        // Widget Click and other functions
        ImageView cancelView = view.findViewById(R.id.cancel); // Top Cancel Button
        editProfileImageView = view.findViewById(R.id.ic_profile2); // Footer Profile Image
        EditText editText = view.findViewById(R.id.editText); // Footer Edittext
        doneView = view.findViewById(R.id.done); // Footer Done Button
        ImageView eraseTextView = view.findViewById(R.id.erase); // Footer Text Erase Button



        String name = AppThemePrefrences.getStringPref(getActivity(), "USER_NAME");

        // With a saved name, Done starts green and clickable. With no saved name, it starts
        // unclickable until the text changes.
        if (!TextUtils.isEmpty(name)) {
            editText.setText(name);
            highlightDoneButton();
            doneView.setClickable(true);
        } else {
            doneView.setClickable(false);
        }

        eraseTextView.setOnClickListener(v -> editText.setText(""));
        // The sheet opens on the saved image, so a path picked before it is not saved on Done, and
        // its own gallery and camera picks are saved at once.
        selectedImagePath = "";
        setEditPending(MyActivityFragment.this, false);
        // Only a non-empty saved IMAGE_PATH is loaded. Otherwise the sheet keeps its layout's
        // default image.
        String image_path = AppThemePrefrences.getStringPref(getActivity(), "IMAGE_PATH");

        if (!TextUtils.isEmpty(image_path) && editProfileImageView != null) {
            Glide.with(getActivity()).load(image_path).into(editProfileImageView);


        }

        // Edit Text Setup
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Done becomes clickable for any text change, even one that empties the field. An
            // empty field switches Done back to black text on the plain background, and its click
            // then shows a toast instead of saving.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    getDoneView(MyActivityFragment.this).setBackgroundResource(R.drawable.network_play_bg_green);
                    getDoneView(MyActivityFragment.this).setTextColor(Color.WHITE);
                    getDoneView(MyActivityFragment.this).setClickable(true);
                } else {
                    getDoneView(MyActivityFragment.this).setTextColor(Color.BLACK);
                    getDoneView(MyActivityFragment.this).setBackgroundResource(R.drawable.network_play_bg);
                    getDoneView(MyActivityFragment.this).setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the new length through the static helper, so userNameLength tracks the
                // field's length.
                MyActivityFragment.onUserNameLengthChanged(MyActivityFragment.this, s.length());
            }
        });


        // Cancel Listeners
        cancelView.setOnClickListener(v -> getEditProfileSheet(MyActivityFragment.this).cancel());
        // First saves a pending image, if selectedImagePath is non-empty, to IMAGE_PATH and the
        // main image. Then it handles the name. The image is saved even when the name is empty,
        // which keeps the sheet open. For example, a gallery pick of /a.jpg followed by Done with
        // the name "Sam" saves both, notifies the listener and closes the sheet.
        doneView.setOnClickListener(v -> {
            FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"Click_Profile","Edit","Edit");
            if (!TextUtils.isEmpty(getSelectedImagePath(MyActivityFragment.this))) {
                if (getProfileImageView(MyActivityFragment.this) != null) {
                    Glide.with(getActivity()).load(getSelectedImagePath(MyActivityFragment.this)).into(getProfileImageView(MyActivityFragment.this));
                }
                AppThemePrefrences.putString(getActivity() , "IMAGE_PATH" , getSelectedImagePath(MyActivityFragment.this));
            }

            String enteredName = editText.getText().toString();

            if (!TextUtils.isEmpty(enteredName)) {
                getUserNameView(MyActivityFragment.this).setText(enteredName);
                AppThemePrefrences.putString(getActivity(), "USER_NAME", enteredName);
                if (getInteractionListener(MyActivityFragment.this) != null) {
                    getInteractionListener(MyActivityFragment.this).onUserNameUpdated();
                }
                getEditProfileSheet(MyActivityFragment.this).cancel();

            } else {
                if (getUserNameLength(MyActivityFragment.this) == 0) {
                    Toast.makeText(getActivity(), "Please Enter UserName", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Please Enter UserName", Toast.LENGTH_SHORT).show();
                }
            }

        });


        // Profile Image and change profile image listener
        editProfileImageView.setOnClickListener(v -> {
            setEditPending(MyActivityFragment.this, true);
            showChangeProfileImageSheet();
            getEditProfileSheet(MyActivityFragment.this).dismiss();
        });
        // Footer Widgets
        LinearLayout imageFromCamera = view.findViewById(R.id.click_photo); // Click Image from camera
        LinearLayout choosePhotoDefault = view.findViewById(R.id.edit_from_default);
        LinearLayout choosePhoto = view.findViewById(R.id.edit_from_gallery); // Choose Image from Gallery
        TextView backHome = view.findViewById(R.id.back_home);

        // editPending is false here, because showEditProfileSheet reset it. A photo taken from
        // this button is therefore written to IMAGE_PATH as soon as the file is ready.
        imageFromCamera.setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"Click_Profile","TakePhoto","TakePhoto");
                startActivityForResult(intent, 5736);
            } catch (ActivityNotFoundException e) {
                Toasty.error(requireContext(), "Not support").show();
            }
            getEditProfileSheet(MyActivityFragment.this).cancel();
        });

        // editPending is also false for this gallery pick, so the result is saved straight away
        // rather than held for Done.
        choosePhoto.setOnClickListener(v -> {
            FirebaseAnalyticsUtils.logEventWithParam(getActivity(),"Click_Profile","Gallery","Gallery");
            launchImagePicker(MyActivityFragment.this);
            getEditProfileSheet(MyActivityFragment.this).cancel();
        });

        // Uses request 21907, so an OK result from the avatar screen reopens this edit sheet.
        choosePhotoDefault.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DefaultProfileActivity.class);
            startActivityForResult(intent, 21907);

            getEditProfileSheet(MyActivityFragment.this).cancel();

        });


        // Back from sheet listener
        backHome.setOnClickListener(v -> getEditProfileSheet(MyActivityFragment.this).cancel());
        editProfileSheet.show();
    }


    /**
     * Stores the switch's value in the preference file and the in-memory map, then restarts. Each
     * toggle restarts the home screen.
     */
    public final void onNightModeChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        AppPrefrences.putBoolean(getContext(), "NIGHT_MODE", isChecked);
        AppThemePrefrences.getPrefMap().put("NIGHT_MODE", isChecked);
        restartHomeScreen();
    }


    /**
     * Waits 200 ms, then replaces the task with a fresh BaseActivity. The check that the activity
     * is alive runs when the Runnable fires, so a fragment detached during the delay starts
     * nothing.
     */
    private void restartHomeScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    Intent nextIntent = new Intent(getActivity(), BaseActivity.class);
                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(nextIntent);
                    getActivity().overridePendingTransition(com.ixrovel.themelibrary.R.anim.fade_in, com.ixrovel.themelibrary.R.anim.fade_out);
                    getActivity().finish();

                }
            }
        }, 200);
    }

    public static void restartHomeAfterNightMode(MyActivityFragment $this) {
        $this.restartHomeScreen();
    }

    /**
     * Static entry point used by the ad-load callback to bind an ad to this instance.
     */
    public static void populateNativeAd( MyActivityFragment $this, NativeAd ad) {
        $this.bindNativeAd(ad);
    }

    /**
     * A null ad hides the whole ad view. The icon is hidden when the ad has no icon drawable.
     * Before onCreateView has run nothing is bound; onCreateView binds the ad kept in
     * NativeAdSingleton.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        if (nativeAdView == null) {
            return;
        }
        if (nativeAd == null) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        nativeAdView.setVisibility(View.VISIBLE);

        adTitleView.setText(nativeAd.getHeadline());
        adCallToActionButton.setText(nativeAd.getCallToAction());


        // The call-to-action and icon views are registered before registerNativeAd, so the ad SDK
        // tracks clicks on them.
        nativeAdView.setCallToActionView(adCallToActionButton);
        nativeAdView.setIconView(adAppIconView);


        adMediaView.setVisibility(View.VISIBLE);


        if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        } else {
            nativeAdView.getIconView().setVisibility(View.GONE);
        }

        // Registration comes last, after the headline, button text, icon and media view are in
        // place.
        nativeAdView.registerNativeAd(nativeAd, adMediaView);



    }


    /**
     * Always opens the full premium screen, unlike the premium row, which may use the bottom
     * sheet. It is reached from the menu's premium item.
     */
    public final void openPremiumScreen() {
        PremiumPackScreenNot.Companion.start(getActivity());
        FirebaseAnalyticsUtils.logEventWithParam(getContext(),"BTN_RemovedAd","Coming_From","Side_Menu_Me_Screen");
    }





    /**
     * Changes only the background. The text colour keeps its current value until onTextChanged
     * sets it.
     */
    public final void highlightDoneButton() {
        doneView.setBackgroundResource(R.drawable.network_play_bg_green);
    }


    public final void setUserNameLength(int length) {
        this.userNameLength = length;
    }





    /**
     * Each if below is checked on its own. 21907 and 21908 come from the avatar screens, 250 from
     * the gallery, 5736 from the camera, and the two ThemeUtils codes from folder pickers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 21907 && resultCode == Activity.RESULT_OK) {

            // showEditProfileSheet resets selectedImagePath and editPending and rebuilds the sheet
            // from the saved name and image.
            showEditProfileSheet();
            if (editProfileSheet!=null) {
                editProfileSheet.show();
            }
        }

        if (requestCode == 21908 && resultCode == Activity.RESULT_OK) {

            showChangeProfileImageSheet();
            if (changeProfileImageSheet!=null)
            {
                changeProfileImageSheet.show();
            }

        }

        // The avatar screen's custom result code 110009 reloads the main image from preferences.
        // It does not reopen either sheet.
        if ((requestCode == 21907 || requestCode == 21908) && resultCode == 110009)
        {
            UtilsKt.loadProfileImage(getActivity(), profileImageView);
        }

        // A valid folder grant is kept across restarts, saved as WHATS_APP_URI, and followed by
        // the status saver screen. A cancelled or invalid result goes to onFolderAccessDenied with
        // false. A valid result while the activity is not alive does nothing.
        if (requestCode == ThemeUtils.STATUS_FOLDER_REQUEST_CODE)
        {

            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && ThemeUtils.isValidStatusFolderUri(data.getData()))
            {
                Uri treeUri = data.getData();
                // Keeps only the read and write bits of the returned flags, because
                // takePersistableUriPermission accepts only those. For example, read, write and
                // persistable bits become read and write.
                final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                if (treeUri != null && getActivity() != null)
                {
                    if (ThemeUtils.isActivityAlive(getActivity()))
                    {
                        getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                        AppThemePrefrences.putString(getActivity(), "WHATS_APP_URI", treeUri.toString());
                        startActivity(new Intent(getActivity(), StatusSaverScreen.class));
                    }
                }
            }
            else
            {
                ThemeUtils.onFolderAccessDenied(getActivity(),false);
            }
        }
        // Also requires ThemeUtils.hasScopedStorage and a valid hider URI. On success it stores
        // HIDER_URI and opens the private videos directly. Any failed check goes to
        // onFolderAccessDenied with true.
        if (requestCode == ThemeUtils.HIDER_FOLDER_REQUEST_CODE)
        {

            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    && ThemeUtils.hasScopedStorage() && ThemeUtils.isValidHiderUri(data.getData(), getActivity()))
            {
                Uri treeUri = data.getData();
                if (treeUri != null && getActivity() != null)
                {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                        AppThemePrefrences.putString(getActivity(), "HIDER_URI", treeUri.toString());
                        openPrivateVideos();
                    }
                }
            }
            else
            {
                ThemeUtils.onFolderAccessDenied(getActivity(),true);
            }
        }

        if (requestCode == 250) {
            // An OK result with null data does nothing. Any other result shows the "select an
            // image" toast.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A gallery pick sets the profile type to 0 here and resets the border
                    // position to -1 further down, the same as the camera branch.
                    AppThemePrefrences.putInt(getActivity(), "SAVE_PROFILE_TYPE", 0);
                    String pickedImagePath = getPathFromUri(data.getData());
                    // Outside an edit-sheet pick, the image is saved and shown at once.
                    // selectedImagePath is still set, but the next showEditProfileSheet clears it.
                    if (!editPending) {
                        AppThemePrefrences.putString(getActivity(), "IMAGE_PATH", pickedImagePath);
                        Glide.with(getActivity()).load(pickedImagePath).into(profileImageView);
                    }
                    selectedImagePath = pickedImagePath;
                    // editPending is cleared here, when the edit sheet is reshown, and when the
                    // edit sheet or the profile image's sheet is opened again. If the sheet is
                    // null or the fragment is detached, the flag stays true until then.
                    if (editPending && editProfileSheet != null && isAdded()) {
                        editProfileSheet.show();
                        editPending = false;
                    }
                    // The edit sheet's image is updated whenever it exists, including during a
                    // pick that was saved at once.
                    if (editProfileImageView != null) {
                        Glide.with(getActivity()).load(pickedImagePath).into(editProfileImageView);
                    }

                    AppThemePrefrences.putInt(getActivity(), "SAVE_IMAGE_BORDER_POSITION", -1);

                }
            } else {
                Toast.makeText(getActivity(), getString(com.ixrovel.themelibrary.R.string.please_select_a_image), Toast.LENGTH_SHORT).show();
            }
        }
        // The camera returns a thumbnail in the "data" extra. FileFromBitmap writes it to a file
        // and calls onPhotoCaptured. If no data comes back, the resulting exception is caught and
        // the photo is dropped.
        if (requestCode == 5736 && resultCode == Activity.RESULT_OK) {
            AppThemePrefrences.putInt(getActivity(), "SAVE_PROFILE_TYPE", 0);
            try {
                // An OutOfMemoryError leads to one garbage-collection request and a single second
                // attempt.
                new FileFromBitmap((Bitmap) data.getExtras().get("data"), getContext(), (FileFromBitmap.PhotoCaptureListener) MyActivityFragment.this).execute(new Void[0]);
            } catch (OutOfMemoryError javaError) {
                // Free memory and try once more
                System.gc();
                try {
                    new FileFromBitmap((Bitmap) data.getExtras().get("data"), getContext(), (FileFromBitmap.PhotoCaptureListener) MyActivityFragment.this).execute(new Void[0]);
                } catch (OutOfMemoryError | Exception exception) {
                    // The captured photo is dropped
                }
            } catch (Exception exception2) {
                // The captured photo is dropped
            }
            // The border position is reset even when writing the photo could not be started.
            AppThemePrefrences.putInt(getActivity(), "SAVE_IMAGE_BORDER_POSITION", -1);
        }
    }


    /**
     * Clears the listener so that clicks arriving after detach skip the host callbacks.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Only the premium item does anything, but the method returns true for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.premium) {
            openPremiumScreen();
        }
        return true;
    }

    /**
     * Follows the gallery branch: it ignores a null file, saves at once unless editPending is set,
     * and otherwise holds the path and reshows the edit sheet. For example, a capture started from
     * the edit sheet's image stays in selectedImagePath until Done.
     */
    @Override
    public void onPhotoCaptured(@Nullable final File file) {
        if (file == null) {
            return;
        }
        if (!editPending){
            AppThemePrefrences.putString(getActivity(),"IMAGE_PATH",file.getAbsolutePath());
            Glide.with(getActivity()).load(file.getAbsolutePath()).into(profileImageView);
        }
       selectedImagePath = file.getAbsolutePath();
        if (editPending && editProfileSheet != null && isAdded()) {
            editProfileSheet.show();
            editPending = false;
        }
        if (editProfileImageView != null) {
            Glide.with(getActivity()).load(file.getAbsolutePath()).into(editProfileImageView);
        }
    }

    /**
     * Static entry point used by the TextWatcher to record the name field's length.
     */
    public static void onUserNameLengthChanged(@NonNull MyActivityFragment _this, int i) {
        _this.setUserNameLength(i);
    }
    /**
     * The host must implement this. onUserNameUpdated is called after Done saves a non-empty name,
     * and onProtoGalleryClick when the gallery row is tapped.
     */
    public interface OnMyActivityFragmentInteractionListener {
        void onUserNameUpdated();
        void onProtoGalleryClick ();
    }

}
