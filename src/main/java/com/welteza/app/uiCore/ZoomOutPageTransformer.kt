/*
 * Shrinks and fades ViewPager2 pages as they move from the center, hides pages more than one page
 * away, and shifts neighbours toward the center by one and a half times their end margin.
 */
package com.welteza.app.uiCore

import android.view.View
import android.view.ViewGroup

import androidx.core.view.MarginLayoutParamsCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 1) { // [-1,1]
            // Beyond 0.9 the distance folds back, so scale returns to 1 at ±1: position 0.95 gives
            // unitPosition 0.05 and scale 0.95.
            val unitPosition = if (kotlin.math.abs(position) > POSITION) {
                1 - kotlin.math.abs(position)
            } else {
                kotlin.math.abs(position)
            }

            // scaleFactor drives only alpha; position 0.05 gives 0.95 and alpha 0.75.
            val scaleFactor = max(MIN_SCALE, 1 - kotlin.math.abs(position))
            val unitScale = max(MIN_SCALE, 1 - kotlin.math.abs(unitPosition))

            view.scaleX = unitScale
            view.scaleY = unitScale

            val margin = view.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } else {
                    0
                }
            }
            // With a 20 px end margin, a page at position 1 moves 30 px left.
            view.translationX = -position * (margin + margin / 2)

            // Fade the page relative to its distance from the center.
            view.alpha = (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA) + MIN_ALPHA
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }

    companion object {
        private const val POSITION = 0.9F
        private const val MIN_SCALE = 0.9f
        private const val MIN_ALPHA = 0.5f
    }
}
