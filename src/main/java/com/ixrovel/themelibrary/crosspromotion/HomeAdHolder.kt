/*
 * Holds the views of one cross-promotion list item, looked up once per holder so that binding does
 * not search the layout again.
 */
package com.ixrovel.themelibrary.crosspromotion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.R

class HomeAdHolder(view: View) : RecyclerView.ViewHolder(view) {
    var appNameView = view.findViewById<TextView>(R.id.app_name)
    /**
     * These as casts throw if the id is missing or the view has another type, while the generic
     * lookups just hold null.
     */
    var buttonView = view.findViewById<View>(R.id.button) as TextView
    var iconView = view.findViewById<View>(R.id.icon) as ImageView
    var mView = view.findViewById<View>(R.id.without_banner_view)
    var bannerImageView = view.findViewById<ImageView>(R.id.banner_image)
    var appDetailView = view.findViewById<TextView>(R.id.app_detail)
}
