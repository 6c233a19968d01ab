package ralsalix.loremar.lmvideodownloader.newhomepage

import android.view.View
import com.bumptech.glide.Glide
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse

/**
 * Loads the icons of it1, it2 and it3 into slots one, two and three through their own target
 * classes.
 */
internal suspend fun updateAdInfoAction(
    fragment: NewHomePageFragment,
    it1: AppDataResponse.AppInfoData,
    it2: AppDataResponse.AppInfoData,
    it3: AppDataResponse.AppInfoData,
    binding: View?
) {
    // An exception, such as requireActivity() on a detached fragment, is swallowed and skips the
    // loads after it.
    try {
        Glide.with(fragment.requireActivity())
            .asBitmap().load(it1.iconUrl)
            .thumbnail(0.1.toFloat())
            .into(
                AppInfoBitmapTarget1(
                    fragment,
                    binding
                )
            )

        Glide.with(fragment.requireActivity())
            .asBitmap().load(it2.iconUrl)
            .thumbnail(0.1.toFloat())
            .into(
                AppInfoBitmapTarget2(
                    fragment,
                    binding
                )
            )
        Glide.with(fragment.requireActivity())
            .asBitmap().load(it3.iconUrl)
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
