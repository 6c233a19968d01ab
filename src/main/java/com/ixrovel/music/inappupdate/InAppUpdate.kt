/*
 * Checks Google Play for an app update and, depending on remote config, shows a custom bottom
 * sheet before starting Play's update flow. checkForAppUpdate creates the manager and the install
 * listener and fetches update info. When an update is available, scheduleUpdateCheck either shows
 * the sheet at once (forced) or waits until the configured number of hours has passed since the
 * stored time. fetchUpdateDataAndShow then compares the remote version with the installed
 * versionCode before showing the sheet, and Upgrade starts an immediate or flexible flow whose
 * DOWNLOADED state ends in a restart or a restart dialog. forceUpdate picks the branch at every
 * step, and the bottomSheetDialog field marks a showing sheet so that queued pendingActions run
 * when it is dismissed.
 */
package com.ixrovel.music.inappupdate

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.music.videoplayer.AppPrefrences
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.AppUpdateData
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.showUpdateRequiredDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is nullable, and the check entry points return without doing anything when it is
 * null.
 */
class InAppUpdate(val activity: AppCompatActivity?) {

    /**
     * Replaced on every check call, so listeners must be unregistered from the old instance before
     * this field is reassigned.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Built by the check methods but registered only in startUpdateFlow, so install events arrive
     * only after an update flow has started.
     */
    private var installStateListener: InstallStateUpdatedListener? = null
    /**
     * Read from remote config at the start of each check. It selects immediate over flexible
     * updates, restart over a restart dialog, and makes closing the sheet show the update-required
     * dialog.
     */
    private var forceUpdate = false
    /**
     * Non-null only while the sheet from showUpdateBottomSheet exists; onBottomSheetDismissed
     * clears it. The sheet from showTestUpdateBottomSheet is never stored here.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Actions deferred by addPendingAction while the update sheet is visible; they are drained
     * once when it is dismissed.
     */
    private val pendingActions = mutableListOf<Runnable>()

