package com.evvatec.android.jarvis.model.parcelable

import l1.r_2
import vendor.VendorSelectionAdapter

class VendorKeyProvider(private val vendorSelectionAdapter: VendorSelectionAdapter): r_2<MobileVendor>(
    1) {
    override fun getKey(position: Int): MobileVendor {
        return VendorSelectionAdapter.MOBILE_VENDOR_LIST[position]
    }

    override fun getPosition(key: MobileVendor): Int {
        return VendorSelectionAdapter.MOBILE_VENDOR_LIST.indexOf(key)
    }

}
