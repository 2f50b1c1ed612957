/*
 * Holds one goods item's brand, name, image, price and counts, formats the price for display, and
 * matches list items by goods code.
 */
package com.evvatec.android.jarvis.model.giftishow

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import java.text.NumberFormat

data class GiftyShowGoods(
    val brandCode: String = "",
    val brandName: String = "",
    val goodsCode: String = "",
    val goodsName: String = "",
    val goodsImg250: String = "",
    val price: Int = 0,
    val saleCount: Long = 0L,
    val viewCount: Long = 0L
) {
    fun getNumberFormatPrice(): String {
        // Uses the default locale's grouping, so 12500 becomes "12,500" in an English locale; a
        // new formatter is built on every call.
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0
        return numberFormat.format(this.price)
    }

    class DiffItemCallback : DiffUtil.ItemCallback<GiftyShowGoods>() {
        override fun areItemsTheSame(
            oldItem: GiftyShowGoods,
            newItem: GiftyShowGoods
        ): Boolean {
            // Items with an equal goods code are treated as the same row.
            return oldItem.goodsCode == newItem.goodsCode
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: GiftyShowGoods,
            newItem: GiftyShowGoods
        ): Boolean {
            return oldItem == newItem
        }
    }
}
