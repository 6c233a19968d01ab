/*
 * Passes the fragment's created view to its suggested-view setup.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import android.view.View

fun runViewCreatedAction(fragment: NewHomePageFragment, view: View) {
    fragment.showSuggestedView(view)
}
