package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.widget.ImageView
import kotlin.math.min

class CircleImageTarget(val imageView: ImageView, val borderWidth: Float, val borderColor: Int):
    y3.b_2(imageView) {

    public override fun l(resource: Bitmap?) {
        imageView.apply {
            setImageDrawable(
                resource?.let {
                    var circleBitmap = it
                    if (borderWidth > 0f) {
                        val color = d0.a_2.b(context, borderColor)
                        val borderSpaced = (borderWidth * 2).toInt()
                        val dW = it.width / 2
                        val dH = it.height / 2
                        val radius = min(dW, dH).toFloat()
                        circleBitmap = Bitmap.createBitmap(it.width + borderSpaced, it.height + borderSpaced, Bitmap.Config.ARGB_8888)

                        val centerX = dW + borderWidth
                        val centerY = dH + borderWidth

                        val paint = Paint()
                        with(Canvas(circleBitmap)) {
                            drawARGB(0x0, 0x0, 0x0, 0x0)

                            paint.isAntiAlias = true
                            paint.style = Paint.Style.FILL
                            drawCircle(centerX, centerY, radius, paint)

                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            drawBitmap(it, borderWidth, borderWidth, paint)

                            paint.xfermode = null
                            paint.style = Paint.Style.STROKE
                            paint.color = color
                            paint.strokeWidth = borderWidth
                            drawCircle(centerX, centerY, radius, paint)
                        }

                    }

                    val drawable: g0.c_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        g0.b_2(resources, circleBitmap)
                    } else {
                        g0.d_2(resources, circleBitmap)
                    }
                    // Make the drawable circular
                    drawable.apply {
                        k = true
                        j = true
                        g = (min(m, l) / 2).toFloat()
                        d.shader = e
                        invalidateSelf()
                    }
                }
            )
        }
    }
}
