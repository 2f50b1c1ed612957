package com.evvatec.android.jarvis.component.member

enum class SnsType {
    KAKAO, NAVER, GOOGLE
}
