package app.theme

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes

// 벡터 아이콘과 텍스트 설정을 위한 데이터 클래스
data class VectorTextViewParams(
    var drawableLeftRes: Int? = null,
    var drawableRightRes: Int? = null,
    var drawableBottomRes: Int? = null,
    var drawableTopRes: Int? = null,
    var drawableLeft: Drawable? = null,
    var drawableRight: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,
    val compoundDrawablePadding: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    var compoundDrawablePaddingRes: Int? = null,
    var tintColor: Int? = null,
    @DimenRes var widthRes: Int? = null,
    @DimenRes var heightRes: Int? = null,
    @DimenRes var squareSizeRes: Int? = null
)
