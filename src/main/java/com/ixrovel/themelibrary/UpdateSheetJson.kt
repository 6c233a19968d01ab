/*
 * Holds two JSON arrays of update-sheet text, each with one entry giving an app version code and
 * name, headings, four feature lines and a button label. Both are var with @JvmField, so Java or
 * Kotlin code can read them or replace them at runtime.
 */
package com.ixrovel.themelibrary

class UpdateSheetJson {
    companion object {
        @JvmField
        var latestUpdateJson = """
            [
             {
    "app_version": "200",
    "app_version_name": "v 1.0.93",
    "main_heading": "User satisfaction is through the roof. The latest version is a hit !",
    "sub_heading": "Update the enjoy the new version.",
    "sub_head1": "Optimized interaction.",
    "sub_head2": "Improved app performance.",
    "sub_head3": "Fixed minor bugs.",
    "sub_head4": "Better user experience",
    "btn_txt": "Update Now"
   }
   ]
      """

        @JvmField
        var olderUpdateJson = """
            [
   {
    "app_version": "75",
    "app_version_name": "v 1.0.4",
    "main_heading": "User satisfaction is through the roof. The latest version is a hit !",
    "sub_heading": "Update the enjoy the new version.",
    "sub_head1": "Optimized interaction.",
    "sub_head2": "Improved app performance.",
    "sub_head3": "Fixed minor bugs.",
    "sub_head4": "Better user experience",
    "btn_txt": "Update Now"
   }
   ]
      """
    }
}
