package com.welteza.app.uiCore

import android.view.View

import androidx.viewpager2.widget.ViewPager2

//The size of the page visible on the left/right side
class FixPageTransformer(
    private val nextItemVisible: Float,
    private val currentItemHorizontalMargin: Float
) : ViewPager2.PageTransformer {

    /**
     * Neighbours shift toward center by (nextItemVisible + margin) × position; at 1 the next page
     * moves left by that sum. Farther pages are hidden.
     */
    override fun transformPage(view: View, position: Float) {
        if (position < -1) { // [-Infinity,-1)
            view.alpha = 0f
        } else if (position <= 1) {// [-1,1]
            //  1f --------------0f-------------- -1f
            view.alpha = 1f
            view.translationX =
                -(nextItemVisible + currentItemHorizontalMargin) * position
        } else { // (1,+Infinity]
            view.alpha = 0f
        }
    }
}
