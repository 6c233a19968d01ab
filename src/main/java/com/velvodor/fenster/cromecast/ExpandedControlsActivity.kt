/*
 * A Cast expanded-controller screen that wires its playback widgets to the framework's UI media
 * controller, shows the current item's title, subtitle and thumbnail, and shows a native ad unless
 * the user is ad-free. onCreate inflates the binding, binds every control, reads metadata from the
 * remote client's current queue item, then registers a callback that refreshes the toolbar and
 * thumbnail on each status update. onDestroy unregisters that callback from the same client it was
 * registered on. The CastListener methods let an outside cast dialog drive playback, volume and
 * stopping through this activity.
 */
package com.velvodor.fenster.cromecast

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.velvodor.fenster.ChromeCastUtils
import com.velvodor.fenster.databinding.ExpendedActivityBinding
import com.ixrovel.themelibrary.CastListener
import com.ixrovel.themelibrary.NativeAdLoadUtils
import com.ixrovel.themelibrary.NativeAdLoaderCallback
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ThemeableMediaRouteDialogFactory
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer
import es.dmoral.toasty.Toasty
import org.json.JSONObject
import kotlin.math.ceil

class ExpandedControlsActivity : ExpandedControllerActivity(), CastListener {

    /**
     * Requests a native ad with the unit id from resources. A loaded ad is stored in
     * CastNativeAdSingleton so a later onCreate reuses it instead of requesting again, then it is
     * shown at once. Any exception is swallowed, so on failure the ad area stays as the layout
     * left it.
     */
    private fun loadNativeAd() {
        try {
            val nativeAdLoadUtils = NativeAdLoadUtils()
            val adUnitId = getString(R.string.native_ad_unit_id)
            nativeAdLoadUtils.loadNativeAd(adUnitId, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    CastNativeAdSingleton.nativeAd = nativeAd
                    populateNativeAd(nativeAd)
                }
            })

        } catch (e: Throwable) {
        }
    }


    /**
     * Makes the ad container visible, copies headline, body and call-to-action text into the
     * views, assigns those views to the NativeAdView and registers the ad. With a null ad only the
     * visibility and the first view assignments run, and nothing is filled or registered. Every
     * failure is caught and ignored.
     */
    private fun populateNativeAd(unifiedNativeAd: NativeAd?) {
        try {
            val row_ad = binding?.nativeAd as NativeAdView?
            row_ad?.visibility = View.VISIBLE
            row_ad?.setCallToActionView(binding?.nativeAd?.nativeAdCallToAction)
            row_ad?.setBodyView(binding?.nativeAd?.nativeAdBody)


            binding?.nativeAd?.adView?.visibility = View.VISIBLE

            //set media content
            if (unifiedNativeAd != null) {
                binding?.nativeAd?.adView?.visibility = View.VISIBLE
                // The body view is filled and shown only for non-empty text; otherwise it keeps
                // its layout visibility.
                if (!TextUtils.isEmpty(unifiedNativeAd.body)) {
                    binding?.nativeAd?.nativeAdBody?.text = unifiedNativeAd.body
                    binding?.nativeAd?.nativeAdBody?.visibility = View.VISIBLE
                }
                binding?.nativeAd?.nativeAdTitle?.text = unifiedNativeAd.headline
                binding?.nativeAd?.nativeAdCallToAction?.text = unifiedNativeAd.callToAction


                row_ad?.setHeadlineView(binding?.nativeAd?.nativeAdTitle)
                row_ad?.setBodyView(binding?.nativeAd?.nativeAdBody)
                row_ad?.setCallToActionView(binding?.nativeAd?.nativeAdCallToAction)
                row_ad?.setIconView(binding?.nativeAd?.adAppIcon)

                // The AdChoices view is looked up by id inside the included ad layout and attached
                // only if it exists.
                binding?.nativeAd?.root
                    ?.findViewById<AdChoicesView?>(com.velvodor.fenster.R.id.native_ad_choices)?.let { adChoicesView ->
                        row_ad?.setAdChoicesView(adChoicesView)
                    }


                // The asset views are assigned before registration, and registration gets the
                // media view when the layout has one.
                val mediaView: MediaView? = binding?.nativeAd?.nativeAdMedia
                if (mediaView != null) {
                    row_ad?.registerNativeAd(unifiedNativeAd, mediaView)
                } else {
                    row_ad?.registerNativeAd(unifiedNativeAd, null)
                }


                // The icon is shown only when both the icon and its drawable exist; otherwise the
                // icon view is hidden.
                if (unifiedNativeAd.icon != null && unifiedNativeAd.icon?.drawable != null) {
                    (row_ad?.iconView as ImageView?)?.setImageDrawable(unifiedNativeAd.icon?.drawable)
                    row_ad?.iconView?.visibility = View.VISIBLE
                } else {
                    row_ad?.iconView?.visibility = View.GONE
                }
            }
        } catch (ignored: Throwable) {

        }

    }


    /**
     * Binds views handed in by a cast dialog to this screen's UIMediaController, so they follow
     * the same remote player. The stop state reuses the pause drawable, and the play/pause toggle
     * is bound only if all three drawables resolve; the other views are bound only when non-null.
     */
    override fun bindCastDialogViews(
        imageButton: ImageButton,
        tvName: TextView?,
        muteButton: ImageView?,
        seekbar: SeekBar?
    ) {
        val TEMP_PLAY_DRAWABLE =
            resources.getDrawable(androidx.mediarouter.R.drawable.mr_media_play_dark)
        val TEMP_PAUSE_DRAWABLE =
            resources.getDrawable(androidx.mediarouter.R.drawable.mr_media_pause_dark)
        val TEMP_STOP_DRAWABLE =
            resources.getDrawable(androidx.mediarouter.R.drawable.mr_media_pause_dark)

        if (TEMP_PLAY_DRAWABLE != null && TEMP_PAUSE_DRAWABLE != null && TEMP_STOP_DRAWABLE != null) {
            // Playback button
            getUIMediaController().bindImageViewToPlayPauseToggle(
                imageButton,
                TEMP_PLAY_DRAWABLE,
                TEMP_PAUSE_DRAWABLE,
                TEMP_STOP_DRAWABLE,
                null,
                false
            )
        }

        // Name of the current item
        tvName?.let {
            getUIMediaController().bindTextViewToMetadataOfCurrentItem(it, ChromeCastUtils.THUMBNAIL_TITLE)
        }

        // Mute button
        muteButton?.let {
            getUIMediaController().bindImageViewToMuteToggle(it)
        }

        // Seekbar for the playback
        seekbar?.let {
            getUIMediaController().bindSeekBar(it)
        }
    }

    /**
     * Does nothing here, so callers of this listener method see no effect.
     */
    override fun startCastActivity() {

    }

    /**
     * Maps a 0–100 progress value onto the selected route's volume range. The integer arithmetic
     * truncates before ceil runs: volumeMax 15 and progress 50 give 750 / 100 = 7, and ceil(7.0)
     * stays 7.
     */
    override fun changeVolume(progress: Int) {
        val mr: MediaRouter = MediaRouter.getInstance(this)
        val volume =
            mr.selectedRoute.volumeMax * progress / 100

        mr.selectedRoute.requestSetVolume(ceil(volume.toDouble())
            .toInt())
    }

    /**
     * Reads the selected route, so together with getMax it gives the 0..volumeMax range a caller's
     * slider works in.
     */
    override fun getVolume(): Int {
        return MediaRouter.getInstance(this).selectedRoute.volume
    }

    override fun getMax(): Int = MediaRouter.getInstance(this).selectedRoute.volumeMax


    /**
     * Used for volume-key handling and for stopping the session.
     */
    private var castContext: CastContext? = null

    /**
     * Kept together with callbackClient so onDestroy can unregister exactly what onCreate
     * registered.
     */
    private var statusCallback: RemoteMediaClient.Callback? = null

    private var callbackClient: RemoteMediaClient? = null

    /**
     * Null until onCreate inflates the layout; every later view access goes through it.
     */
    var binding : ExpendedActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InterstitialAdAsBackFillContainer.lastShownTime = InterstitialAdAsBackFillContainer.lastShownTime+1


        // The window only paints the status and navigation bar colours set below when this flag is
        // on.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT



        binding = ExpendedActivityBinding.inflate(layoutInflater)

        if(binding==null) return
        setContentView(binding!!.root)

        castContext = CastContext.getSharedInstance(this)

        // Null when there is no active session; then all metadata below is null and no callback
        // gets registered.
        val remoteMediaClient: RemoteMediaClient? = getUIMediaController().remoteMediaClient



        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }


        binding?.nativeAd?.run {

        }


        // Reuses a cached ad if one was loaded on an earlier opening, else starts a new request.
        if (!ThemeUtils.isAdFree(this)) {
            if (CastNativeAdSingleton.nativeAd != null) {
                populateNativeAd(CastNativeAdSingleton.nativeAd)
            } else {
                loadNativeAd()
            }

        }


        // Playback button
        val TEMP_PLAY_DRAWABLE = resources.getDrawable(R.drawable.ic_new_player_play)
        val TEMP_PAUSE_DRAWABLE = resources.getDrawable(R.drawable.ic_new_player_pause)
       val TEMP_STOP_DRAWABLE = resources.getDrawable(R.drawable.ic_new_player_pause)
        val uiMediaController = getUIMediaController()

        if (TEMP_PLAY_DRAWABLE != null && TEMP_PAUSE_DRAWABLE != null && TEMP_STOP_DRAWABLE != null) {
            // Playback button
            uiMediaController.bindImageViewToPlayPauseToggle(
                    binding!!.playPauseToggle,
                TEMP_PLAY_DRAWABLE,
                TEMP_PAUSE_DRAWABLE,
                TEMP_STOP_DRAWABLE,
                null,
                false
            )
        }

            // Both jumps are 10000 ms, that is 10 seconds.
            uiMediaController.bindViewToForward(binding!!.forword10, 10000)

            uiMediaController.bindViewToRewind(binding!!.rewine10, 10000)



        uiMediaController.bindSeekBar(binding!!.seekBar)







        // Total time of the stream
        uiMediaController.bindTextViewToStreamDuration(binding!!.totalTime)

        // Updating time on screen
        uiMediaController.bindTextViewToStreamPosition(binding!!.currentTime, false)

        // Mute button
        uiMediaController.bindImageViewToMuteToggle(binding!!.mute)






        // Name of the current item
        uiMediaController.bindTextViewToMetadataOfCurrentItem(binding!!.videoTitle, ChromeCastUtils.THUMBNAIL_TITLE)




        // The placeholder is shown while the thumbnail loads and when the URL is null.
        val options = RequestOptions().placeholder(R.drawable.video_placeholder)



        var currentItem: MediaQueueItem? = remoteMediaClient?.currentItem

        var mediaInfo: MediaInfo? = currentItem?.media
        var metaData = mediaInfo?.metadata

        // Despite its name, mediaTitle holds the thumbnail URL read from the metadata, and that
        // URL is what Glide loads.
        mediaTitle = metaData?.getString(ChromeCastUtils.THUMBNAIL_URL)

        binding?.toolbar?.title = metaData?.getString(MediaMetadata.KEY_TITLE)
        binding?.toolbar?.subtitle = metaData?.getString(MediaMetadata.KEY_SUBTITLE)

        // Makes the toolbar the action bar, so the menu from onCreateOptionsMenu, including the
        // cast button, appears in it.
        setSupportActionBar(binding?.toolbar)

        // thumbnail(0.1f) first shows a copy at one tenth of the size while the full bitmap loads.
        var builder =
            Glide.with(applicationContext).asBitmap().thumbnail(0.1f).load(mediaTitle).apply(options)


        builder.into(binding!!.thumbnail)


        // On a media error it logs and shows a toast. On each status update it reads the current
        // item again and refreshes the toolbar and thumbnail, so moving to another queue item
        // updates the header.
        statusCallback = object : RemoteMediaClient.Callback() {
            override fun onMediaError(mediaError: MediaError) {
                super.onMediaError(mediaError)
                Log.d("@#MARTIN", "Something went wrong with this file  $mediaError")
                Toasty.error(applicationContext,
                    "Something went wrong with this file",
                    Toast.LENGTH_SHORT).show()
            }

            override fun onStatusUpdated() {
                super.onStatusUpdated()
                // This reassigns the locals captured from onCreate, so they always hold the latest
                // item.
                currentItem = remoteMediaClient?.currentItem

                mediaInfo = currentItem?.media
                metaData = mediaInfo?.metadata

                mediaTitle = metaData?.getString(ChromeCastUtils.THUMBNAIL_URL)

                binding?.toolbar?.title = metaData?.getString(MediaMetadata.KEY_TITLE)
                binding?.toolbar?.subtitle = metaData?.getString(MediaMetadata.KEY_SUBTITLE)



                var builder =
                    Glide.with(applicationContext).asBitmap().thumbnail(0.1f).load(mediaTitle).apply(options)


                builder.into(binding!!.thumbnail)

            }
        }
        // Stored so onDestroy unregisters from this client even if the controller later reports a
        // different one.
        callbackClient = remoteMediaClient
        statusCallback?.let { remoteMediaClient?.registerCallback(it) }


 // Opens the queue sheet for the current session's items.
 binding?.playlist?.setOnClickListener {
            CastQueueBottomSheet.showQueueSheet(this)
        }





    }

    /**
     * Holds the last thumbnail URL; it is shared by onCreate and the status callback.
     */
    var mediaTitle: String? = ""

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(com.velvodor.fenster.R.menu.expanded_controller, menu)
        // Adds the cast route button to the inflated menu and gives it a dialog factory that
        // follows the app theme.
        val mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            this,
            menu,
            com.velvodor.fenster.R.id.media_route_menu_item
        )
        val mediaRouteButton = mediaRouteMenuItem.actionView as? MediaRouteButton

        // Ensures Cast Dialog theme matches the app theme
        mediaRouteButton?.dialogFactory = ThemeableMediaRouteDialogFactory(this, false)
        return true
    }

    /**
     * Offers the key event to CastContext's volume-key handler first and returns true if it
     * consumed it; otherwise the result of the normal dispatch is returned.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (castContext != null && castContext!!.onDispatchVolumeKeyEventBeforeJellyBean(event)) {
            return true
        }
        return if (!super.dispatchKeyEvent(event)) false else true
    }

    /**
     * Removes every item in the remote queue by its id, then unselects the route with the stopped
     * reason. An exception is swallowed, so a failure while clearing the queue also skips the
     * unselect.
     */
    override fun stopCasting() {
        try {
            val mCastSession = castContext?.sessionManager?.currentCastSession
            mCastSession?.remoteMediaClient?.let {
                it.mediaQueue?.let { mediaQueue ->
                    mediaQueue.itemIds?.let { queue ->
                        it.queueRemoveItems(queue, JSONObject())
                    }
                }
            }
            val mr: MediaRouter = MediaRouter.getInstance(this)
            mr.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
        } catch (e: Exception) {
        }
    }

    /**
     * Unregisters before calling super and drops both references, so the client stops calling into
     * this activity once it is destroyed.
     */
    override fun onDestroy() {
        statusCallback?.let { callbackClient?.unregisterCallback(it) }
        statusCallback = null
        callbackClient = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
