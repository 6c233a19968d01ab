/*
 * Holds one feedback option: its shown title, an image resource, a fixed label and whether it is
 * selected.
 */
package com.ixrovel.themelibrary.feedback

class PagerItemData(
    val title: String,
    val img: Int,
    val info: String,
    var isSelected: Boolean
) {


    /**
     * Equality and hashCode both include the mutable isSelected, so toggling an item changes its
     * hash and makes it unequal to a copy taken earlier.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerItemData) return false

        if (title != other.title) return false
        if (img != other.img) return false
        if (info != other.info) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "PagerItemData(title=$title, img=$img, info=$info, isSelected=$isSelected)"
    }
}
