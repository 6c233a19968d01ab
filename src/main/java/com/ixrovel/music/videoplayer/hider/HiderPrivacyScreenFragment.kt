/*
 * Shows the PIN just chosen and offers ways to finish setting it up: skipping straight to
 * completion, enabling fingerprint verification, adding an email, or opening a security question
 * screen. The host activity must implement OnHiderHomeFragmentInteractionListener, and pin must be
 * assigned before the view is created, because onViewCreated displays it and each path saves or
 * forwards it. The skip path and the fingerprint callback both call onPinCompleted and write
 * PIN_VALUE on a background thread. The fingerprint callback also stores verify_fingerprint as
 * "1". The email and security question paths pass the pin onward instead of saving it here.
 */
package com.ixrovel.music.videoplayer.hider

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.ixrovel.music.videoplayer.databinding.HiderOptionScrBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.biomatric.BioMetric
import com.ixrovel.themelibrary.hasFingerprintSensor
import com.ixrovel.themelibrary.runInIoThread

class HiderPrivacyScreenFragment : Fragment() {
    /**
     * Inflated on first use and kept for the fragment's lifetime, so onCreateView returns the same
     * root view every time.
     */
    private val binding by lazy {
        HiderOptionScrBinding.inflate(layoutInflater)
    }
    /**
     * Set by whoever creates the fragment; a null pin would show empty text and be stored as null.
     */
    var pin : String? = null
    var listener: OnHiderHomeFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails fast here, before any click can reach
        // a null listener.
        if (context is OnHiderHomeFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        binding.showPin.text = pin
        // Using != true treats a null activity or a false result the same way: the fingerprint
        // option is hidden and the safety text is moved up to fill the gap.
        if (activity?.hasFingerprintSensor() != true){
            binding.fingerprintBox.visibility = View.GONE
            setTopMargin(binding.safetyText, 40f)
        }

        binding.hiderSkip.setOnClickListener {
            if (listener != null) {
                listener?.onPinCompleted()
                // The listener is notified and the toast is shown right away, without waiting for
                // this write to finish.
                runInIoThread {
                    AppThemePrefrences.putString(context?.asActivity(), "PIN_VALUE", pin)
                }
                Toast.makeText(context, getString(R.string.pin_has_set_successfully), Toast.LENGTH_SHORT).show()
            }
        }

        binding.fingerprintBox.setOnClickListener {
            val canAuthenticate = BiometricManager.from(activity as AppCompatActivity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            // With no hardware nothing happens; with an enrolled sensor the prompt opens; any
            // other state, such as no fingerprints enrolled, sends the user to system security
            // settings.
            if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && false != (activity as AppCompatActivity).hasFingerprintSensor()) {
                if(BiometricManager.BIOMETRIC_SUCCESS == canAuthenticate) {
                    bioMetric.showBiometricPrompt((activity as AppCompatActivity))
                }else {
                    startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                }
            }
        }

        binding.setGmail.setOnClickListener {
            if (listener != null) {
                listener?.onEmailRequested(pin)
            }
        }

        binding.securityQuestionBox.setOnClickListener {
            openSecurityQuestion()
        }
    }

    private fun setTopMargin(
        view: View,
        marginTop: Float
    ) {
        // The cast throws if the view's parent does not use margin layout params; the value is
        // applied as raw pixels.
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = marginTop.toInt()
        view.layoutParams = marginLayoutParams
    }


    private fun openSecurityQuestion() {
        val nextFrag =  SecurityQuestionFragment()
        nextFrag.pin = pin
        // pinAfterSave lets the next screen know it should save the pin once the question is
        // answered.
        nextFrag.pinAfterSave = true
        // The transaction adds the screen over this one rather than replacing it, and uses the
        // back stack so Back returns here; commitAllowingStateLoss permits committing after state
        // is saved, at the risk of losing the transaction on restore.
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(com.ixrovel.music.videoplayer.R.id.container, nextFrag)
            ?.addToBackStack("")
            ?.commitAllowingStateLoss()
    }

    interface OnHiderHomeFragmentInteractionListener {
        fun onPinCompleted()
        fun onEmailRequested(pin:String?)
    }

    /**
     * Built when the fragment is constructed, but listener and pin are read only when the lambda
     * runs. getString throws if the fragment is no longer attached, so the try block stops a late
     * callback from crashing.
     */
    private val bioMetric = BioMetric {
        listener?.onPinCompleted()
        runInIoThread {
            AppThemePrefrences.putString(context?.asActivity(), "PIN_VALUE", pin)
            AppThemePrefrences.putString(context?.asActivity(), "verify_fingerprint", "1")
        }
        try {
            Toast.makeText(
                context,
                getString(R.string.pin_has_set_successfully),
                Toast.LENGTH_SHORT
            ).show()
        }catch (e:Exception){}
    }
}
