/*
 * Glide bitmap target that shows each loaded image as a circle, optionally ringed with a border.
 * With a positive borderWidth, setResource draws into a larger transparent bitmap. A filled circle
 * masks the image through SRC_IN, and the same circle is then stroked in the border color. The
 * result, or the untouched bitmap when there is no border, is wrapped in a circular
 * RoundedBitmapDrawable. A null resource clears the image.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget
import kotlin.math.min

/**
 * borderColor is a color resource id, resolved through ContextCompat at draw time. borderWidth is
 * in bitmap pixels.
 */
class CircleImageTarget(val imageView: ImageView, val borderWidth: Float, val borderColor: Int):
    BitmapImageViewTarget(imageView) {

    public override fun setResource(resource: Bitmap?) {
        imageView.apply {
            setImageDrawable(
                resource?.let {
                    var circleBitmap = it
                    if (borderWidth > 0f) {
                        val color = ContextCompat.getColor(context, borderColor)
                        // The bitmap grows by the border on both sides. A borderWidth of 4.5 adds
                        // 9 pixels per dimension, so a 100x80 image yields a 109x89 bitmap.
                        val borderSpaced = (borderWidth * 2).toInt()
                        val dW = it.width / 2
                        val dH = it.height / 2
                        // The radius uses the shorter half side, so a 100x80 image gets radius 40
                        // and is cut to a circle inside its narrower dimension.
                        val radius = min(dW, dH).toFloat()
                        circleBitmap = Bitmap.createBitmap(it.width + borderSpaced, it.height + borderSpaced, Bitmap.Config.ARGB_8888)

                        // The centre shifts by borderWidth because the image is drawn offset by
                        // that amount. For a 100x80 image with border 4.5, the centre is (54.5,
                        // 44.5).
                        val centerX = dW + borderWidth
                        val centerY = dH + borderWidth

                        val paint = Paint()
                        with(Canvas(circleBitmap)) {
                            drawARGB(0x0, 0x0, 0x0, 0x0)

                            paint.isAntiAlias = true
                            paint.style = Paint.Style.FILL
                            drawCircle(centerX, centerY, radius, paint)

                            // SRC_IN keeps image pixels only where the filled circle was drawn,
                            // cropping the bitmap to the circle.
                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            drawBitmap(it, borderWidth, borderWidth, paint)

                            // The xfermode is cleared so the border stroke draws normally over the
                            // image instead of being masked.
                            paint.xfermode = null
                            paint.style = Paint.Style.STROKE
                            paint.color = color
                            paint.strokeWidth = borderWidth
                            drawCircle(centerX, centerY, radius, paint)
                        }

                    }

                    // Without a border, the raw bitmap is used here and the circular drawable
                    // alone makes it round.
                    val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, circleBitmap)
                    // Make the drawable circular
                    drawable.apply {
                        isCircular = true
                    }
                }
            )
        }
    }
}
