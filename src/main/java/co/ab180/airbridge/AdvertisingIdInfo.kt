package co.ab180.airbridge

data class AdvertisingIdInfo(val advertisingId: String, val isAdTrackingLimited: Boolean)
