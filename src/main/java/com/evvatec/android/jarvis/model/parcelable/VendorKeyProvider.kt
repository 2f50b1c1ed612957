/*
 * Maps selection keys to positions in the static VendorSelectionAdapter.VENDORS list and back.
 * With cached scope, keys need only exist for items the RecyclerView currently holds.
 */
package com.evvatec.android.jarvis.model.parcelable

import androidx.recyclerview.selection.ItemKeyProvider
import ui.vendor.VendorSelectionAdapter

class VendorKeyProvider(private val vendorSelectionAdapter: VendorSelectionAdapter): ItemKeyProvider<MobileVendor>(
    ItemKeyProvider.SCOPE_CACHED) {
    override fun getKey(position: Int): MobileVendor {
        return VendorSelectionAdapter.VENDORS[position]
    }

    override fun getPosition(key: MobileVendor): Int {
        // Gives -1 when the vendor is not found in the list.
        return VendorSelectionAdapter.VENDORS.indexOf(key)
    }

}
