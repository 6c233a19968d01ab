/*
 * Shows premium theme previews, with each row a card whose background is set from the drawable
 * resource id at the same index in dataList. The list is typed Any, but onBindViewHolder casts
 * each entry to Int, so a non-Int entry throws at bind time. There is a single view type and one
 * holder class.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme.ThemeAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.customthemelib.R

class PremiumThemeSliderAdapter(private var dataList: List<Any>,private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SliderViewHolder).cardView.setBackgroundResource(dataList[position] as Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SliderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_premium_theme,
                parent,
                false
            )
        )
    }

    class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws while the holder is being created if the inflated layout has no view with
         * this id.
         */
        var cardView: CardView = itemView.findViewById<CardView>(R.id.imageholder)!!
    }
}
