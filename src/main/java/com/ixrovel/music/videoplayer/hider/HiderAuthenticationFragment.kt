/*
 * Shows the recovery options for the hidden-content PIN (security question, fingerprint and email)
 * and marks each option green once it is set up. onViewCreated reads the stored answer and two
 * preferences on an IO coroutine, then switches to the main thread to style the options and wire
 * the fingerprint click. A successful fingerprint check runs through the BioMetric callback into
 * onFingerprintVerified, which stores the fingerprint flag. The email option hands pin to the host
 * activity through OnHiderAuthenticationListener, which onAttach requires the host to implement.
 */
package com.ixrovel.music.videoplayer.hider

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.fragment.app.Fragment
import com.ixrovel.music.videoplayer.PrivateVideoActivity
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.HiderPasswordAuthenticationSceenBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.biomatric.BioMetric
import com.ixrovel.themelibrary.hasFingerprintSensor
import com.ixrovel.themelibrary.runInIoThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HiderAuthenticationFragment : Fragment() {

    /**
     * Inflated on first access and then kept for the fragment's lifetime, so onCreateView and
     * every later access share one view tree.
     */
    private val binding: HiderPasswordAuthenticationSceenBinding? by lazy {
        HiderPasswordAuthenticationSceenBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Only read here, when the email option is tapped, where it is handed to onPinSubmitted.
     */
    var pin: String? = null
    /**
     * Filled from the "set_mail_or_not" preference; a non-empty value marks email as already set
     * up.
     */
    var email: String? = null
    var listener: OnHiderAuthenticationListener? = null
    var verified = false
    /**
     * The lambda given to BioMetric calls onFingerprintVerified; the prompt itself is started from
     * the fingerprint click handler.
     */
    private val biometric = BioMetric { onFingerprintVerified() }

    private fun onFingerprintVerified() {
        Toast.makeText(
            context?.asActivity(),
            "verify successfully",
            Toast.LENGTH_SHORT
        ).show()
        // Marks the option green at once, while the preference write below runs off the main
        // thread.
        binding?.fingerAuthentication?.setBackgroundResource(R.drawable.hider_element_background_green)
        runInIoThread {
            saveFingerprintPref()
        }
    }

    private fun saveFingerprintPref() {
        // onViewCreated only checks for a non-empty value, so the stored "1" simply means
        // fingerprint is enrolled.
        AppThemePrefrences.putString(
            context?.asActivity(),
            "verify_fingerprint",
            "1"
        )
    }

    fun showSecurityQuestion() {
        val securityQuestionFragment = SecurityQuestionFragment()
        val fragmentTransaction =
            activity?.supportFragmentManager?.beginTransaction()
        // Added on top of this fragment with a back-stack entry, so pressing back returns here.
        fragmentTransaction?.add(R.id.container, securityQuestionFragment)?.addToBackStack("")
        // Commits even after the activity state is saved instead of throwing.
        fragmentTransaction?.commitAllowingStateLoss()
    } // end question authentication function

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the listener makes attach fail with RuntimeException, so
        // the email option always has a receiver.
        if (context is OnHiderAuthenticationListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is PrivateVideoActivity) {
            (activity as PrivateVideoActivity).addMoreFab?.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }


    fun setViewTopMargin(view: View, topMarginInPixels: Float) {
        // Throws if the view's params aren't MarginLayoutParams; the pixel value is truncated, so
        // 40.7F becomes 40.
        val layoutParams = view.layoutParams as MarginLayoutParams
        layoutParams.topMargin = topMarginInPixels.toInt()

        view.layoutParams = layoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept disabled until email is loaded, since a tap while email is still null would pass
        // pin on as if no email were set.
        binding?.emailAuthentication?.isEnabled = false
        // This scope isn't tied to the fragment's lifecycle, which is why the main-thread block
        // checks isAdded first.
        CoroutineScope(Dispatchers.IO).launch {
            val questionAnswer =
                com.example.base.utils.getString("hider_recovery_ans")
            email =
                AppThemePrefrences.getStringPref(
                    this@HiderAuthenticationFragment
                        .context
                        ?.asActivity(), "set_mail_or_not"
                )
            val fpPref = AppThemePrefrences.getStringPref(
                this@HiderAuthenticationFragment
                    .context
                    ?.asActivity(), "verify_fingerprint"
            )
            withContext(Dispatchers.Main) {
                // The fragment may have been detached during the reads, and the activity casts
                // below would then fail.
                if (!isAdded) return@withContext
                binding?.emailAuthentication?.isEnabled = true

                // Any result other than true hides the fingerprint option, and the question option
                // gets a 40px top margin instead.
                if ((this@HiderAuthenticationFragment.activity as AppCompatActivity).hasFingerprintSensor() != true) {
                    binding?.fingerAuthentication?.visibility = View.GONE
                    binding?.questionAuthentication?.let { setViewTopMargin(it, 40F) }
                }


                if (!questionAnswer.isNullOrEmpty()) {
                    binding?.questionAuthentication?.setBackgroundResource(R.drawable.hider_element_background_green)
                }
                if (!fpPref.isNullOrEmpty()) {
                    binding?.fingerAuthentication?.setBackgroundResource(R.drawable.hider_element_background_green)
                }
                if (!email.isNullOrEmpty()) {
                    binding?.emailAuthentication?.setBackgroundResource(R.drawable.hider_element_background_green)
                }
                // fpPref is the value read when the view was created.
                binding?.fingerAuthentication?.setOnClickListener {
                    if (!fpPref.isNullOrEmpty()) {
                        Toast.makeText(
                            context?.asActivity(),
                            "Already verify",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    val biometricManager = BiometricManager.from(this@HiderAuthenticationFragment.activity as AppCompatActivity)

                    // Hardware unavailable does nothing, success shows the prompt, and any other
                    // status opens the system security settings.
                    when (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG or Authenticators.BIOMETRIC_WEAK)) {
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                            // no biometric hardware, nothing to do
                        }

                        BiometricManager.BIOMETRIC_SUCCESS -> {
                            // Proceeds when the sensor check is true or null.
                            if ((activity as AppCompatActivity).hasFingerprintSensor() != false) {
                                this@HiderAuthenticationFragment.biometric.showBiometricPrompt(this@HiderAuthenticationFragment.activity as AppCompatActivity)
                            }
                        }

                        else -> {
                            if ((activity as AppCompatActivity).hasFingerprintSensor() != false) {
                                startActivity(
                                    Intent(Settings.ACTION_SECURITY_SETTINGS)
                                )
                            }
                        }
                    }

                }
            }


        }
        // Set right away, outside the coroutine; the email listener only becomes reachable once
        // the button is enabled above.
        binding?.questionAuthentication?.setOnClickListener { //show security question fragment here
            showSecurityQuestion()
        } // end question authentication listener

        binding?.emailAuthentication?.setOnClickListener { // show email fragment here
            if (!email.isNullOrEmpty()) {
                Toast.makeText(activity, "Already set", Toast.LENGTH_SHORT).show()
            } else {
                listener?.onPinSubmitted(pin)
            }
        }
        binding?.backBtn?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Implemented by the host activity, which receives pin when email setup is requested.
     */
    interface OnHiderAuthenticationListener {
        fun onPinSubmitted(pin: String?)

    }

}
