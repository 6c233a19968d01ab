/*
 * Either saves a newly chosen PIN together with a recovery email, or requests recovery of a
 * forgotten PIN, chosen by whether a PIN string came in through newInstance. A tap on the next
 * button calls retrieveRecoveryPin, which reads the stored PIN and stored recovery email in
 * doInBackground, then validates the typed email and branches in onPostExecute. In save mode the
 * PIN and email are written to preferences and the host is told through onPinSaved. In retrieval
 * mode a request holding PIN, email and user id is written to the database, and
 * onRecoveryRequested fires on success. On failure, or when no recovery email was saved, an email
 * draft to support is offered instead.
 */
package com.ixrovel.music.applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TempValRecoveryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Empty or null switches the screen into retrieval mode in onActivityCreated and
     * retrieveRecoveryPin.
     */
    private String pinValue;
    private String secondaryValue;
    private TextView pinText;
    private TextView noteText;
    private Button nextButton;
    private View rootView;
    /**
     * Replaced on each showProgress call and read only by dismissProgress.
     */
    private AppProgressDialog progressDialog;
    private TextInputLayout emailLayout;
    private TextInputEditText emailInput;

    public interface OnTempValRecoveryFragmentInteractionListener {
        void onPinSaved();
        void onRecoveryRequested();
    }

    /**
     * Set in onAttach and nulled in onDetach; every call site checks for null because dialog and
     * database callbacks can arrive after detach.
     */
    private OnTempValRecoveryFragmentInteractionListener listener;

    public TempValRecoveryFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment TempValRecoveryFragment.
     */
    public static TempValRecoveryFragment newInstance(String param1) {
        // Only the PIN goes into the arguments; an empty PIN gives the retrieval screen.
        TempValRecoveryFragment fragment = new TempValRecoveryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cancelable, so the user can back out while the database write is still pending.
     */
    private void showProgress() {
        if(ThemeUtils.isActivityAlive(getActivity())) {
            progressDialog = new AppProgressDialog(getActivity());
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    /**
     * Guarded because it is also called from database callbacks on requests that never showed a
     * dialog, such as the upload made when no recovery email is stored.
     */
    private void dismissProgress() {
        if(progressDialog!=null && progressDialog.isShowing())
        progressDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // Runs after onCreateView, so the views found there already exist.
        if(pinText != null){
            pinText.setText(" "+pinValue.toString());
        }
        // Retrieval mode hides the PIN text and its label and turns the note and button into
        // email-lookup wording.
        if(TextUtils.isEmpty(pinValue))
        {
            pinText.setVisibility(View.GONE);
            rootView.findViewById(R.id.pintext).setVisibility(View.GONE);
            noteText.setText("Input your Email address\n for retrieving PIN");
            nextButton.setText("RETRIEVE");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement both callbacks, or attaching throws.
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
            pinValue = getArguments().getString(ARG_PARAM1);
            secondaryValue = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_temp_val_recovery, container, false);
        pinText = rootView.findViewById(R.id.tv_pin);
        noteText = rootView.findViewById(R.id.tv_note);
        nextButton = rootView.findViewById(R.id.nextbtn);
        emailInput = rootView.findViewById(R.id.et_emailId);
        emailLayout = rootView.findViewById(R.id.email_textinput);

        // Every tap goes through the same validation and branching in retrieveRecoveryPin.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrieveRecoveryPin();
            }
        });

        return rootView;
    }

    private void sendRecoveryEmail() {

        // The user id is read in doInBackground and kept in a field so onPostExecute can build the
        // draft from it.
        new CoroutineThread() {
            String emailIdUserId;
            @Override
            public void doInBackground() {
                emailIdUserId = AppThemePrefrences.getUserId(getContext());
            }

            @Override
            public void onPostExecute() {
                try {
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"recovery@mail.example"});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "APP RECOVERY PIN");
                    // The draft names the user id, never the PIN: support looks up the recovery
                    // request stored under that id and answers to the email registered there.
                    String message = "USER ID -  " + emailIdUserId + "\n\n @note - please do not change USER ID \n\n App version" + AppThemePrefrences.getAppVersion(getContext());
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                    // The chooser lets the user pick any app that handles ACTION_SEND with plain
                    // text.
                    startActivity(Intent.createChooser(emailIntent, "Send email using..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();

                } catch (Exception exception)
                {
                }
            }
        }.executeForActivityLifeCycle(getActivity());

    }

    /**
     * Offers support email as the fallback; the positive button starts the draft only if the
     * activity is still alive, and cancel does nothing more.
     */
    private void showEmailDialog(final Activity activity, String title, String message) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText("Email")
                .negativeText(com.ixrovel.themelibrary.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (ThemeUtils.isActivityAlive(activity)) {
                            sendRecoveryEmail();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })

                .show();

    }

    /**
     * The last step of the save flow: confirm finishes through onPinSaved with a toast, while the
     * second button only dismisses, leaving the typed email on screen for editing.
     */
    private void showConfirmDialog(final Activity activity, String title, String message) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .theme(Theme.LIGHT)
                .content(message)
                .positiveText("CONFIRM")
                .negativeText(getString(com.ixrovel.themelibrary.R.string.edit_playlist_menu))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (ThemeUtils.isActivityAlive(activity)) {
                            if (listener != null) {
                                listener.onPinSaved();
                            }
                            Toast.makeText(activity, "Pin has been created successfully.", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })

                .show();
    }

    /**
     * Reads the stored PIN and recovery email before deciding, so both modes compare the typed
     * email with what an earlier save wrote.
     */
    private void retrieveRecoveryPin() {

        new CoroutineThread()
        {
            // Start empty so an unset preference counts as missing in the TextUtils.isEmpty checks
            // below.
            String pinValueLocal="",recoveryEmailIdLocal = "";
            @Override
            public void doInBackground()
            {
                pinValueLocal =  AppThemePrefrences.getStringPreference(getActivity(),"YOU_KNOW_THE");
                recoveryEmailIdLocal = AppThemePrefrences.getStringPreference(getActivity(),"PIN_RECOVERY_EMAILID");
                }

            @Override
            public void onPostExecute()
            {
                // Clears any error from an earlier tap so only the current problem is shown.
                if(emailLayout!=null)
                {
                    emailLayout.setError(null);
                }

                // Retrieval mode: an empty input, then an invalid one, each set an error and
                // return before anything is uploaded.
                if(TextUtils.isEmpty(pinValue)) {
                    if (emailInput != null && TextUtils.isEmpty(emailInput.getText().toString())) {
                        emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_email_id));
                        return;
                    } else if (!ThemeUtils.isValidEmail(emailInput.getText().toString())) {
                        emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_valid_email));
                        return;
                    }
                    else if(TextUtils.isEmpty(recoveryEmailIdLocal))
                    {
                        // No recovery email was ever saved, so the stored PIN is sent with the
                        // typed email, without a progress dialog, and the user is also asked to
                        // email support.
                        uploadRecoveryRequest(pinValueLocal, emailInput.getText().toString(), "retrieve_pin");
                        String title = getString(com.ixrovel.themelibrary.R.string.recovery_pin);
                        String message = "We seems that you did not save pin recovery email id. Please send us mail for recovery pin. ";
                        showEmailDialog(getActivity(),title, message);
                    }
                    else if (recoveryEmailIdLocal != null && recoveryEmailIdLocal.equalsIgnoreCase(emailInput.getText().toString())) {

                        if (ThemeUtils.isActivityAlive(getActivity()) && ThemeUtils.isNetworkAvailable(getActivity())) {
                            showProgress();
                            // pinValue is empty in this branch, so uploadRecoveryRequest falls
                            // back to the PIN stored in preferences.
                            uploadRecoveryRequest(pinValue, emailInput.getText().toString(), "retrieve_pin");

                        } else {
                            Toast toast = Toasty.error(getActivity(), getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        }

                    } else {
                        // The typed email differs from the saved one, so nothing is uploaded and
                        // only the email fallback is offered.
                        String title = getResources().getString(com.ixrovel.themelibrary.R.string.Forget_recovery_email);
                        String message = getResources().getString(com.ixrovel.themelibrary.R.string.forget_recovery_email_msg);
                        showEmailDialog(getActivity(),title, message);
                    }
                }
                else
                {
                    // Save mode: the email is asked for only when none is stored yet; otherwise
                    // the PIN is accepted directly.
                    if(TextUtils.isEmpty(recoveryEmailIdLocal)) {

                        if (emailInput != null && TextUtils.isEmpty(emailInput.getText().toString())) {
                            emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_email_id));
                            return;
                        } else if (!ThemeUtils.isValidEmail(emailInput.getText().toString())) {
                            emailLayout.setError(getContext().getResources().getString(com.ixrovel.themelibrary.R.string.please_enter_valid_email));
                            return;
                        }
                        // Both values are written before the confirmation dialog appears, so
                        // choosing edit does not undo them, and a later tap finds a stored email
                        // and takes the direct-save branch.
                        AppThemePrefrences.setStringPreference(MyApplication.getAppContext(), "YOU_KNOW_THE", pinValue);
                        AppThemePrefrences.setStringPreference(getActivity(), "PIN_RECOVERY_EMAILID", emailInput.getText().toString());

                        showConfirmDialog(getActivity(),"Recheck email",emailInput.getText().toString() + " email id would be used only for pin recovery purpose. \n Thanks!");
                    }
                    else
                    {
                        if (listener != null) {
                            listener.onPinSaved();
                            // The success toast appears only when a listener is attached.
                            Toasty.success(getContext(),"Pin has been saved successfully.",Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        }.executeForActivityLifeCycle(getActivity());

    }

    // Stores the recovery request in the database under the given node, keyed by user id
    private void uploadRecoveryRequest(String pin, String emailId, String type) {
        try {
            String userId = AppThemePrefrences.getUserId(getContext());
            Map<String, Object> uploadMap = new HashMap<>();
            // An empty or null PIN is replaced by the stored one, so the request always carries
            // whatever PIN preferences hold.
            uploadMap.put("pin", TextUtils.isEmpty(pin) ? AppThemePrefrences.getStringPreference(getContext(), "YOU_KNOW_THE") : pin);
            uploadMap.put("email", emailId);
            uploadMap.put("u_id", userId);

            DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
            reference.keepSynced(true);
            // Written at type/userId, so setValue replaces any earlier request from the same user
            // under that type.
            reference.child(type).child(userId).setValue(uploadMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The complete listener fires on success and failure alike, so dismissProgress
                    // may run twice; its isShowing check makes the second call a no-op.
                    dismissProgress();
                    if (task.isSuccessful() && ThemeUtils.isActivityAlive(getActivity())) {
                        Toasty.success(getActivity().getApplicationContext(), "Thank you!, We will connect with you very shortly.", Toast.LENGTH_LONG).show();
                        if (listener != null) {
                            listener.onRecoveryRequested();
                    }
                }
            }
            }).addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e)
                {
                    dismissProgress();
                    // A failure after the activity is gone shows nothing and skips the email
                    // fallback.
                    if (!ThemeUtils.isActivityAlive(getActivity())) return;
                    Toast toast = Toasty.error(getActivity().getApplicationContext(), "Failed in sending recovery pin request. Please email us.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 150, 0);
                    toast.show();
                    sendRecoveryEmail();

                }
            });
        } catch (Exception e) {
            // An exception thrown while building or starting the write gets the same handling as a
            // failed write: log, dismiss, error toast, email draft.
            ExtensionKt.logException(new Throwable("Exception "+e));
            dismissProgress();
            Toast toast = Toasty.error(getActivity().getApplicationContext(), "Failed in sending recovery pin request. Please email us.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 150, 0);
            toast.show();
            sendRecoveryEmail();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so late dialog or database callbacks find no listener to call.
        listener = null;
    }

}
