/*
 * A RecyclerView adapter for video filter cards. Binding highlights the card whose filter equals
 * selectedFilter and shows a Pro or Free Trial label on items that are not free. It also sizes
 * each card from its data. A click passes the item and its position to onClick. setSelectedFilter
 * moves the highlight by redrawing the old row and the new row.
 */
package com.example.common_player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvodor.fenster.VideoFilter
import com.ixrovel.themelibrary.hideView
import com.ixrovel.themelibrary.showView

class FilterAdapter(
    private val items: List<FilterDataClass>,
    private var selectedFilter: VideoFilter,
    private var trialRunning: Boolean,
    private val onClick: (FilterDataClass, Int) -> Unit
) : RecyclerView.Adapter<FilterAdapter.VH>() {

    class VH(view: View) : RecyclerView.ViewHolder(view) {
       val cardImage: ImageView = view.findViewById(R.id.imgCard)
        val disableIcon: ImageView = view.findViewById(R.id.disIc)
        val titleView: TextView = view.findViewById(R.id.titleCard)
        val freeTrialLabel: TextView = view.findViewById(R.id.tv_free_trial)
        val selectedIndicator: View = view.findViewById(R.id.cardSelected)
    }

    /**
     * Stays -1 until a bound row matches selectedFilter or setSelectedFilter records a position.
     */
    private var selectedPosition = -1

    fun setSelectedFilter(selectedFilter: VideoFilter, selectedPosition: Int) {
        // Any exception from these notify calls is caught and ignored.
        try {
            this.selectedFilter = selectedFilter
            // Redraws the previously highlighted row so its indicator clears. When no row is
            // recorded yet, row 0 is redrawn instead.
            if (this.selectedPosition != -1) {
                notifyItemChanged(this.selectedPosition)
            } else {
                notifyItemChanged(0)
            }
            this.selectedPosition = selectedPosition
            notifyItemChanged(selectedPosition)
        } catch (_: Throwable) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val fdc = items[position]

        // Only the first card, position 0, shows the disable icon.
        when(position){
             0 ->{
                 holder.disableIcon.visibility = View.VISIBLE
             }

            else->{
                holder.disableIcon.visibility=View.GONE
            }
        }

        holder.cardImage.setImageResource(fdc.img)
        holder.titleView.text = fdc.title

        // selected state
        holder.selectedIndicator.visibility =
            if (fdc.filter == selectedFilter) {
                // Binding also records the matching row, so the next setSelectedFilter knows which
                // row to clear.
                selectedPosition = holder.absoluteAdapterPosition
                View.VISIBLE
            } else View.GONE


        if (fdc.isFree) {
            holder.freeTrialLabel.hideView()
        } else {
            holder.freeTrialLabel.showView()

            // trialRunning decides between the "Free Trial" and "Pro" text and background.
            if (trialRunning) {
                holder.freeTrialLabel.text = "Free Trial"
                holder.freeTrialLabel.background =
                    holder.itemView.context.getDrawable(R.drawable.free_trial)
            } else {
                holder.freeTrialLabel.text = "Pro"
                holder.freeTrialLabel.background =
                    holder.itemView.context.getDrawable(R.drawable.bg_button_normal)
            }
        }

        // Apply height to the root container
        val lp = holder.itemView.layoutParams
        // The height from the data overrides the height from the layout.
        lp.height = fdc.itemHeight
        holder.itemView.layoutParams = lp

        // click
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so a row that has moved reports its
            // current position.
            onClick(items[holder.absoluteAdapterPosition], holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Only stores the flag without notifying, so labels change when rows are next bound.
     */
    fun setTrialRunning(value: Boolean) {
        trialRunning = value
    }
}
