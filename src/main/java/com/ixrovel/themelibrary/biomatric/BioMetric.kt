/*
 * Checks whether weak-class biometrics can be used and, when they can, shows a fingerprint prompt
 * whose success runs the constructor's callback. All three public methods apply the same gate: a
 * non-null activity, a canAuthenticate status other than 12, and hasFingerprintSensor not
 * returning false; after that, only status 0 counts as usable. Both prompt methods first read the
 * FINGER_PRINT_MODE preference, which defaults to true. No state is kept between calls.
 */
package com.ixrovel.themelibrary.biomatric

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.hasFingerprintSensor

/**
 * successCallback is the only outcome the prompts report; failures, errors and the negative button
 * use the library's empty default handlers.
 */
class BioMetric (val successCallback: () -> Unit) {
    /**
     * Same as checkAvailability, with the callback passed straight through.
     */
    fun checkBiometricSupport(activity: AppCompatActivity?, callback: (Boolean) -> Unit) = checkAvailability(activity, callback)

    /**
     * Reports true for status 0 and false for any other status that passes the gate. When the
     * activity is null, the status is 12, hasFingerprintSensor returns false, or an exception is
     * thrown, the callback is never called, so a caller cannot rely on hearing back.
     */
    fun checkAvailability(activity: AppCompatActivity?, callback: (Boolean) -> Unit) {
        try {
            if (activity != null) {
                val biometricManager = BiometricManager.from(activity)
                val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                if (canAuthenticate != 12 && false != activity.hasFingerprintSensor()) {
                    when (canAuthenticate) {
                        0 -> {
                            callback(true)
                        }
                        else -> {
                            callback(false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showBiometricPrompt(activity: AppCompatActivity?) {
        val enableFingerPrint = AppThemePrefrences.getBooleanPrefOrDefault(activity, "FINGER_PRINT_MODE", true)
        // TextUtils.isEmpty is true for null as well as an empty string, so with no PIN stored the
        // method returns before any prompt is built.
        if (!enableFingerPrint || TextUtils.isEmpty(
                AppThemePrefrences.getStringPref(
                    activity,
                    "PIN_VALUE"
                )
            )
        ) {
            return
        }
        if (activity != null) {
            // The main executor makes onAuthenticationSucceeded, and so successCallback, run on
            // the UI thread.
            val executor = ContextCompat.getMainExecutor(activity)
            val biometricManager = BiometricManager.from(activity)
            val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            if (canAuthenticate != 12 && false != activity.hasFingerprintSensor()) {
                // Only status 0 shows a prompt; any other status that passes the check above falls
                // through, and the method returns silently.
                when (canAuthenticate) {
                    0 -> {
                        val biometricPrompt = BiometricPrompt(activity, executor,
                            object : BiometricPrompt.AuthenticationCallback() {
                                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                    super.onAuthenticationSucceeded(result)
                                    successCallback.invoke()

                                }
                            })
                        // A prompt that allows only biometrics needs negative button text; build()
                        // throws without it.
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(activity.getString(R.string.scan_your_finger))
                            .setSubtitle(
                                activity.getString(R.string.Verify_It_is_You)
                            )
                            .setNegativeButtonText(
                                activity.getString(R.string.Use_Your_PIN)
                            )
                            .build()
                        biometricPrompt.authenticate(promptInfo)
                    }

                }
            }
        }
    }


    /**
     * Works like showBiometricPrompt but skips the PIN_VALUE check, so it can prompt with no PIN
     * stored; its texts are fixed English strings, not resources.
     */
    fun showDefaultBiometricPrompt(activity: AppCompatActivity?) {
        val enableFingerPrint = AppThemePrefrences.getBooleanPrefOrDefault(activity, "FINGER_PRINT_MODE", true)
        if (!enableFingerPrint) {
            return
        }

        if (activity != null) {
            val executor = ContextCompat.getMainExecutor(activity)
            val biometricManager = BiometricManager.from(activity)
            val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            if (canAuthenticate != 12 && false != activity.hasFingerprintSensor()) {
                when (canAuthenticate) {
                    0 -> {
                        val biometricPrompt = BiometricPrompt(activity, executor,
                            object : BiometricPrompt.AuthenticationCallback() {
                                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                    super.onAuthenticationSucceeded(result)

                                    successCallback.invoke()

                                }
                            })
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle("Scan Your Finger")
                            .setSubtitle(
                                "Verify It is You"
                            )
                            .setNegativeButtonText(
                                "Use Your PIN"
                            )
                            .build()
                        biometricPrompt.authenticate(promptInfo)
                    }

                }
            }
        }
    }
}
