/*
 * Groups a brand list and a goods list; both default to empty, never null.
 */
package com.evvatec.android.jarvis.model.giftishow

data class GiftyShowCategoryGoods(
    val brands: List<GiftyShowBrand> = emptyList(),
    val goods: List<GiftyShowGoods> = emptyList()
)
