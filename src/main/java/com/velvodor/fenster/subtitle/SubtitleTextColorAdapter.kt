/*
 * colors holds colour resource ids; each swatch resolves its id through the context, and
 * selectedPosition decides which swatch carries the border. A tap moves selectedPosition, stores
 * the resource id and position, sends the resolved colour to whichever subtitle views and listener
 * are non-null, then rebinds just the old and new swatches so one border shows.
 */
package com.velvodor.fenster.subtitle

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.base.utils.putIntToAppContext
import com.velvodor.fenster.databinding.SubtitleColorItemviewBinding
import com.velvodor.fenster.view.SubtitleViewIJK

/**
 * The subtitle colour swatches. A tap selects the colour: it is saved ("SUBTITLE_COLOR" holds the
 * colour resource, "SUBTITLE_COLOR_POSITION" the swatch), applied to the given subtitle views and
 * reported to the listener.
 */
class SubtitleTextColorAdapter(
    private val colors: IntArray,
    private val exoSubtitleView: TextView?,
    private val ijkSubtitleView: SubtitleViewIJK?,
    private val context: Context?,
    private var selectedPosition: Int,
    private val listener: SubtitleChangeColorListener?
) : RecyclerView.Adapter<SubtitleTextColorAdapter.ViewHolder>() {

    class ViewHolder(val binding: SubtitleColorItemviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SubtitleColorItemviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = colors.size

    /**
     * Without a context every swatch, and every colour applied on tap, falls back to white.
     */
    private fun colorOf(position: Int): Int =
        context?.let { ContextCompat.getColor(it, colors[position]) } ?: Color.WHITE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textcolor.setBackgroundColor(colorOf(position))
        if (position == selectedPosition) {
            holder.binding.llBorderr.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.rectangle_border_stroke_corner_8dp)
        } else {
            holder.binding.llBorderr.background = null
        }
        holder.itemView.setOnClickListener {
            // Read at tap time rather than captured at bind, since the holder may have moved;
            // NO_POSITION (-1) is ignored.
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= colors.size) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = pos
            // The resource id is stored, not the resolved ARGB value, so readers must resolve it
            // again.
            putIntToAppContext("SUBTITLE_COLOR", colors[pos])
            putIntToAppContext("SUBTITLE_COLOR_POSITION", pos)
            val color = colorOf(pos)
            exoSubtitleView?.setTextColor(color)
            ijkSubtitleView?.setSubtitleTextColor(color)
            listener?.onColorChanged(color)
            // Moving from swatch 2 to 5 rebinds 2 without a border and 5 with one; tapping the
            // selected swatch rebinds the same item twice.
            notifyItemChanged(previous)
            notifyItemChanged(pos)
        }
    }
}
