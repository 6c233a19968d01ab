/*
 * Wraps a call to the fragment's onUpdateAdInfoRequested, passing the view captured at
 * construction.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.view.View

internal class OnViewCreatedUpdateAdInfoLambda(
    private val fragment: NewHomePageFragment,
    private val view: View,
) {
    fun run() {
        fragment.onUpdateAdInfoRequested(view)
    }
}
