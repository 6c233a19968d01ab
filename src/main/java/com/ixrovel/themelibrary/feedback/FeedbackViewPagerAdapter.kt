/*
 * Shows each PagerItemData as a selectable card in a RecyclerView. Binding styles a row from the
 * item's isSelected flag and attaches a click listener. A click restyles that holder in place,
 * flips the flag on the shared item, and passes the item to itemPos. The caller owns the list, so
 * its objects are changed in place and the caller sees the new flags.
 */
package com.ixrovel.themelibrary.feedback

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.R

/**
 * fromGuide picks the row layout once for every row; itemPos is called after each toggle with the
 * changed item.
 */
class FeedbackViewPagerAdapter(
    private val items: ArrayList<PagerItemData>,
    private var fromGuide: Boolean,
    private var itemPos: (PagerItemData) -> Unit
) :
    RecyclerView.Adapter<FeedbackViewPagerAdapter.PagerViewHolder>() {

    /**
     * On Bind View Holder
     */
    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        holder.titleView.text = items[position].title
        holder.imageView.setImageResource(items[position].img)
        // A recycled row restyles from this item's isSelected, not the item it showed before.
        val selected = items[position].isSelected
        holder.titleView.setTextColor(Color.parseColor(if (selected) "#2693F2" else "#767676"))
        holder.imageView.setColorFilter(Color.parseColor(if (selected) "#2693F2" else "#767676"))
        holder.selectedCard.setBackgroundResource(if (selected) R.drawable.pager_item_selected else R.drawable.pager_item_unselected)
        holder.selectedIndicator.setImageResource(if (selected) R.drawable.selected_pg else R.drawable.unselected_pg)

        // position is captured when the row is bound, and the listener is replaced on each rebind.
        holder.selectedCard.setOnClickListener {
            toggleItemSelection(this, position, holder, it)
        }
    }

    /**
     * On Create View Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        // Either layout must contain pagerTitle, pagerImg, selectedImg and selectedCard, or
        // PagerViewHolder fails.
        return if (fromGuide) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.guide_item, parent, false)
            PagerViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_pager, parent, false)
            PagerViewHolder(view)
        }
    }

    /**
     * Get Item Count
     */
    override fun getItemCount(): Int {
        return items.size
    }

    class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * !! throws NullPointerException while the holder is created if the inflated layout lacks
         * the id, so a missing view fails in onCreateViewHolder rather than on a click.
         */
        val titleView: TextView = view.findViewById<TextView>(R.id.pagerTitle)!!
        val imageView: ImageView = view.findViewById<ImageView>(R.id.pagerImg)!!
        val selectedIndicator: ImageView = view.findViewById<ImageView>(R.id.selectedImg)!!
        val selectedCard: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.selectedCard)!!
    }

    /**
     * A companion function can still read the adapter's private items and itemPos, which is why
     * the adapter is passed in.
     */
    companion object {
        /**
         * On Item Click
         */
        private fun toggleItemSelection(
            adapter: FeedbackViewPagerAdapter,
            position: Int,
            holder: PagerViewHolder,
            view: View
        ) {
            // Styling and the flag change together. For example, tapping an unselected card turns
            // it blue (#2693F2) and sets isSelected to true, and then itemPos receives that same
            // item with isSelected true.
            if (adapter.items[position].isSelected) {
                holder.titleView.setTextColor(Color.parseColor("#767676"))
                holder.imageView.setColorFilter(Color.parseColor("#767676"))
                holder.selectedCard.setBackgroundResource(R.drawable.pager_item_unselected)
                holder.selectedIndicator.setImageResource(R.drawable.unselected_pg)
                adapter.items[position].isSelected = false
                adapter.itemPos(adapter.items[position])
            } else {
                holder.titleView.setTextColor(Color.parseColor("#2693F2"))
                holder.imageView.setColorFilter(Color.parseColor("#2693F2"))
                holder.selectedCard.setBackgroundResource(R.drawable.pager_item_selected)
                holder.selectedIndicator.setImageResource(R.drawable.selected_pg)
                adapter.items[position].isSelected = true
                adapter.itemPos(adapter.items[position])
            }
        }
    }
}
