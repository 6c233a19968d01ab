/*
 * Reads the WHATS_APP_URI preference, with null as its default, in the caller's coroutine context,
 * then runs the WhatsApp check with that value on the main dispatcher.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import com.ixrovel.themelibrary.AppThemePrefrences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnViewCreatedLambda(
    private val fragment: NewHomePageFragment,
) {
    suspend fun run() {
        val whatsAppUri =
            AppThemePrefrences.getStringPrefOrDefault(fragment.activity, "WHATS_APP_URI", null)
        withContext(Dispatchers.Main) {
            OnViewCreatedWhatsAppLambda(whatsAppUri, fragment).run()
        }
    }
}
