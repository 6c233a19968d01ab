/*
 * Makes sure the "subtitle_translate" feature module is installed through the Play split-install
 * API, then reports the outcome through onReady or onError. If the module is already present,
 * onReady runs at once and nothing else happens. Otherwise a session listener is registered first
 * and the install is requested. From then on the listener drives the result, and it unregisters
 * itself on each status it ends on.
 */
package com.ixrovel.music

import android.content.Context
import android.util.Log
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

object SubtitleTranslateDownloader {

    /**
     * onReady runs once the module is present. onError runs when the start request fails, the
     * session fails, is canceled or needs user confirmation.
     */
    fun ensureInstalled(
        context: Context,
        onReady: () -> Unit,
        onError: (String) -> Unit
    ) {

        val manager = SplitInstallManagerFactory.create(context)

        // Already installed → done
        if (manager.installedModules.contains("subtitle_translate")) {
            Log.d("translate_tag", "already installed")
            onReady()
            return
        }

        val request =
            SplitInstallRequest.newBuilder()
                .addModule("subtitle_translate")
                .build()

        val listener = object : SplitInstallStateUpdatedListener {
            override fun onStateUpdate(state: SplitInstallSessionState) {

                // The listener receives updates for every split-install session of the app, so
                // states that don't include this module are dropped.
                if (!state.moduleNames().contains("subtitle_translate")) return

                // Statuses not listed here, such as PENDING or DOWNLOADED, do nothing, and the
                // listener stays registered.
                when (state.status()) {

                    // For example, 1048576 / 4194304 in this log means a quarter of the bytes have
                    // arrived.
                    SplitInstallSessionStatus.DOWNLOADING -> {
                        Log.d(
                            "translate_tag",
                            "downloading ${state.bytesDownloaded()} / ${state.totalBytesToDownload()}"
                        )
                    }

                    SplitInstallSessionStatus.INSTALLING -> {
                        Log.d("translate_tag", "installing module")
                    }

                    SplitInstallSessionStatus.INSTALLED -> {
                        Log.d("translate_tag", "module INSTALLED & ready")
                        // The listener is removed before onReady, so later updates cannot call
                        // back again through it.
                        manager.unregisterListener(this)
                        onReady()
                    }

                    SplitInstallSessionStatus.FAILED -> {
                        manager.unregisterListener(this)
                        Log.e(
                            "translate_tag",
                            "install failed: ${state.errorCode()}"
                        )
                        onError("Download failed: ${state.errorCode()}")
                    }

                    // No confirmation flow is started here; the caller only receives onError.
                    SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                        manager.unregisterListener(this)
                        Log.e("translate_tag", "install needs user confirmation")
                        onError("Download needs user confirmation")
                    }

                    SplitInstallSessionStatus.CANCELED -> {
                        manager.unregisterListener(this)
                        Log.d("translate_tag", "install canceled")
                        onError("Download canceled")
                    }
                }
            }
        }

        // The listener is registered before startInstall so that early state updates are not
        // missed.
        manager.registerListener(listener)

        manager.startInstall(request)
            .addOnSuccessListener {
                // Success only means a session was accepted; completion still arrives through the
                // listener.
                Log.d("translate_tag", "startInstall accepted, session=$it")
            }
            .addOnFailureListener {
                // A failed request creates no session, so the listener is removed here. The
                // message falls back to "Download failed" when it is null.
                manager.unregisterListener(listener)
                Log.e("translate_tag", "startInstall failed", it)
                onError(it.message ?: "Download failed")
            }
    }
}
