package com.evvatec.android.sdk.base.model

enum class FakeAppResultStatus {
    VALID, NOT_FOUND, INVALID, WARNING, IN_PROGRESS, DANGER, WHITELIST, USER_ALLOWED
}
