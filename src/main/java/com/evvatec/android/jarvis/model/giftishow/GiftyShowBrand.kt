/*
 * Holds one brand's code, display name and icon image string.
 */
package com.evvatec.android.jarvis.model.giftishow

data class GiftyShowBrand(
    val brandCode: String,
    val brandName: String,
    val brandIconImg: String
)
