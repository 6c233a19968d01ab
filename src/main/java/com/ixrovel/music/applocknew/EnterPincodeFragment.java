/*
 * A fragment that shows a four-digit pin pad and either sets, changes or checks a pin, then
 * reports the result to its host activity. onCreateView inflates the layout and finds the views.
 * onActivityCreated connects the PinLockView to pinListener and the indicator dots. onViewCreated
 * loads the stored pin and then installs the button handlers. pinListener keeps enteredPin and the
 * next button's clickable state in step with the pad, and the host must implement
 * OnTempValFragmentInteractionListener to receive entered pins, change requests and reset
 * requests.
 */
package com.ixrovel.music.applocknew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

public class EnterPincodeFragment extends Fragment {



    public IndicatorDots indicatorDots;
    public PinLockView pinLockView;
    public TextView nextButton,profileName,forgetPinView;
    /**
     * Counts each press of the next button that is compared against a saved pin, whether it
     * matched or not; once it passes two, the forgot-pin link is shown.
     */
    public int attemptCount = 0;
    /**
     * Only onComplete writes this, so it holds the last full pin; it starts empty, so the click
     * handler's length check fails until a pin is completed.
     */
    public String enteredPin = "";
    public View rootView;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public OnTempValFragmentInteractionListener listener;

    /**
     * Static key shared by newInstance, which writes the change-pin flag, and onCreate, which
     * reads it back from the arguments.
     */
    public static String argumentKey;
    /**
     * When true, the label asks for a new pin and the next button sends onPinChangeRequested
     * instead of comparing with the saved pin.
     */
    public boolean isChangingPin = false;
    /**
     * Enables the next button only while a full pin is entered.
     */
    public PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onPinChange(int textLength, String intermediatePin) {
            // Four matches setPinLength(4) in onActivityCreated; any shorter length greys the
            // button out and makes it unclickable.
            if (textLength == 4) {
                nextButton.setBackgroundResource(R.drawable.rectangle_border_blue_solid_corner);
                nextButton.setClickable(true);
            } else {
                nextButton.setBackgroundResource(R.drawable.rectangle_border_light_grey_solid_corner);
                nextButton.setClickable(false);
            }
            Log.d(logTag, "Pin changed, new length " + textLength);
        }

        @Override
        public void onComplete(String pin) {
            // The only place enteredPin is updated, so the click handler always sees the last
            // completed pin.
            enteredPin = pin;
            nextButton.setBackgroundResource(R.drawable.rectangle_border_blue_solid_corner);
            nextButton.setClickable(true);

        }

