/*
 * Offers the ways a user can regain access: fingerprint, security question or email. Each option
 * is shown only if the device or stored preferences support it. recoveryAvailable records whether
 * any option became visible; if none did, a fallback email button and explanatory text are shown
 * instead. The sensor check runs before checkEmailOrAnswer, so the flag it sets is already in
 * place when the coroutine's main-thread block reads it. The host activity must implement
 * RecoveryScreenListener, and all outcomes are reported through it.
 */
package com.ixrovel.music.videoplayer.hider

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.ixrovel.music.videoplayer.databinding.HiderRecoveryScreenBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.biomatric.BioMetric
import com.ixrovel.themelibrary.hasFingerprintSensor
import com.ixrovel.themelibrary.runInIoThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HiderRecoveryScreenFragment : Fragment() {
    /**
     * Declared nullable, so every use goes through ?. and a missing view is silently skipped.
     */
    private val binding: HiderRecoveryScreenBinding? by lazy {
        HiderRecoveryScreenBinding.inflate(layoutInflater)
    }
    /**
     * Starts false and only ever becomes true; it is read only at the end of checkEmailOrAnswer.
     */
    var recoveryAvailable = false
    var listener: RecoveryScreenListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RecoveryScreenListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity; == true treats a null or false
        // sensor result as no fingerprint option.
        if ((activity as AppCompatActivity).hasFingerprintSensor() == true) {
            recoveryAvailable = true
            binding?.setFingerRecovery?.visibility = View.VISIBLE
        }
        checkEmailOrAnswer()

        binding?.setFingerRecovery?.setOnClickListener {
            // This check matches the privacy screen: with no hardware nothing happens, with
            // enrolment the prompt opens, and otherwise system security settings open.
            val canAuthenticate = BiometricManager.from(activity as AppCompatActivity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && false != (activity as AppCompatActivity).hasFingerprintSensor()) {
                if (BiometricManager.BIOMETRIC_SUCCESS == canAuthenticate) {
                    bioMetric.showBiometricPrompt((activity as AppCompatActivity))
                }else {
                    startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                }
            }
        }

        binding?.securityQuestionRecovery?.setOnClickListener {
            openSecurityQuestion()
        }

        // Both this option and the fallback recoveryMail button trigger the same listener call.
        binding?.securityMailRecovery?.setOnClickListener {
            if (listener != null) {
                listener?.onRecoveryRequested()
            }
        }

        binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.recoveryMail?.setOnClickListener {
            listener?.onRecoveryRequested()
        }
    }

    private fun checkEmailOrAnswer() {
        // Preferences are read on a background dispatcher, and the views are only changed after
        // switching to Main.
        CoroutineScope(Dispatchers.Default).launch {
            val savedEmail = AppThemePrefrences.getStringPref(context?.asActivity(), "set_mail_or_not")
            val savedAnswer = com.example.base.utils.getString("hider_recovery_ans")
            withContext(Dispatchers.Main) {
                // A null or empty stored answer leaves the question option hidden. For example,
                // with no sensor, no answer and no email, the flag stays false and the fallback is
                // shown; with a sensor alone, the flag is already true and the fallback stays
                // hidden.
                savedAnswer?.let {
                    if (savedAnswer.isNotEmpty()) {
                        recoveryAvailable = true
                        binding?.securityQuestionRecovery?.visibility = View.VISIBLE
                    }
                }
                savedEmail?.let {
                    if (savedEmail.isNotEmpty()) {
                        recoveryAvailable = true
                        binding?.securityMailRecovery?.visibility = View.VISIBLE
                    }
                }
                if (!recoveryAvailable) {
                    binding?.recoveryMail?.visibility = View.VISIBLE
                    binding?.tvRecoveryTxt?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun openSecurityQuestion() {
        // Unlike the privacy screen, no pin is passed here; recoveryMode tells the question screen
        // to verify an answer rather than save one.
        val nextFrag =  SecurityQuestionFragment()
        nextFrag.recoveryMode = true
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(com.ixrovel.music.videoplayer.R.id.container, nextFrag)
            ?.addToBackStack("")
            ?.commitAllowingStateLoss()
    }

    /**
     * Runs only if a listener is attached: it reports that fingerprint recovery is enabled and
     * stores verify_fingerprint as "1" on a background thread.
     */
    private val bioMetric = BioMetric {
        if (listener != null) {
            listener?.onFingerprintRecoveryEnabled()
            runInIoThread {
                AppThemePrefrences.putString(context?.asActivity(), "verify_fingerprint", "1")
            }
        }
    }

    /**
     * Implemented by the host activity: onRecoveryRequested serves both email buttons, and
     * onFingerprintRecoveryEnabled serves the fingerprint callback.
     */
    interface RecoveryScreenListener {
        fun onRecoveryRequested()
        fun onFingerprintRecoveryEnabled()
    }
}
