/*
 * Lists language options as single-choice rows with radio buttons for a RecyclerView. The adapter
 * keeps one selectedPosition. A tap on a row or on its radio button moves the selection, rebinds
 * the old and new rows, and reports that row's option to onItemClick. getSelectedItem returns null
 * when selectedPosition is outside the list, such as -1.
 */
package com.example.common_player.subtitle_translation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.common_player.databinding.ItemLanguageOptionBinding

class LanguageAdapter(
    private val items: List<LanguageOption>,
    private var selectedPosition: Int,
    private val onItemClick: (LanguageOption) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.VH>() {

    inner class VH(val binding: ItemLanguageOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // NO_POSITION means the holder is no longer bound to an adapter item, so the tap
                // is ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    setSelectedPosition(pos)
                    onItemClick(items[pos])
                }
            }

            // also handle radio button tap
            binding.rbLang.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    setSelectedPosition(pos)
                    onItemClick(items[pos])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(
            ItemLanguageOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.tvLangName.text = items[ position].label
        // The checked state is recomputed on every bind, so a recycled view never keeps an earlier
        // row's check.
        holder.binding.rbLang.isChecked = position == selectedPosition
    }

    override fun getItemCount() = items.size

    fun setSelectedPosition(pos: Int) {
        // Re-tapping the selected row skips the redraw, but the caller still invokes onItemClick.
        if (pos == selectedPosition) return
        val old = selectedPosition
        selectedPosition = pos
        // Rebinding both rows clears the old radio button and checks the new one.
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    fun getSelectedItem(): LanguageOption? =
        items.getOrNull(selectedPosition)
}
