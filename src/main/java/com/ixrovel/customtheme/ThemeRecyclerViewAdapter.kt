/*
 * Binds a list of drawable resource ids into card rows and reports taps to a
 * ThemeAdapterItemClickListener. Two markers are shared state: selectedPosition drives the
 * highlighted border and selectedDotPosition drives the dot, and both are applied only outside
 * night mode. setSelection moves both markers, while a tap moves only the border and then calls
 * onGoldenChanged (gradient lists only) before onThemeSelected. Every change calls
 * notifyDataSetChanged so all visible rows rebind.
 */
package com.ixrovel.customtheme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.customthemelib.databinding.CardSingleLayoutBinding
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils

class ThemeRecyclerViewAdapter(
    var context: Context,
    var themes: List<Int>,
    var isPremiumTheme: Boolean,
    var isGradientTheme: Boolean,
     val premiumGradientThemes: ArrayList<Int>,
    var itemClickListener: ThemeAdapterItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row showing the dot; while it is -1, bindItemView leaves the dot visibility untouched.
     */
    var selectedDotPosition = -1
    var selectedPosition = -1

    /**
     * Restores a saved choice: unlike a tap, it moves the dot as well as the border.
     */
    fun setSelection(selected: Int) {
        selectedDotPosition = selected
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun bindItemView(position: Int, appHolder: RecyclerView.ViewHolder?) {
        val isDarkModeOn = ThemeUtils.isNightMode(context)

        // The cast holds because onCreateViewHolder only creates ItemHolder.
        val holder = appHolder as ItemHolder
        if (!isDarkModeOn) {
            if (selectedPosition != -1) {
                if (selectedPosition == position) {
                    holder.binding.selectedTheme.background =
                        context.resources.getDrawable(R.drawable.rectangle_border_white_stroke_corner)
                } else {
                    holder.binding.selectedTheme.background = null
                }
            }
            // The dot is shown only when the stored theme kind and this adapter's kind are both
            // premium, or both gradient.
            if (ThemeUtils.isPremiumTheme(context) && isPremiumTheme) {
                if (selectedDotPosition != -1) {
                    if (selectedDotPosition == position) {
                        holder.binding.selectedDot.visibility = View.VISIBLE
                    } else {
                        holder.binding.selectedDot.visibility = View.GONE
                    }

                }
            }else if(ThemeUtils.isGradientTheme(context) && isGradientTheme){
                if (selectedDotPosition != -1) {
                    if (selectedDotPosition == position) {
                        holder.binding.selectedDot.visibility = View.VISIBLE
                    } else {
                        holder.binding.selectedDot.visibility = View.GONE
                    }

                }
            }
        }
        if(isGradientTheme){
            // premiumGradientThemes is checked with the position shifted by 27, so row 0 is looked
            // up as 27 and row 3 as 30; a hit shows the crown.
            if(  premiumGradientThemes.contains(position +27)){
                holder.binding.crown?.visibility = View.VISIBLE
            }else {
                holder.binding.crown?.visibility = View.GONE
            }
        }
        holder.binding.imageView1?.setImageResource(themes[position])
        holder.binding.root.setOnClickListener {
            // A tap moves the border but not selectedDotPosition, so the dot stays where
            // setSelection last put it.
            selectedPosition = position
            notifyDataSetChanged()
            if( isGradientTheme){
                if (  premiumGradientThemes.contains(position+27)){
                    itemClickListener.onGoldenChanged(true)
                }else {
                    itemClickListener.onGoldenChanged(false)
                }
            }
            itemClickListener.onThemeSelected(position, themes[position])
        }

    }


    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemView(position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHolder(CardSingleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ItemHolder(val binding: CardSingleLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    interface ThemeAdapterItemClickListener {
        fun onThemeSelected(position: Int, drawable: Int?)
        fun onGoldenChanged(isGolden: Boolean)
    }

}
