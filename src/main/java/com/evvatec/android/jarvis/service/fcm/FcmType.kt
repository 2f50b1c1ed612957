package com.evvatec.android.jarvis.service.fcm

/** What a tapped push message asks for (its "type" extra). */
enum class FcmType {
    TURN_ON_REALTIME_PROTECT,
    CATCH_CARE_EVENT,
    DANGER_DETECTED,
    UPDATE_IN_PROGRESS,
}
