package com.evvatec.android.sdk.base.model

enum class FakeAppResultStatus {
    VALID, NOT_FOUND, INVALID, WARNING, IN_PROGRESS, DANGER, WHITELIST, USER_ALLOWED;

    /** The sync left these undecided: they go on to the integrity check. */
    fun needDetailCheck(): Boolean = this == NOT_FOUND || this == IN_PROGRESS
}
