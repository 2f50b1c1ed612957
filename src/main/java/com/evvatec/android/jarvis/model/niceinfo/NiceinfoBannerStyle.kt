/*
 * Names two banner styles, white and grey.
 */
package com.evvatec.android.jarvis.model.niceinfo

enum class NiceinfoBannerStyle {
    WHITE,
    GREY,
}
