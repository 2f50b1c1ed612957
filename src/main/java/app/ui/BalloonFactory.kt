package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.evvatec.android.jarvis.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec

/** A tooltip builder in the app's look, dismissed with its owner's lifecycle; callers set text, arrow and timing. */
fun createBuilder(context: Context, owner: LifecycleOwner): Balloon.Builder =
    Balloon.Builder(context)
        .setLifecycleOwner(owner)
        .setWidth(BalloonSizeSpec.WRAP)
        .setHeight(BalloonSizeSpec.WRAP)
        .setPadding(8)
        .setCornerRadius(8f)
        .setArrowSize(10)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setBackgroundColorResource(R.color.cblue_001)
        .setTextColorResource(R.color.white_001)
        .setDismissWhenClicked(true)
