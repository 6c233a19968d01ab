/*
 * Lets the user either register a recovery email for a PIN or ask for a forgotten PIN to be
 * recovered. Which mode runs depends on whether a PIN string was passed in through the arguments.
 * In register mode, onSubmit validates the email and stores it with the PIN in AppThemePrefrences.
 * In recovery mode, checkRecoveryEmail compares the typed email with the stored one. On a match it
 * sends a request either through PinRecoveryAsyncTask or as a Firebase Realtime Database write,
 * and otherwise it offers to open an email draft. The host activity must implement
 * OnTempValRecoveryFragmentInteractionListener, and it is told when the email is saved and when a
 * recovery request succeeds.
 */
package com.ixrovel.music.applocknew;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.pinRecovery.PinRecoveryApiListener;
import com.ixrovel.themelibrary.pinRecovery.PinRecoveryAsyncTask;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the PinRecoveryApiListener for PinRecoveryAsyncTask, which sendRecoveryRequest
 * passes this fragment to, so onRecoverySuccess and onRecoveryFailure end that path.
 */
public class PincodeRecoveryFragment extends Fragment implements PinRecoveryApiListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * An empty or null value selects recovery mode. Any other value is the PIN whose recovery
     * email is being registered.
     */
    public String pinValue;
    public String extraParam;

    /**
     * Set in onAttach and cleared in onDetach, so every callback checks it for null before use.
     */
    public OnTempValRecoveryFragmentInteractionListener listener;
    public TextView pinText;
    public TextView pinLabel;
    public Button nextButton;
    public TextInputEditText emailInput;
    public TextInputLayout emailLayout;
    public View rootView;
    public TextView noteText;
    /**
     * Created by showProgressDialog and closed by dismissProgressDialog once a request finishes,
     * fails or reports back through the listener.
     */
    public AppProgressDialog progressDialog;
    public TextView emailText;

    /**
     * The isShowing check makes repeated calls harmless, which matters because both the completion
     * and failure listeners of one Firebase write call this.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PincodeRecoveryFragment.
     */
    public static PincodeRecoveryFragment newInstance(String param1) {
        // Only ARG_PARAM1 is written here, so the PIN is the only value this factory passes to
        // onCreate.
        PincodeRecoveryFragment fragment = new PincodeRecoveryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public PincodeRecoveryFragment() {
        // Required empty public constructor
    }

    /**
     * The views exist by now because onCreateView has run. In recovery mode the PIN row is hidden,
     * and the note and button texts are switched to the retrieve wording.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (pinText != null) {
            pinText.setText(pinValue + "");
        }

        if (TextUtils.isEmpty(pinValue)) {
            pinText.setVisibility(View.GONE);
            pinLabel.setVisibility(View.GONE);
            noteText.setText(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.input_retrieving_pin));
            nextButton.setText(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.RETRIEVE));
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Select email from gmail
        if (requestCode == 786 && resultCode == Activity.RESULT_OK) {
            //The name of the selected account
            String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            // The toast appears for any OK result, even when no account name came back and the
            // field stays unchanged.
            Toasty.success(getContext(),"Click Next button to complete.",Toast.LENGTH_LONG).show();
            if (!TextUtils.isEmpty(accountName)) {
              emailInput.setText(accountName);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only listener source; if it does not implement the interface,
        // attaching fails at once with a RuntimeException.
        if (context instanceof OnTempValRecoveryFragmentInteractionListener) {
            listener = (OnTempValRecoveryFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the mode-deciding PIN; with no arguments, pinValue stays null and the fragment
            // runs in recovery mode.
            pinValue = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Looks up all views once and keeps them in fields that onActivityCreated and onSubmit depend
     * on, so those methods must run after this one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.pin_recovery_fragment, container, false);
        pinText = (TextView) rootView.findViewById(R.id.tv_pin);
        pinLabel = (TextView) rootView.findViewById(R.id.pintext);
        noteText = (TextView) rootView.findViewById(R.id.tv_note);
        nextButton = (Button) rootView.findViewById(R.id.nextbtn);
        emailInput = (TextInputEditText) rootView.findViewById(R.id.et_emailId);
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.email_textinput);
        emailLayout.setVisibility(View.VISIBLE);

        // mutate() gives this field its own background drawable, so the green tint does not spread
        // to other views sharing the same drawable.
        emailInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });

        emailText = rootView.findViewById(R.id.inputemailText);
        emailText.setOnClickListener(view -> {
            try {
                // Opens the Google account chooser limited to "com.google" accounts; its result
                // comes back with request code 786, which onActivityResult matches.
                Intent i = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null,
                        null, null, null);
                // Launched from the activity rather than the fragment. If no activity can handle
                // the picker, the user is told to type the email instead.
                getActivity().startActivityForResult(i, 786);
            } catch (ActivityNotFoundException e) {
                Toasty.warning(getContext(), "This feature is not available in device. Please enter the email manually.").show();
            }
        });

        return rootView;
    }

    /**
     * Clears the previous error first so that only the current failure is shown. In both modes an
     * empty email and an invalid email are rejected before anything is stored or sent.
     */
    private void onSubmit() {

        if (emailLayout != null)
            emailLayout.setError(null);

        // Register mode: a PIN was supplied, so the entered email is saved as its recovery address
        // rather than checked against a stored one.
        if (!TextUtils.isEmpty(pinValue)) {
            if (emailInput != null)
                if (TextUtils.isEmpty(emailInput.getText().toString())) {
                    emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_email_id));
                    return;
                }

            if (!ThemeUtils.isValidEmail(emailInput.getText().toString())) {
                emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_valid_email));
                return;
            }

            // Saves the PIN and email under the same keys that checkRecoveryEmail and
            // sendRecoveryRequest read back later.
            if (getActivity() != null) {
                AppThemePrefrences.putString(getActivity(), "PIN_VALUE", pinValue);
                AppThemePrefrences.putString(getActivity(), "PIN_RECOVERY_EMAILID_NEW", emailInput.getText().toString());
            }


            // Notifies the host before the analytics log and toast. The logged item is the
            // button's current label, which is the default text in this mode.
            if (listener != null) {
                listener.onEmailSaved();
            }

            if(nextButton!=null){
                FirebaseAnalyticsUtils.logSelectItem(getContext(), "PINRECOVERY",nextButton.getText().toString());

            }

            Toasty.success(getContext(), getString(com.ixrovel.themelibrary.R.string.pin_modified_success), Toast.LENGTH_SHORT).show();
            // Records that a recovery email has been set. The value "1" is a plain string flag in
            // preferences.
            AppThemePrefrences.putString(getContext(), "set_mail_or_not", "1");
            return;
        } else {
            // Recovery mode: once the format check passes, control moves to checkRecoveryEmail,
            // which compares the input against the stored address.
            if (emailInput != null && TextUtils.isEmpty(emailInput.getText().toString())) {
                emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_email_id));
                return;
            }

            if (!ThemeUtils.isValidEmail(emailInput.getText().toString())) {
                emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_valid_email));
            } else {
                checkRecoveryEmail();
            }
        }
    }

    /**
     * Reads the stored PIN and email in doInBackground, then decides in onPostExecute. There are
     * three outcomes: no stored email offers a mail dialog, a matching email sends the request,
     * and a mismatch offers a forgot-email dialog. The task is tied to the activity lifecycle
     * through executeForActivityLifeCycle.
     */
    public final void checkRecoveryEmail() {
        new CoroutineThread() {
            public String pin, email;

            @Override
            public void doInBackground() {
                // Only email drives the decision below; sendRecoveryRequest reads the stored PIN
                // again on its own.
                pin = AppThemePrefrences.getStringPref(getActivity(), "PIN_VALUE");
                email = AppThemePrefrences.getStringPref(getActivity(), "PIN_RECOVERY_EMAILID_NEW");
            }

            @Override
            public void onPostExecute() {
                //if there is no recovery email we will initiate the recovery request
                if (TextUtils.isEmpty(email)) {
                    String recoverStr = getString(com.ixrovel.themelibrary.R.string.recovery_pin);
                    showConfirmDialog(getActivity(), recoverStr, "We seems that you did not save pin recovery email id. Please send us mail for recovery pin. ");
                    return;
                }

                if (email != null && email.equalsIgnoreCase(emailInput.getText().toString())) {
                    // The request is sent only while the activity is running and the device is
                    // online. Otherwise a centred no-internet error toast is shown and no request
                    // is made.
                    if (ThemeUtils.isActivityRunning(getActivity()) && ThemeUtils.isDeviceOnline(getActivity())) {
                        showProgressDialog();
                        // In recovery mode pinValue is empty, so sendRecoveryRequest falls back to
                        // the PIN stored in preferences. The "retrieve_pin_new" value becomes the
                        // top-level database node.
                        sendRecoveryRequest(pinValue, emailInput.getText().toString(), "retrieve_pin_new");

                        if(nextButton!=null){
                            FirebaseAnalyticsUtils.logSelectItem(getContext(), "PINRECOVERY",
                                    "RETRIEVE_PIN");

                        }
                    } else {
                        Toast messageForUser = Toasty.error(getActivity(), getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG);
                        messageForUser.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        messageForUser.show();
                    }
                } else {
                    // Reached when a recovery email is stored but differs from the input. The
                    // dialog only offers to email support; it never reveals the stored address.
                    String title = getResources().getString(com.ixrovel.themelibrary.R.string.Forget_recovery_email);
                    String message = getResources().getString(com.ixrovel.themelibrary.R.string.forget_recovery_email_msg);
                    showConfirmDialog(getActivity(), title, message);
                }
            }
        }.executeForActivityLifeCycle(getActivity());
    }

    /**
     * Skips creating the dialog when the activity is not running, so dismissProgressDialog may
     * later find a null dialog.
     */
    private void showProgressDialog() {

        if (!ThemeUtils.isActivityRunning(getActivity()))
            return;

        progressDialog = new AppProgressDialog(getActivity());
        // Cancelable, so the user can close the spinner while the request is still in flight; the
        // request itself keeps going.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Builds a map with "pin", "email" and "u_id", then sends it one of two ways, chosen by the
     * remote config flag. Any exception thrown while building or starting the request is caught
     * and logged, so the caller gets no error back.
     */
    private void sendRecoveryRequest(String pin, String recoveryEmail, String requestType) {
        try {
            String systemId = AppThemePrefrences.getOrCreateUserUuid(getContext());
            final Map<String, Object> pinValues = new HashMap<>();
            // An empty pin argument means recovery mode, so the PIN stored by onSubmit in register
            // mode is used instead.
            String pinCode = TextUtils.isEmpty(pin) ? AppThemePrefrences.getStringPref(getContext(), "PIN_VALUE") : pin;
            pinValues.put("pin", pinCode);
            pinValues.put("email", recoveryEmail);
            pinValues.put("u_id", systemId);

            boolean retrievePinNew = RemotConfigUtils.isPinApiDisabled(getContext());

            // When the remote check returns true, PinRecoveryAsyncTask carries the request and
            // reports back to this fragment's onRecoverySuccess or onRecoveryFailure. The Firebase
            // write below is skipped.
            if (retrievePinNew) {
                new PinRecoveryAsyncTask(getContext(), pinCode, recoveryEmail, systemId, "name", this).execute();
            } else {
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                // keepSynced(true) is applied to the database root reference that this write is
                // made under.
                reference.keepSynced(true);
                // The map is written at requestType/systemId. For example, a user id "abc" gives
                // retrieve_pin_new/abc, so a later request from the same device replaces the
                // earlier one.
                reference.child(requestType).child(systemId).setValue(pinValues).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Runs for both success and failure. The success toast and listener
                        // callback fire only when the task succeeded and the activity is still
                        // running.
                        dismissProgressDialog();
                        if (task.isSuccessful() && ThemeUtils.isActivityRunning(getActivity())) {
                            Toasty.success(getActivity().getApplicationContext(), " Thank you!, We will connect with you very shortly. ", Toast.LENGTH_LONG).show();
                            if (listener != null) {
                                listener.onRecoveryComplete();
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        dismissProgressDialog();
                        // A detached fragment has no activity to show a toast on, so the email
                        // fallback is skipped as well.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast messageForUser = Toasty.error(getActivity().getApplicationContext(), "Failed in sending recovery pin request. Please email us.", Toast.LENGTH_LONG);
                        messageForUser.setGravity(Gravity.TOP, 150, 0);
                        messageForUser.show();

                        // On failure, the user is moved straight to the email draft as the other
                        // way to reach support.
                        sendPinEmail();
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are only logged, so the progress dialog opened by checkRecoveryEmail
            // stays up on this path.
            Exception mException = e;
            ExtensionKt.logException(new Throwable("Exception " + mException));

        }
    }


    /**
     * Shared by the no-stored-email and email-mismatch cases. The positive button opens the
     * support email draft, and the negative button only closes the dialog.
     */
    private void showConfirmDialog(Activity activity, String title, String message) {

        new MaterialDialog.Builder(activity).title(title).theme(Theme.LIGHT).content(message)

                .positiveText(com.ixrovel.themelibrary.R.string.contactus_email).negativeText(com.ixrovel.themelibrary.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The activity is checked again at click time, because it may have stopped
                        // while the dialog was open.
                        if (ThemeUtils.isActivityRunning(activity)) {
                            sendPinEmail();
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).show();
    }


    /**
     * Fetches or creates the user UUID off the main thread, then builds a plain-text ACTION_SEND
     * intent that carries that id and the app version name.
     */
    private void sendPinEmail() {
        new CoroutineThread() {
            public String userId;

            @Override
            public void doInBackground() {
                userId = AppThemePrefrences.getOrCreateUserUuid(getContext());
            }

            @Override
            public void onPostExecute() {
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("text/plain");

                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});

                Email.putExtra(Intent.EXTRA_SUBJECT, "RECOVERY PIN");
                // The draft names the user id, never the PIN: support looks up the recovery request
                // stored under that id and answers to the email registered there.
                Email.putExtra(Intent.EXTRA_TEXT, "USER ID -  " + userId + "\n\n @note - please do not change USER ID" + "\n\n App version" + AppThemePrefrences.getVersionName(getContext()));
                try {
                    // The chooser lets the user pick a mail app. If no activity can take the
                    // intent, a short toast reports that no email client is installed.
                    startActivity(Intent.createChooser(Email, "Send email using..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(),
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        }.executeForActivityLifeCycle(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that async callbacks arriving after detach do not call into an activity that
        // is gone.
        listener = null;
    }

    /**
     * Success callback for the PinRecoveryAsyncTask path. It mirrors the Firebase onComplete
     * branch: close the spinner, then, if the activity is running, show the toast and call
     * onRecoveryComplete.
     */
    @Override
    public void onRecoverySuccess() {
        dismissProgressDialog();
        if (ThemeUtils.isActivityRunning(getActivity())) {
            Toasty.success(getActivity().getApplicationContext(), " Thank you!, We will connect with you very shortly. ", Toast.LENGTH_LONG).show();
            if (listener != null) {
                listener.onRecoveryComplete();
            }
        }
    }

    /**
     * Failure callback for the PinRecoveryAsyncTask path. It mirrors the Firebase onFailure
     * branch, including the fallback to the email draft.
     */
    @Override
    public void onRecoveryFailure() {
        dismissProgressDialog();
        if (getActivity() == null) {
            return;
        }
        Toast messageForUser = Toasty.error(getActivity().getApplicationContext(), "Failed in sending recovery pin request. Please email us.", Toast.LENGTH_LONG);
        messageForUser.setGravity(Gravity.TOP, 150, 0);
        messageForUser.show();

        sendPinEmail();
    }

    /**
     * Implemented by the host activity. onEmailSaved follows a register-mode submit, and
     * onRecoveryComplete follows a recovery request that succeeded.
     */
    public interface OnTempValRecoveryFragmentInteractionListener {
        void onEmailSaved();

        void onRecoveryComplete();
    }
}
