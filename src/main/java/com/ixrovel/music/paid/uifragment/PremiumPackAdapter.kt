/*
 * Shows premium packs as selectable RecyclerView rows with name, trimmed price and unit, a
 * save-percentage label and an original price. onBindViewHolder reads each PremiumDataClass and
 * styles the row by comparing its position with selectedPosition. A tap only reports the pack to
 * OnItemClickListener, and the highlight moves once the caller invokes setSelectedPosition.
 * updateData swaps in a new non-empty list and rebinds.
 */
package com.ixrovel.music.paid.uifragment

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.music.videoplayer.databinding.ViewInAppPurchaseItemBinding
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.paidDataClass.PremiumDataClass

class PremiumPackAdapter(var mContext: Context,var dataList:ArrayList<PremiumDataClass>?,var mListner:OnItemClickListener?) : RecyclerView.Adapter<PremiumPackAdapter.ViewHolder>(){

    /**
     * -1 means no row is selected, so every row starts with the unselected background and an
     * unchecked radio button.
     */
    private var selectedPosition = -1 // Track the selected position

    /**
     * Keeps only digits and returns the whole percentage saved, e.g. "$4.99" and "$9.99" become
     * 499 and 999, giving (500*100)/999 = "50%"; zero, missing or unparsable values give "".
     */
    private fun calculateDiscount(price: String?, showPrice: String?): String {
        return try {
            val purchasePrice = price?.replace("[^0-9]".toRegex(), "")?.toInt() ?: 0
            val originalPrice = showPrice?.replace("[^0-9]".toRegex(), "")?.toInt() ?: 0

            if (purchasePrice > 0 && originalPrice > 0) {
                val discount = ((originalPrice - purchasePrice) * 100) / originalPrice
                "$discount%"
            } else {
                ""
            }
        } catch (_: Throwable) {
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding= ViewInAppPurchaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Price, unit and save label are set only when price is non-empty; otherwise those views
        // are left untouched.
        if(dataList?.get(position)?.price!=null && dataList?.get(position)?.price!!.isNotEmpty()) {
            val price: String? = dataList?.get(position)?.price
            val title: String? = dataList?.get(position)?.packName
            val showPrice: String? = dataList?.get(position)?.showPrice
            var unit = "/"



            // Titles containing "Life" or "Yearly" get a bold label made of the save string plus
            // the percentage, which may be blank.
            if (title != null) {
                if (title.contains("Life")) {
                    holder.binding.tvRecommended.text =
                        mContext.getString(R.string.save) + " " + calculateDiscount(
                            price,
                            showPrice
                        )
                    holder.binding.tvRecommended.setTypeface(Typeface.DEFAULT_BOLD)

                } else if (title.contains("Yearly")) {
                    holder.binding.tvRecommended.text =
                        mContext.getString(R.string.save) + " " + calculateDiscount(
                            price,
                            showPrice
                        )
                    holder.binding.tvRecommended.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
            // Lifetime packs get a space instead of the "/" period unit.
            if (title != null) {
                if (title.contains("Life")) {
                    unit = " "
                }
            }
            // Drops decimals, so "$4.99" becomes "$4" before the unit is appended.
            val priceTrim = price?.substringBefore(".")
            holder.binding.onetimePrice?.text = priceTrim + unit
        }

        // Tapping reports the bound position to the listener but does not itself move the
        // highlight.
        holder.binding.root.setOnClickListener{
            onItemClicked(position)
        }
        // Check if the selectedPosition matches the current item's position
        if(position!=-1) {
            // Both branches set background and radio state because holders are reused across
            // positions.
            if (selectedPosition == position) {
                holder.binding.parentView?.setBackgroundResource(com.ixrovel.music.videoplayer.R.drawable.premium_selected_bg_3) // Set selected background
                holder.binding.radioButton.isChecked=true

            } else {
                holder.binding.parentView?.setBackgroundResource(R.drawable.premium_unselected_bg) // Set unselected background
                holder.binding.radioButton.isChecked=false


            }
        }

        holder.binding.packName?.text=dataList?.get(position)?.packName

        if(dataList?.get(position)?.productID !=null&&dataList?.get(position)?.packId !=null
            && !dataList!![position].productID.isNullOrEmpty()
        ) {
            // The original price is considered only when productID differs from packId.
            if(dataList!![position].productID!=dataList!![position].packId){
                try {

                    // Drops the first character and commas before parsing, so "$1,299.00" becomes
                    // 1299.0; any parse failure is swallowed and leaves showPrice unchanged.
                    val price = dataList!![position].price?.substring(1, dataList!![position].price?.length!!)!!.replace(",","").toFloat()

                    var showPrice = dataList!![position].showPrice?.substring(1,dataList!![position].showPrice?.length!!)!!.replace(",","").toFloat()
                    var discount = ((showPrice - price) / showPrice) * 100
                    // The original price is shown only when it exceeds the purchase price.
                    if(discount > 0) {
                        holder.binding.showPrice?.text =
                            dataList!![position].showPrice?.substringBefore(".")
                    }
                }catch (e:Exception){}
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    class ViewHolder(itemView: ViewInAppPurchaseItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding=itemView

    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so the old selection is cleared and the new one is highlighted.
        notifyDataSetChanged() // Refresh the adapter to update the item highlighting
    }

    private fun onItemClicked(index: Int) {
        // Notify the listener of the selected pack
        if (dataList != null && index < dataList!!.size &&  mListner!=null) {
            mListner?.onPackSelected(dataList!![index].packId!!,index,dataList!![index].subType!!,dataList?.get(index))
        }
    }
    fun updateData(updatedDataList: ArrayList<PremiumDataClass>?) {
        // A null or empty list is ignored and the current data stays.
        if(updatedDataList!=null && updatedDataList.size > 0){
            dataList = updatedDataList
            notifyDataSetChanged()
        }
    }
 interface OnItemClickListener{
     fun onPackSelected(pack:String,position:Int,subType:String,item:PremiumDataClass?)
 }
}
