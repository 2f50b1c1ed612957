/*
 * Holds a category key, name, icon and background colour, with a DiffUtil callback that list
 * adapters use to compare old and new category lists.
 */
package com.evvatec.android.jarvis.model.giftishow

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

data class GiftyShowCategory(
    val category: String,
    val name: String,
    val icon: String,
    val bgColor: String
) {
    class DiffItemCallback : DiffUtil.ItemCallback<GiftyShowCategory>() {
        override fun areItemsTheSame(
            oldItem: GiftyShowCategory,
            newItem: GiftyShowCategory
        ): Boolean {
            // An equal category key means the same row, even if other fields change.
            return oldItem.category == newItem.category
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: GiftyShowCategory,
            newItem: GiftyShowCategory
        ): Boolean {
            // Data-class equality checks all four fields.
            return oldItem == newItem
        }
    }
}
