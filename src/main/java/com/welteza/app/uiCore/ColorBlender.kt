/*
 * Animates a color change over a fixed duration, sending each blended color to a listener and
 * signalling when the blend finishes. Each start cancels the previously kept animator, so only the
 * latest blend drives the listener.
 */
package com.welteza.app.uiCore

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import androidx.annotation.ColorInt

class ColorBlender(private val colorListener: ColorListener, private val duration: Long) {

	private var currentAnim: Animator? = null

	fun startBlendColors(@ColorInt oldColor: Int, @ColorInt newColor: Int) {
		currentAnim?.cancel()

		// Equal colors are delivered once without animating, and endBlendColors is not called in
		// this case.
		if (oldColor == newColor) {
			colorListener.newColor(newColor)
			return
		}

		val anim = ValueAnimator.ofFloat(0f, 1f)
		anim.addUpdateListener { animation: ValueAnimator ->
			val ratio = animation.animatedFraction
			val color = blendColors(oldColor, newColor, ratio)
			colorListener.newColor(color)
			// A blend cancelled before its final frame never reaches this call.
			if (ratio == 1f) colorListener.endBlendColors()
		}

		anim.duration = duration
		anim.start()

		currentAnim = anim
	}

	fun stopBlendColors() {
		currentAnim?.cancel()
	}

    private fun blendColors(@ColorInt color1: Int, @ColorInt color2: Int, ratio: Float): Int {
		val inverseRatio = 1f - ratio
		// Linear per-channel mix that ignores alpha, so the result is opaque; red 200 to 100 at
		// ratio 0.25 gives 175.
		val r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio
		val g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio
		val b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio
		return Color.rgb(r.toInt(), g.toInt(), b.toInt())
	}

	interface ColorListener {
        fun newColor(@ColorInt color: Int)
		fun endBlendColors()
	}

}
