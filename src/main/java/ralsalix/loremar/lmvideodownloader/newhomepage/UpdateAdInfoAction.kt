/*
 * Starts three separate Glide bitmap loads, one per promoted app, and each load ends in its own
 * target, which forwards the bitmap and the given view to the fragment.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.view.View
import com.bumptech.glide.Glide
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse

/**
 * Loads the icons of firstApp, secondApp and thirdApp into slots one, two and three through their own target
 * classes.
 */
internal suspend fun updateAdInfoAction(
    fragment: NewHomePageFragment,
    firstApp: AppDataResponse.AppInfoData,
    secondApp: AppDataResponse.AppInfoData,
    thirdApp: AppDataResponse.AppInfoData,
    binding: View?
) {
    // requireActivity throws once the fragment is detached, and the catch swallows that and every
    // other exception, so any icons after the failing call are silently not requested.
    try {
        // With thumbnail(0.1), Glide also loads a copy at a tenth of the size, so a target's
        // onResourceReady can run twice for one icon.
        Glide.with(fragment.requireActivity())
            .asBitmap().load(firstApp.iconUrl)
            .thumbnail(0.1.toFloat())
            .into(
                AppInfoBitmapTarget1(
                    fragment,
                    binding
                )
            )

        Glide.with(fragment.requireActivity())
            .asBitmap().load(secondApp.iconUrl)
            .thumbnail(0.1.toFloat())
            .into(
                AppInfoBitmapTarget2(
                    fragment,
                    binding
                )
            )
        Glide.with(fragment.requireActivity())
            .asBitmap().load(thirdApp.iconUrl)
            .thumbnail(0.1.toFloat())
            .into(
                AppInfoBitmapTarget3(
                    fragment,
                    binding
                )
            )
    } catch (e: Exception) {
    }
}
