/*
 * Serializable update-prompt data: a numeric version and nullable text fields, each defaulting to
 * 0 or an empty string when absent.
 */
package com.ixrovel.themelibrary

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AppUpdateData(
    val app_version: Long? = 0,
    val app_version_name : String? = "",
    val main_heading : String? = "",
    val sub_heading : String? = "",
    val sub_head1 : String? = "",
    val sub_head2 : String? = "",
    val sub_head3 : String? = "",
    val sub_head4 : String? = "",
    val btn_txt : String? = "",
)