        @Override
        public void onEmpty() {
            Log.d(logTag, "Pin empty");
            nextButton.setBackgroundResource(R.drawable.rectangle_border_light_grey_solid_corner);
            nextButton.setClickable(false);

        }

    };


    /**
     * pinListener is initialised above this field, but its callbacks only read logTag when the pad
     * fires them, which is after construction.
     */
    public String logTag = "PIN";

    public EnterPincodeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EnterPincodeFragment.
     */
    public static EnterPincodeFragment newInstance(boolean changePin) {
        // The flag goes into the arguments bundle, which the framework keeps across fragment
        // recreation; onCreate reads it into isChangingPin.
        EnterPincodeFragment fragment = new EnterPincodeFragment();
        Bundle args = new Bundle();
        args.putBoolean(argumentKey,changePin);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Static, so it is shared by every instance; onPostExecute in onViewCreated sets it to null
     * each time the stored pin is loaded.
     */
    public static String cachedPin;
    public final void showPrivateFolderInfo() {
         // Called from the info menu item in onOptionsItemSelected.
         ThemeUtils.showAlertDialog(getActivity(), getActivity().getResources().getString(R.string.Private_folder),getActivity().getResources().getString(R.string.private_msg));
    }

    /**
     * The reset button forwards to the host through onResetRequested and then dismisses, while
     * cancel only dismisses; if building or showing the dialog throws, the exception is swallowed
     * and no dialog appears.
     */
    public final void showResetDialog() {

        try {
            View view = LayoutInflater.from(getActivity())
                    .inflate(com.ixrovel.music.videoplayer.R.layout.hider_reset_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(getActivity(),R.style.AlertDialogCustom2).create();
            dialog.setView(view);
            view.findViewById(com.ixrovel.music.videoplayer.R.id.resetBtn)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is null after onDetach, so the dialog can outlive the
                            // host without a crash.
                            if (listener != null)
                                listener.onResetRequested();
                            dialog.dismiss();
                        }
                    });

            view.findViewById(com.ixrovel.music.videoplayer.R.id.cancelReset)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

            dialog.show();
        }catch (Exception e){

        }
    }

    public final void applyBackgroundTheme() {
        try {

            // Light and custom themes keep the layout's own background; only other themes get the
            // night-mode colour.
            if (ThemeUtils.isLightTheme(getContext()) || ThemeUtils.isCustomTheme(getContext()))
                return;

            // getColor resolves the resource to a colour int, which is passed straight to
            // setBackgroundColor.
            int resId = getActivity().getResources().getColor(R.color.night_mode_bg_default);
            rootView.setBackgroundColor(resId);
        }catch (Exception e){

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so rootView and pinLockView are already set; the null check
        // skips the setup if the layout has no pad.
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        if (pinLockView != null) {
            pinLockView.setPinLockListener(pinListener);
            indicatorDots = (IndicatorDots) rootView.findViewById(com.ixrovel.music.videoplayer.R.id.indicator_dots);
            pinLockView.attachIndicatorDots(indicatorDots);
            // Four digits here is the same length that pinListener and the next button handler
            // test for.
            pinLockView.setPinLength(4);
            pinLockView.setTextColor(ContextCompat.getColor(getContext(), com.ixrovel.music.videoplayer.R.color.orange50));
            indicatorDots.setIndicatorType(2);
        }
    }
    public interface OnTempValFragmentInteractionListener {
        void onPinChangeRequested(String pin, Boolean isChanged);
        void onResetRequested();
        void onPinEntered(String pin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Asks again for the options menu after returning from another activity.
        setHasOptionsMenu(true);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface; any other host makes attaching fail with
        // a RuntimeException.
        if (context instanceof OnTempValFragmentInteractionListener) {
            listener = (OnTempValFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isChangingPin = getArguments().getBoolean(argumentKey);
        }

        // Hides the add-more button of PrivateVideoActivity while the pin screen is shown, if that
        // button exists.
        if(getActivity() instanceof PrivateVideoActivity
                &&((PrivateVideoActivity)(getActivity())).addMoreFab!=null){
            ((PrivateVideoActivity)(getActivity())).addMoreFab.hide();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // menu_info supplies the info item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_info, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(com.ixrovel.music.videoplayer.R.layout.enter_pincode_fragment, container, false);
        applyBackgroundTheme();
        profileName = (TextView)rootView.findViewById(com.ixrovel.music.videoplayer.R.id.profile_name);
        nextButton = (TextView)rootView.findViewById(com.ixrovel.music.videoplayer.R.id.next_btn);
        // The button starts grey and unclickable until pinListener reports a full pin.
        nextButton.setBackgroundResource(R.drawable.rectangle_border_light_grey_solid_corner);
        nextButton.setClickable(false);
        forgetPinView = (TextView) rootView.findViewById(com.ixrovel.music.videoplayer.R.id.forgetpin);
        pinLockView = (PinLockView)rootView.findViewById(com.ixrovel.music.videoplayer.R.id.patter_lock_view);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        if (item.getItemId() == com.ixrovel.music.videoplayer.R.id.info) {
            showPrivateFolderInfo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // doInBackground reads the stored pin and onPostExecute then updates the views; the task
        // is tied to the activity through executeForActivityLifeCycle.
        new CoroutineThread() {
            String savedPin;

            @Override
            public void doInBackground() {
                savedPin = AppThemePrefrences.getStringSharedPreference(getActivity(), "PIN_VALUE");
            }

            @Override
            public void onPostExecute() {
                // If the activity is gone, the views and context can no longer be used, so nothing
                // is set up.
                if (!ThemeUtils.isActivityAlive(getActivity()))
                {
                    return;
                }

                // No saved pin shows the set-pin label and a saved pin shows the enter-pin label;
                // in change mode the next statement replaces either one.
                if (TextUtils.isEmpty(savedPin))
                    profileName.setText(getContext().getResources().getString(R.string.set_pin));
                else
                    profileName.setText(getContext().getResources().getString(R.string.enter_your_pin));

                if (isChangingPin)
                    profileName.setText(getContext().getResources().getString(R.string.enter_new_pin));

                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored until four digits have been completed.
                        if (enteredPin.length() == 4) {
                            // Checks against the saved pin only when one exists and no change is
                            // in progress. With "1234" saved, entering "1234" calls
                            // onPinEntered(null), while "1243" shows an error toast; either way
                            // the counter rises, and the third check makes attemptCount 3, which
                            // shows the forgot-pin link.
                            if (!TextUtils.isEmpty(savedPin) && !isChangingPin) {
                                if (savedPin.equalsIgnoreCase(enteredPin)) {
                                    listener.onPinEntered(null);
                                } else {
                                    Toast toast = Toasty.error(MyApplication.getAppContext(), getString(R.string.wrong_pin_please_try_again), Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.TOP, 0, 150);
                                    toast.show();
                                }
                                attemptCount++;
                                if (attemptCount > 2) {
                                    forgetPinView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // With no saved pin, or in change mode, the entered pin goes to
                                // the host as the new pin; a change request is flagged true.
                                if (isChangingPin)
                                    listener.onPinChangeRequested(enteredPin,true);
                                else
                                    listener.onPinEntered(enteredPin);
                            }
                        }
                    }
                });

                cachedPin = null;

                // The forgot-pin link, shown after repeated checks, opens the reset dialog.
                forgetPinView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showResetDialog();
                    }
                });
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Static helper that lets other code open the reset dialog of a given instance.
     */
    public static void openResetDialog(EnterPincodeFragment pinCode)
    {
        pinCode.showResetDialog();
    }
}
