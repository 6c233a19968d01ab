/*
 * A permission screen fragment with an Allow button that reports to its host activity through
 * OnAllowPermissionFragmentInteractionListener when the permissions may be used. onCreate reads
 * the title, permission array and mode flags from the arguments. onCreateView inflates one of two
 * layouts by a remote flag and finds its views. onActivityCreated then reads a stored denial flag
 * in the background and, if the permission can no longer be asked for, switches the screen to open
 * the app's settings page. onRequestPermissionsResult either reports the permissions as granted or
 * stores that denial flag under permissions[0], which ties the next visit to this one.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class AllowFolderFragment extends Fragment {
    /**
     * Argument keys for the title and the permission array. The permanent-mode and video flags use
     * the literal keys "param3" and "for_video".
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String title;
    /**
     * Index 0 is used as the preference key and for the rationale check, so the array needs at
     * least one entry.
     */
    public String[] permissions;
    public OnAllowPermissionFragmentInteractionListener listener;
    public Button allowButton;
    public ImageView permissionImageView;
    public TextView allowTextView;
    public View rootView;
    public Animation shineAnimation;
    /**
     * When true, the Allow button and the help holder open the app details settings page instead
     * of asking for permissions.
     */
    public boolean settingsOpened = false;

    public TextView grantPerTextView;
    public LinearLayout grantPer2Layout;

    /**
     * The same Animation is started again from onAnimationEnd, so the shine loops on the given
     * view. Nothing runs if loading gives null.
     */
    public void startShineAnimation(View btnShareTextFloating) {
        shineAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shine_anim_left_rightt2);
        if (shineAnimation != null) {
            btnShareTextFloating.startAnimation(shineAnimation);
            shineAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btnShareTextFloating.startAnimation(shineAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public ImageView logoImageView;

    /**
     * Loaded from preferences in onActivityCreated. It is true once a permanent denial has been
     * stored for permissions[0].
     */
    public boolean permissionDenied = false;

    /**
     * With permanentMode set, a true ThemeUtils.hasMediaPermission lets storagePermission and
     * onRequestPermissionsResult report the permissions as granted.
     */
    public boolean permanentMode = false;
    public boolean forVideo = false;

    public AllowFolderFragment() {
        // Required empty public constructor
    }

    /**
     * No permanent-mode or video flag is put here, so onCreate reads both as false.
     */
    public static AllowFolderFragment newInstance(String title, String[] permission) {
        AllowFolderFragment fragment = new AllowFolderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putStringArray(ARG_PARAM2, permission);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * forVideo is unboxed when stored, so a null value throws a NullPointerException.
     */
    public static AllowFolderFragment newInstanceForVideo(String title, String[] permission, boolean permanentMode, Boolean forVideo) {
        AllowFolderFragment fragment = new AllowFolderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putStringArray(ARG_PARAM2, permission);
        args.putBoolean("param3", permanentMode);
        args.putBoolean("for_video", forVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The preference is read in doInBackground. The view changes happen in onPostExecute,
        // after a check that the activity is still alive.
        new CoroutineThread()
        {
            @Override
            public void doInBackground() {

                // The key is permissions[0]. It reads false until onRequestPermissionsResult has
                // stored a permanent denial.
                permissionDenied = AppThemePrefrences.getBooleanPrefOrDefault(getContext(), permissions[0].toString(), false);
            }

            @Override
            public void onPostExecute() {

                if(ThemeUtils.isActivityAlive(getActivity()))
                {
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after "don't ask again". The stored flag tells the two apart, so a first
                    // visit keeps the normal Allow flow.
                    if (permissionDenied && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        // User checked never ask again
                        // You can either force them to the app settings page so they
                        // can grant the permission, or you can inform them that if
                        // they wish to use your app they will have to grant the permission
                        settingsOpened = true;
                        allowButton.setText("Open Settings");
                        rootView.findViewById(R.id.opensettingshelp_holder).setVisibility(View.VISIBLE);
                        if(grantPerTextView!=null){
                            grantPerTextView.setVisibility(View.GONE);
                        }
                        if(grantPer2Layout!=null){
                            grantPer2Layout.setVisibility(View.GONE);
                        }

                        try {
                            permissionImageView.setImageResource(R.drawable.permission_settings);
                            permissionImageView.setVisibility(View.VISIBLE);
                            logoImageView.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                        }
                        //this case user again open permission screen
                        //and earlier he denied with never ask
                    }

                }
            }
        }.executeForActivityLifeCycle(getActivity());


        // The click listeners are set right away and read settingsOpened at click time, so they
        // follow the switch made once the background read finishes.
        if (rootView != null && rootView.findViewById(R.id.allow) != null) {
            allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (settingsOpened) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package",
                                    getContext().getPackageName(), null);
                            intent.setData(uri);
                            // This is started through the activity, so the result reaches the
                            // activity's onActivityResult. The help holder below starts it through
                            // this fragment instead.
                            getActivity().startActivityForResult(intent, 16061);
                        } catch (Exception ignored) {
                        }
                    } else {
                        storagePermission();
                    }
                }
            });

            if (rootView.findViewById(R.id.opensettingshelp_holder) != null) {
                rootView.findViewById(R.id.opensettingshelp_holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (settingsOpened) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 16061);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from the Allow button and from onActivityResult. The annotation ties it to
     * EasyPermissions request code 120.
     */
    @AfterPermissionGranted(120)
    private void storagePermission() {
        // The listener is told only through the first two branches. With forVideo set, only the
        // permanent-mode branch can report without going to ThemeUtils.requestPermissions.
        if (ThemeUtils.isPermissionNotRequired() || (ThemeUtils.hasAudioPermission(getActivity()) && !forVideo)) {
            if (listener != null) {
                listener.onPermissionsGranted(permissions);
            }
        } else {
            if(permanentMode && ThemeUtils.hasMediaPermission(getActivity()) && forVideo){
                if (listener != null) {
                    listener.onPermissionsGranted(permissions);
                }
            }
            else {
                ThemeUtils.requestPermissions(getActivity(), permissions);
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Logs the result code before re-running the permission check.
        Log.d("rama", "onRequestPermissionsResult:25 " + resultCode);
        // When data is non-null and the code is 16061, storagePermission runs twice, so the
        // listener can be told twice.
        if (data != null) {
            storagePermission();
        }

        if (requestCode == 16061) {
            storagePermission();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching throws a RuntimeException.
        if (context instanceof OnAllowPermissionFragmentInteractionListener) {
            listener = (OnAllowPermissionFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and permissions stay null, and the later use of permissions[0]
        // would fail.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            permissions = getArguments().getStringArray(ARG_PARAM2);
            permanentMode = getArguments().getBoolean("param3");
            forVideo = getArguments().getBoolean("for_video");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (RemotConfigUtils.isNewPermissionScreenEnabled(getActivity())) {
            Log.d("musicdeep", "xyz 1 ");
            rootView = inflater.inflate(R.layout.activity_allowed_permission_screen_new_2, container, false);
        } else{
            Log.d("musicdeep", "xyz 2 ");
            rootView = inflater.inflate(R.layout.activity_allowed_permission_screen_new, container, false);
        }


        allowTextView = rootView.findViewById(R.id.allow_text);
        grantPer2Layout = rootView.findViewById(R.id.grant_per2);
        grantPerTextView = rootView.findViewById(R.id.grant_per);

        // The skip button is hidden when the layout has one.
        if (rootView != null && rootView.findViewById(R.id.skip) != null) {
            rootView.findViewById(R.id.skip).setVisibility(View.GONE);
        }

        allowButton = rootView.findViewById(R.id.allow);
        // If any of these lookups or the animation start throws, the remaining fields stay null
        // and the exception is ignored.
        try {
            startShineAnimation(rootView.findViewById(R.id.onboarding_shine));
            permissionImageView = rootView.findViewById(R.id.permission_imageView);
            logoImageView = rootView.findViewById(R.id.logoImageview);
        } catch (Exception ignored) {
        }

        // The title replaces the layout's text only when it is non-empty.
        if (allowTextView != null && !TextUtils.isEmpty(title)) {
            allowTextView.setText(title);
        }


        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so results arriving after detach reach no host. Every listener call in this
        // fragment checks for null.
        listener = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every result must be granted.
        if (grantResults != null && grantResults.length > 0 &&
                allGranted(grantResults)) {

            // permissions here is the parameter from the result, which shadows the field. The
            // field is reached as this.permissions below.
            if (listener != null) {
                listener.onPermissionsGranted(permissions);

                // Logged only when a listener was there to be told.
                FirebaseAnalyticsUtils.logSelectItem(getContext(), "PERMISSION_onPermissionsGranted", "PERMISSION_onPermissionsGranted");
            }
        } else {

                // In permanent mode, when ThemeUtils.hasMediaPermission returns true, a denial is still reported to
                // the listener as granted.
                if(ThemeUtils.hasMediaPermission(getActivity()) && permanentMode){

                    if (listener != null) {
                        listener.onPermissionsGranted(permissions);

                        FirebaseAnalyticsUtils.logSelectItem(getContext(), "PERMISSION_onPermissionsGranted", "PERMISSION_onPermissionsGranted");
                    }

                }
                else {

                    // Views are touched only while the activity is still alive.
                    if(ThemeUtils.isActivityAlive(getActivity()))
                    {
                        // Here a false rationale after a denial means the permission can no longer
                        // be asked for, so the screen switches to settings mode as in
                        // onActivityCreated.
                        if (this.permissions[0] != null && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), this.permissions[0])) {
                            // User checked never ask again
                            // You can either force them to the app settings page so they
                            // can grant the permission, or you can inform them that if
                            // they wish to use your app they will have to grant the permission
                            settingsOpened = true;
                            allowButton.setText("Open Settings");
                            rootView.findViewById(R.id.opensettingshelp_holder).setVisibility(View.VISIBLE);
                            try
                            {
                                permissionImageView.setImageResource(R.drawable.permission_settings);
                                permissionImageView.setVisibility(View.VISIBLE);
                                logoImageView.setVisibility(View.GONE);
                                rootView.findViewById(R.id.opensettingshelp_holder).setVisibility(View.VISIBLE);
                            }
                            catch (Exception ignored){}
                            if(grantPerTextView!=null){
                                grantPerTextView.setVisibility(View.GONE);
                            }
                            if(grantPer2Layout!=null){
                                grantPer2Layout.setVisibility(View.GONE);
                            }
                            try {
                                permissionImageView.setImageResource(R.drawable.permission_settings);
                                permissionImageView.setVisibility(View.VISIBLE);
                                logoImageView.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                            //this case user again open permission screen
                            //and earlier he denied with never ask

                            AppThemePrefrences.putBoolean(getContext(), this.permissions[0], true);
                            // The flag stored just above under permissions[0] is the one
                            // onActivityCreated reads, so the next visit to this screen starts in
                            // settings mode.
                            FirebaseAnalyticsUtils.logSelectItem(getContext(),"PERMISSION_somePermissionPermanentlyDenied",
                                    "PERMISSION_somePermissionPermanentlyDenied");

                        }
                    }


                }

        }
    }

    /**
     * An empty array returns true, which is why the caller also checks that the length is greater
     * than 0.
     */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must be implemented by activities that contain this fragment; it is told
     * when the requested permissions may be used.
     */
    public interface OnAllowPermissionFragmentInteractionListener {
        /**
         * Receives the permission array from the call site: the field in storagePermission, or the
         * result's array in onRequestPermissionsResult.
         */
        void onPermissionsGranted(String[] permissions);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cancels the shine animation started in onCreateView when the fragment stops.
        if (shineAnimation != null) {
            shineAnimation.cancel();
        }
    }
}
