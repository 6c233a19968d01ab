/*
 * A RecyclerView adapter for the avatar grid that circles the selected item. In init, it reads the
 * stored selection from preferences and reports it through onPositionSelected before any binding
 * happens. On a tap, the highlight moves: both the old and the new rows are rebound through
 * notifyItemChanged, and the avatar key and drawable are passed to onProfileSelected.
 */
package com.ixrovel.music.myactivity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.AppThemePrefrences

class DefaultProfileAdapter(
    private val items: ArrayList<DefaultProfileData>,
    private var listener: DefaultProfileListener?,
    private val activity: Activity
) : RecyclerView.Adapter<DefaultProfileAdapter.ViewHolder>() {

    /**
     * The highlighted position in this adapter, tracked separately from the activity's own field.
     */
    private var selectedPosition = -1

    interface DefaultProfileListener {
        fun onProfileSelected(imgKey: String, resKey: Int, pos : Int)
        fun onPositionSelected(position: Int)
    }

    init {
        // Defaults to -1 when no position has been stored.
        selectedPosition = AppThemePrefrences.getIntPrefOrDefault(activity, "SAVE_IMAGE_BORDER_POSITION", -1)
        listener?.onPositionSelected(selectedPosition)

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The default_profile layout must contain both of these ids; otherwise !! throws while the
         * holder is being created.
         */
        val imageView : ImageView = itemView.findViewById<ImageView>(R.id.default_profile_img)!!
        val circleLayout : LinearLayout = itemView.findViewById<LinearLayout>(R.id.item_circle)!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = items[position]

        holder.imageView.setImageResource(current.imgDrawableId)

        holder.imageView.setOnClickListener {
            // With a null listener, taps do nothing at all, not even a change of highlight.
            listener?.let {
                val previousPosition = selectedPosition
                // Reads adapterPosition at tap time. For example, going from item 2 to item 5
                // rebinds rows 2 and 5, so 2 loses the circle and 5 gains it.
                selectedPosition = holder.adapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                // An avatar with an empty key still moves the highlight, but it is not reported to
                // the listener.
                if(current.imgKey.isNotEmpty())
                {
                    listener?.onProfileSelected(current.imgKey, current.imgDrawableId, position)
                }
            }
        }

        // Runs on every bind, because recycled holders may still carry the circle from an earlier
        // position.
        updateSelection(holder, position)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.default_profile, parent, false)
        return ViewHolder(view)
    }

    private fun updateSelection(holder: ViewHolder, position: Int) {
        // Highlight the circle behind the selected item
        if (position == selectedPosition) {
            holder.circleLayout.setBackgroundResource(R.drawable.default_profile_item_circle)
        } else {
            holder.circleLayout.background = null
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
}
