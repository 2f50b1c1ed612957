/*
 * Stand-in for the Kakao SDK v1 login button: a click opens the Kakao session stand-in.
 */
package kakao

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout

open class KakaoLoginButtonBase(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        setOnClickListener {
            val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<Activity>().first()
            KakaoSession.open(activity)
        }
    }
}
