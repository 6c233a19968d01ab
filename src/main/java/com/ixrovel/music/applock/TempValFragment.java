/*
 * Shows a PIN entry screen whose title switches to new-PIN wording when created through
 * newInstance with true, and passes taps on the forgot-PIN view to the host activity. The host
 * must implement OnTempValFragmentInteractionListener: onAttach stores it and onDetach clears it,
 * so the click handler depends on the fragment still being attached.
 */
package com.ixrovel.music.applock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

@SuppressLint("ValidFragment")
public class TempValFragment extends Fragment {
    // Never assigned, so the argument is stored and read under a null key
    private static String argumentKey;
    private View rootView;
    public TextView titleView;
    private TextView forgetPinView;
    /**
     * Set from the arguments in onCreate; false leaves the layout's own title text in place.
     */
    private boolean newPinMode = false;
    /**
     * Static, so it is shared by every instance, and each new view resets it to null.
     */
    private static String savedPin;
    private int counter = 0;

    public interface OnTempValFragmentInteractionListener {
        void onForgetPin();
    }

    private OnTempValFragmentInteractionListener listener;

    public TempValFragment() {

    }

    /**
     * The flag is stored and read under the same key, so it reaches onCreate unchanged even though
     * that key is null.
     */
    public static TempValFragment newInstance(boolean newPin) {
        TempValFragment fragment = new TempValFragment();
        Bundle args = new Bundle();
        args.putBoolean(argumentKey, newPin);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing fast here means any host that adds this fragment must implement the interface,
        // or attaching throws.
        if (context instanceof OnTempValFragmentInteractionListener) {
            listener = (OnTempValFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent, so arguments without the flag mean
            // normal entry mode.
            newPinMode = getArguments().getBoolean(argumentKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_temp_val, container, false);
        titleView = rootView.findViewById(R.id.profile_name);
        forgetPinView = rootView.findViewById(R.id.forgetpin);
        if (newPinMode) {
            titleView.setText("Enter new pin");

        }
        // Cleared on every view creation, so a recreated view starts with no remembered PIN.
        savedPin = null;

        forgetPinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches end in onForgetPin; when the activity is gone or offline, the user
                // first sees a centered no-internet error toast.
                if(ThemeUtils.isActivityAlive(getActivity()) && ThemeUtils.isNetworkAvailable(getActivity())) {

                    getListener().onForgetPin();
                }
                else
                {
                    Toast toast = Toasty.error(getActivity(), getActivity().getResources().getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();

                    getListener().onForgetPin();
                }

            }
        });

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so a detached fragment does not keep a reference to its old activity.
        listener = null;
    }

    OnTempValFragmentInteractionListener getListener() {
        return listener;
    }
}