    /**
     * The order matters: the old listener is unregistered while appUpdateManager still points at
     * the previous manager, and only then is a new manager created. Only the success result of the
     * info task is handled; a failed lookup leaves nothing shown.
     */
    fun checkForAppUpdate() {
        if(activity!=null)
        {
            Log.d("rama","checkForAppUpdate:000 ")
            forceUpdate = RemotConfigUtils.isForceUpdateEnabled(activity)
            unregisterInstallStateListener()
            appUpdateManager = AppUpdateManagerFactory.create(activity)
            Log.d("rama","checkForAppUpdate:001 ")
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            installStateListener = InstallStateUpdatedListener { installState ->
                handleInstallState(installState)
            }
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                onUpdateInfoLoaded(appUpdateInfo)
            }
        }

    }

    /**
     * Reacts only to DOWNLOADED; downloading, failed and other statuses are ignored. The listener
     * is removed first so a second DOWNLOADED event cannot restart the app twice or open a second
     * dialog.
     */
    private fun handleInstallState(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("rama","checkForAppUpdate:00  ")
            unregisterInstallStateListener()
            if (forceUpdate) {
                Log.d("rama","checkForAppUpdate:0034  ")
                restartApp()
            }
            else
            {
                Log.d("rama","checkForAppUpdate:0043  ")
                showRestartDialog()
            }
        }
    }

    /**
     * Only UPDATE_AVAILABLE goes on, so "not available" and "in progress" results end here. The
     * null checks guard against the manager or listener being missing when the async callback
     * runs.
     */
    private fun onUpdateInfoLoaded(appUpdateInfo: AppUpdateInfo) {
        Log.d("rama","checkForAppUpdate:0909 ")
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.d("rama","checkForAppUpdate:01 ")
            if (appUpdateManager != null && installStateListener != null) {
                scheduleUpdateCheck(appUpdateInfo)
            }
        }
    }


    /**
     * Repeats checkForAppUpdate but skips the interval, remote-version check and bottom sheet. On
     * UPDATE_AVAILABLE it calls startUpdateFlow directly, so the Play flow opens with no custom
     * sheet. The update-required dialog callbacks rerun this method to reopen the flow after the
     * user backs out.
     */
    fun checkForAppUpdateTest() {
        if(activity!=null)
        {
            Log.d("rama","checkForAppUpdate:000 ")
            forceUpdate = RemotConfigUtils.isForceUpdateEnabled(activity)
            unregisterInstallStateListener()
            appUpdateManager = AppUpdateManagerFactory.create(activity)
            Log.d("rama","checkForAppUpdate:001 ")
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            installStateListener = InstallStateUpdatedListener { installState ->
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    Log.d("rama","checkForAppUpdate:00 $forceUpdate")
                    unregisterInstallStateListener()
                    if (forceUpdate) {
                        restartApp()
                    } else {
                        showRestartDialog()
                    }
                }
            }
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Log.d("rama","checkForAppUpdate:01 ")
                    if (appUpdateManager != null && installStateListener != null) {
                        startUpdateFlow(appUpdateInfo)
                    }
                }
            }
        }

    }

    /**
     * A forced update shows at once. Otherwise a background coroutine reads the interval in hours
     * and the stored APP_UPDATE_TIME and shows only when enough time has passed. With an interval
     * of 24, diff must reach 24·60·60·1000 = 86,400,000 ms. An interval of 0 or less never shows a
     * non-forced sheet.
     */
    private fun scheduleUpdateCheck(v: AppUpdateInfo) {
        try {
            if(activity!=null)
            {
                if (forceUpdate) {
                    fetchUpdateDataAndShow(v)
                } else {
                    CoroutineScope(Dispatchers.Default).launch {
                        val interval = RemotConfigUtils.getAppUpdateIntervalHours(activity)
                        val lastUpdated = AppThemePrefrences.getLongPrefOrDefault(activity, "APP_UPDATE_TIME", 0L)
                        // On the first run the current time is stored, but diff below still uses
                        // lastUpdated = 0. diff therefore equals the current epoch millis, which
                        // exceeds any positive interval, so the first check shows the sheet.
                        if (lastUpdated == 0L) {
                            AppThemePrefrences.putLong(activity, "APP_UPDATE_TIME", System.currentTimeMillis())
                        }
                        val diff = System.currentTimeMillis() - lastUpdated
                        if (interval > 0 && (diff >= interval * 60 * 60 * 1000)) {
                            fetchUpdateDataAndShow(v)
                        }
                    }
                }
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Remote data and the installed version are read off the main thread, and the comparison and
     * UI run on Main. The sheet shows only when the list is non-empty and its first entry's
     * app_version is greater than the installed code. Remote 120 against installed 118.0 shows it;
     * a null app_version counts as 0 and never does. A non-forced showing restarts the interval
     * clock by storing the current time.
     */
    fun fetchUpdateDataAndShow(v: AppUpdateInfo) {


        try {
           if(activity!=null)
           {
               CoroutineScope(Dispatchers.Default).launch {
                   val appUpdateData = RemotConfigUtils.getAppUpdateData(activity)
                   val currentVersion = findCurrentVersion(activity)
                   Log.d("rama","updateBottomSheet:json ${activity} $currentVersion $appUpdateData")
                   withContext(Dispatchers.Main) {
                       if (!appUpdateData.isNullOrEmpty()) {
                           if ((appUpdateData[0].app_version ?: 0L) > currentVersion) {
                               if (!forceUpdate) {
                                   AppThemePrefrences.putLong(activity, "APP_UPDATE_TIME", System.currentTimeMillis())
                               }
                               showUpdateBottomSheet(v, appUpdateData)
                           }
                       }
                   }
               }
           }

        }
        catch (e:Throwable)
        {
        }
    }

    /**
     * Uses longVersionCode on API 28+ and the deprecated int versionCode below it, returned as a
     * Double. Any exception, including the NPE from a null activity, gives 0.0, which makes any
     * positive remote version look newer.
     */
    fun findCurrentVersion(activity: AppCompatActivity?): Double {
        var result: Double = 0.0
        try {
            val pInfo = activity!!.packageManager.getPackageInfo(activity.packageName, 0)
            val longVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                pInfo.versionCode.toLong()
            }
            result = longVersion.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("rama", "findCurrentVersion: Error -> ${e.message}")
        }
        return result
    }

    /**
     * Also false once the sheet is dismissed but before onBottomSheetDismissed has cleared the
     * field.
     */
    fun isBottomSheetShowing(): Boolean {
        return bottomSheetDialog?.isShowing == true
    }

    /**
     * Handles the result of the Play update flow (824 = flexible, 825 = immediate).
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // RESULT_OK needs no action here, because progress for an accepted flow arrives through
        // the install listener.
        when (requestCode) {
            824 -> if (resultCode != Activity.RESULT_OK) {
                unregisterInstallStateListener()
            }
            // When an immediate flow is refused or fails, the update-required dialog is shown. Its
            // callback launches checkForAppUpdateTest, which reopens the Play flow without the
            // bottom sheet. The listener is unregistered either way.
            825 -> if (resultCode != Activity.RESULT_OK) {
                if(activity!=null)
                {
                    activity.showUpdateRequiredDialog{
                        CoroutineScope(Dispatchers.Default).launch {
                            checkForAppUpdateTest()
                        }
                    }
                }
                unregisterInstallStateListener()
            }
        }
    }

    /**
     * Does not call completeUpdate; it only relaunches BaseActivity with CLEAR_TOP and CLEAR_TASK,
     * dropping the current activity stack.
     */
    private fun restartApp() {
        if(activity!=null)
        {
            val intent = Intent(activity, BaseActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.let {
                it?.startActivity(intent)
            }
        }

    }

    /**
     * Returns false when no update sheet is showing, leaving the caller to run the action itself.
     * When it returns true, the action runs once, in queue order, after the sheet is dismissed.
     */
    fun addPendingAction(action: Runnable): Boolean {
        if (!isBottomSheetShowing()) return false
        pendingActions.add(action)
        return true
    }

    /**
     * Runs on Main because the install listener may call it from a non-UI thread.
     */
    private fun showRestartDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if(activity!=null)
                {
                    val inflater = LayoutInflater.from(activity)
                    val dialogView = inflater.inflate(R.layout.restart_dialog, null)

                    val alertDialog = AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
                        .setView(dialogView)
                        .setCancelable(true)
                        .create()

                    // Set up the dialog buttons
                    val restartNow = dialogView.findViewById<TextView>(R.id.restartNow)
                    val closeDialog = dialogView.findViewById<ImageView>(R.id.closeDialog)
                    restartNow?.setOnClickListener {
                        // completeUpdate asks Play to install the downloaded flexible update,
                        // which restarts the app.
                        appUpdateManager?.completeUpdate()
                        alertDialog.dismiss()
                    }

                    closeDialog?.setOnClickListener {
                        alertDialog.dismiss()
                    }
                    alertDialog.show()
                }

            }
            catch (e:Throwable)
            {
                // Failures such as a finishing activity are only logged, so no restart prompt
                // appears.
                Log.d("iamdata","showCustomDialog:0 ${e.message}")

            }
        }
    }


    /**
     * Request code 824 routes the result to the flexible branch of onActivityResult. Only
     * SendIntentException unregisters the listener; other exceptions are dropped silently.
     */
    private fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager?.let {
                if(activity!=null)
                {
                    it.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        824
                    )
                }

            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            unregisterInstallStateListener()
        }
        catch (e:Exception)
        {

        }
    }

    /**
     * Request code 825 routes refusals to the update-required dialog in onActivityResult. Only
     * SendIntentException removes the listener.
     */
    private fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager?.let {
                if(activity!=null)
                {
                    it.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        825
                    )
                }

            }
        } catch (e: IntentSender.SendIntentException) {
            Log.d("rama","startAppUpdateImmediate:0 ${e.message}")
            e.printStackTrace()
            unregisterInstallStateListener()
        }
        catch (e:Exception)
        {
            Log.d("rama","startAppUpdateImmediate:1 ${e.message}")
        }
    }

    /**
     * Does nothing if either the listener or the manager is null. It acts on the current
     * appUpdateManager, so it must run before that field is replaced.
     */
    private fun unregisterInstallStateListener() {
        Log.d("rama","unregisterInstallStateUpdListener:0 ")
        installStateListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
    }



    /**
     * If a BaseActivity chooses to defer, the sheet is rebuilt later through
     * showUpdateBottomSheetIfAllowed and this call stops. Only one update sheet shows at a time.
     * Any Throwable, such as an empty list or inflation failure, is swallowed and no sheet
     * appears.
     */
    private fun showUpdateBottomSheet(appUpdateInfo: AppUpdateInfo, appUpdateData:List<AppUpdateData>) {
        try {
            val baseActivity = activity as? BaseActivity
            // The deferred runnable re-enters this method, so the showing check below still
            // applies when it runs.
            if (baseActivity?.deferUntilDialogDismissed(Runnable { showUpdateBottomSheetIfAllowed(appUpdateInfo, appUpdateData) }) == true) return
            if (isBottomSheetShowing()) return

            val bottomSheetDialog = activity?.let {
                BottomSheetDialog(it, com.ixrovel.themelibrary.R.style.TransparentBottomSheetDialog)
            }

            // on below line we are inflating a layout file which we have created.
            val view = LayoutInflater.from(activity).inflate(R.layout.upate_bottom_sheet, null)

            // on below line we are setting content view to bottom sheet

            bottomSheetDialog?.setContentView(view)
            // A transparent window background lets the layout's own rounded background show.
            bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Dismissal clears the field and runs pending actions. It fires for button dismissals
            // and for cancels alike.
            bottomSheetDialog?.setOnDismissListener { di ->
                onBottomSheetDismissed(di)
            }
            // Stored before show() so isBottomSheetShowing is true from the moment the sheet
            // appears, letting addPendingAction queue work.
            this.bottomSheetDialog = bottomSheetDialog

            // on below line we are calling
            // a show method to display a dialog.
            bottomSheetDialog?.show()
            val  currentVersion = view.findViewById<TextView>(R.id.currentVersion)
            val  text1 = view.findViewById<TextView>(R.id.text1)
            val  text2 = view.findViewById<TextView>(R.id.text2)
            val  text3 = view.findViewById<TextView>(R.id.text3)
            val  text4 = view.findViewById<TextView>(R.id.text4)
            val  text5 = view.findViewById<TextView>(R.id.text5)
            val  text6 = view.findViewById<TextView>(R.id.text6)
            val  upgradeNow = view.findViewById<TextView>(R.id.upgradeNow)
            val  crossSheet = view.findViewById<ImageView>(R.id.crossSheet)

            val  llText3 = view.findViewById<LinearLayout>(R.id.llText3)
            val  llText4 = view.findViewById<LinearLayout>(R.id.llText4)
            val  llText5 = view.findViewById<LinearLayout>(R.id.llText5)
            val  llText6 = view.findViewById<LinearLayout>(R.id.llText6)
            // Only the first entry of the remote list fills the sheet; any further entries are
            // ignored.
            currentVersion?.text=appUpdateData[0].app_version_name

            text1?.text=appUpdateData[0].main_heading
            text2?.text=appUpdateData[0].sub_heading

            text3?.text=appUpdateData[0].sub_head1
            text4?.text=appUpdateData[0].sub_head2
            text5?.text=appUpdateData[0].sub_head3
            text6?.text=appUpdateData[0].sub_head4

            // Each empty or null sub-heading hides its whole row. For example, sub_head2 = ""
            // hides llText4 while the other rows stay visible.
            if(appUpdateData[0].sub_head1.isNullOrEmpty())
            {
                llText3?.visibility=View.GONE
            }
            if(appUpdateData[0].sub_head2.isNullOrEmpty())
            {
                llText4?.visibility=View.GONE
            }
            if(appUpdateData[0].sub_head3.isNullOrEmpty())
            {
                llText5?.visibility=View.GONE
            }
            if(appUpdateData[0].sub_head4.isNullOrEmpty())
            {
                llText6?.visibility=View.GONE
            }
            upgradeNow?.setOnClickListener {
                onUpgradeClicked(bottomSheetDialog, appUpdateInfo, it)
            }
            crossSheet?.setOnClickListener {
                onCrossClicked(bottomSheetDialog, it)
            }
            // Back press or an outside tap comes here. The !! is safe because this listener is set
            // only on a non-null dialog.
            bottomSheetDialog?.setOnCancelListener { di ->
                onSheetCancelled(bottomSheetDialog!!, di)
            }
        } catch (e: Throwable) {}
    }


    /**
     * Shows the update bottom sheet only if the activity is still valid.
     * Passed to [BaseActivity.deferUntilDialogDismissed] when the sheet is deferred.
     */
    private fun showUpdateBottomSheetIfAllowed(appUpdateInfo: AppUpdateInfo, appUpdateData: List<AppUpdateData>) {
        // Re-checks the activity, since a deferred runnable may run after it has finished.
        if (ThemeUtils.isActivityValid(activity)) {
            showUpdateBottomSheet(appUpdateInfo, appUpdateData)
        }
    }

    /**
     * Called when the user taps Upgrade Now in the update bottom sheet.
     */
    private fun onUpgradeClicked(
        bottomSheetDialog: BottomSheetDialog?,
        appUpdateInfo: AppUpdateInfo,
        view: View?
    ) {
        // The sheet is dismissed first, so pending actions run before the Play flow takes over the
        // screen.
        bottomSheetDialog?.dismiss()
        startUpdateFlow(appUpdateInfo)
    }


    /**
     * Called when the update bottom sheet is dismissed; runs the actions queued while it was showing.
     */

    private fun onBottomSheetDismissed(di: DialogInterface?) {
        // Copying then clearing means an action that queues another during iteration cannot change
        // the list being walked. runCatching keeps one failing action from stopping the rest.
        bottomSheetDialog = null
        val actions = ArrayList(pendingActions)
        pendingActions.clear()
        for (runnable in actions) {
            runCatching { runnable.run() }
        }
    }

    /**
     * Called when the skip/cross is clicked in the update bottom sheet.
     */
    private fun onCrossClicked(
        bottomSheetDialog: BottomSheetDialog?,
        view: View?
    ) {
        // When the update is forced, closing the sheet still shows the update-required dialog,
        // whose callback reopens the Play flow. The sheet is dismissed in both cases.
        if (forceUpdate) {
            if(activity!=null)
            {
                activity.showUpdateRequiredDialog{
                    CoroutineScope(Dispatchers.Default).launch {
                        checkForAppUpdateTest()
                    }
                }
            }
        }
        bottomSheetDialog?.dismiss()
    }

    /**
     * Called when the update bottom sheet is cancelled (dismissed by outside tap or back).
     */
    private fun onSheetCancelled(bottomSheetDialog: BottomSheetDialog, di: DialogInterface?) {
        // Behaves the same as the cross button, so a forced update cannot be skipped by back press
        // or an outside tap either.
        if (forceUpdate) {
            if(activity!=null)
            {
                activity.showUpdateRequiredDialog{
                    CoroutineScope(Dispatchers.Default).launch {
                        checkForAppUpdateTest()
                    }
                }
            }
        }
        bottomSheetDialog.dismiss()
    }


    /**
     * Requires installStateListener from an earlier check call; it is unwrapped with !! inside the
     * coroutine. Registering before launching the flow ensures the DOWNLOADED state reaches
     * handleInstallState.
     */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        CoroutineScope(Dispatchers.Default).launch {
            appUpdateManager?.registerListener(installStateListener!!)
            if (forceUpdate) {
                Log.d("rama","checkForAppUpdate:02 ${appUpdateInfo} $forceUpdate")
                startImmediateUpdate(appUpdateInfo)
            } else {
                startFlexibleUpdate(appUpdateInfo)
            }
        }
    }


    /**
     * Same fetch and version comparison as fetchUpdateDataAndShow, but with no AppUpdateInfo, no
     * interval timestamp and no deferral through BaseActivity.
     */
    fun updateBottomSheetTest() {
        CoroutineScope(Dispatchers.Default).launch {
            val appUpdateData = RemotConfigUtils.getAppUpdateData(activity)
            val currentVersion = findCurrentVersion(activity)
            Log.d("rama","updateBottomSheet:json ${activity} $currentVersion $appUpdateData")
            withContext(Dispatchers.Main) {
                if (!appUpdateData.isNullOrEmpty()) {
                    Log.d("rama","updateBottomSheetTest:0 ${(appUpdateData[0].app_version ?: 0L)} $currentVersion")
                    if ((appUpdateData[0].app_version ?: 0L) > currentVersion) {
                        showTestUpdateBottomSheet(appUpdateData)
                    }
                }
            }
        }
    }

    /**
     * This sheet is kept only in a local variable, so isBottomSheetShowing stays false and pending
     * actions are never queued or run for it.
     */
    private fun showTestUpdateBottomSheet(appUpdateData:List<AppUpdateData>) {
        Log.d("rama","updateBottomSheet:ina ${activity}")
        val bottomSheetDialog = activity?.let {
            BottomSheetDialog(it, com.ixrovel.themelibrary.R.style.TransparentBottomSheetDialog)
        }

        // on below line we are inflating a layout file which we have created.
        val view = LayoutInflater.from(activity).inflate(R.layout.upate_bottom_sheet, null)

        // on below line we are setting content view to bottom sheet

        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // on below line we are calling
        // a show method to display a dialog.
        bottomSheetDialog?.show()
        val  currentVersion = view.findViewById<TextView>(R.id.currentVersion)
        val  text1 = view.findViewById<TextView>(R.id.text1)
        val  text2 = view.findViewById<TextView>(R.id.text2)
        val  text3 = view.findViewById<TextView>(R.id.text3)
        val  text4 = view.findViewById<TextView>(R.id.text4)
        val  text5 = view.findViewById<TextView>(R.id.text5)
        val  text6 = view.findViewById<TextView>(R.id.text6)
        val  upgradeNow = view.findViewById<TextView>(R.id.upgradeNow)
        val  crossSheet = view.findViewById<ImageView>(R.id.crossSheet)

        val  llText3 = view.findViewById<LinearLayout>(R.id.llText3)
        val  llText4 = view.findViewById<LinearLayout>(R.id.llText4)
        val  llText5 = view.findViewById<LinearLayout>(R.id.llText5)
        val  llText6 = view.findViewById<LinearLayout>(R.id.llText6)
        currentVersion?.text=appUpdateData[0].app_version_name

        text1?.text=appUpdateData[0].main_heading
        text2?.text=appUpdateData[0].sub_heading

        text3?.text=appUpdateData[0].sub_head1
        text4?.text=appUpdateData[0].sub_head2
        text5?.text=appUpdateData[0].sub_head3
        text6?.text=appUpdateData[0].sub_head4

        if(appUpdateData[0].sub_head1.isNullOrEmpty())
        {
            llText3?.visibility=View.GONE
        }
        if(appUpdateData[0].sub_head2.isNullOrEmpty())
        {
            llText4?.visibility=View.GONE
        }
        if(appUpdateData[0].sub_head3.isNullOrEmpty())
        {
            llText5?.visibility=View.GONE
        }
        if(appUpdateData[0].sub_head4.isNullOrEmpty())
        {
            llText6?.visibility=View.GONE
        }
        upgradeNow?.setOnClickListener {
            onTestUpgradeClicked(bottomSheetDialog, it)
        }
        crossSheet?.setOnClickListener {
            onTestCrossClicked(bottomSheetDialog, it)
        }
        bottomSheetDialog?.setOnCancelListener { di ->
            onTestSheetCancelled(bottomSheetDialog!!, di)
        }
    }

    /**
     * Called when the test update bottom sheet is cancelled (dismissed by outside tap or back).
     */
    private fun onTestSheetCancelled(bottomSheetDialog: BottomSheetDialog, di: DialogInterface?) {
        // Same forced-update handling as onSheetCancelled, for the sheet that is not tracked in
        // the field.
        Log.d("rama","updateBottomSheetShowTest:1 ")
        if (forceUpdate) {
            if(activity!=null)
            {
                activity.showUpdateRequiredDialog{
                    CoroutineScope(Dispatchers.Default).launch {
                        checkForAppUpdateTest()
                    }
                }
            }
        }
        bottomSheetDialog.dismiss()
    }

    /**
     * Called when the test skip/cross is clicked in the update bottom sheet.
     */
    private fun onTestCrossClicked(
        bottomSheetDialog: BottomSheetDialog?,
        view: View?
    ) {
        // Shows the update-required dialog only when forced, then dismisses the sheet.
        Log.d("rama","updateBottomSheetShowTest:0 ${forceUpdate}")
        if (forceUpdate) {
            if(activity!=null)
            {
                activity.showUpdateRequiredDialog{
                    CoroutineScope(Dispatchers.Default).launch {
                        checkForAppUpdateTest()
                    }
                }
            }

        }
        bottomSheetDialog?.dismiss()
    }
    /**
     * Called when the test upgrade button is clicked in the update bottom sheet.
     */
    private fun onTestUpgradeClicked(
        bottomSheetDialog: BottomSheetDialog?,
        view: View?
    ) {

        // Only dismisses; no Play update flow is started from this sheet.
        bottomSheetDialog?.dismiss()
    }

    /**
     * Moves checkNewAppVersion off the main thread; the preference write happens on
     * Dispatchers.Default.
     */
    fun newVersionUpdate() {
        CoroutineScope(Dispatchers.Default).launch {
            if (activity != null) {
                checkNewAppVersion()
            }
        }
    }

    /**
     * Stores the time of this check and logs the update state reported by Play.
     */
    fun checkNewAppVersion() {
        // Uses the manager from an earlier check. If no check has run, the time is still stored
        // but no info is requested. This key lives in AppPrefrences, apart from APP_UPDATE_TIME in
        // AppThemePrefrences, so it does not reset the sheet interval.
        if (activity != null) {
            AppPrefrences.putLong(activity, "IN_APP_UPDATE_TIME", System.currentTimeMillis())
            try {
                appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                    logUpdateAvailability(appUpdateInfo)
                }
            } catch (e: Exception) {
                Exception("ERROR IN APP UPDATE ${e.message}").logException()
            }
        }
    }

    /**
     * Only logs; neither state triggers a restart, dialog or resumed flow.
     */
    private fun logUpdateAvailability(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("rama", "checkNewAppVersionState: ")
        }
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            Log.d("rama", "Update available")
        }
    }

    /**
     * Runs the full check again, replacing the manager and the listener.
     */
    fun restartUpdateCheck() {
        checkForAppUpdate()
    }

    companion object
}
