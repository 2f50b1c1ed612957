/*
 * Supplies selection-library details for one vendor row: its adapter position and the vendor
 * itself as the selection key.
 */
package ui.vendor

import androidx.recyclerview.selection.ItemDetailsLookup
import android.view.MotionEvent
import com.evvatec.android.jarvis.model.parcelable.MobileVendor

data class MobileVendorDetails(
        private val position: Int,
        val vendor: MobileVendor?
): ItemDetailsLookup.ItemDetails<MobileVendor>() {
    override fun getPosition(): Int = position

    override fun getSelectionKey(): MobileVendor? {
        return vendor
    }

    /**
     * Any touch on the row counts as within the selection hotspot.
     */
    override fun inSelectionHotspot(e: MotionEvent) = true
}
