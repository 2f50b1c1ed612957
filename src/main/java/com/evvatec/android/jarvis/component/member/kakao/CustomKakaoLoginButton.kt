/*
 * Replaces the Kakao base button's content with the app's own layout every time the view attaches
 * to a window.
 */
package com.evvatec.android.jarvis.component.member.kakao

import android.content.Context
import android.util.AttributeSet
import kakao.KakaoLoginButtonBase
import com.evvatec.android.jarvis.R

class CustomKakaoLoginButton(
    context: Context, attrs: AttributeSet
) : KakaoLoginButtonBase(context, attrs){

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears the base class's children first, so the inflated layout is the only content and
        // repeated attaches don't stack copies.
        removeAllViews()
        inflate(context, R.layout.layout_kakao_login_button, this)
    }

}
