/*
 * Lambda wrappers for ViewPager2 page callbacks, plus removal of the over-scroll glow.
 */
package com.welteza.app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.onPageSelected(listener: (position: Int) -> Unit) {
    // Each call registers a new callback that is never unregistered.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            listener(position)
        }
    })
}

fun ViewPager2.onPageScrolled(listener: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            listener(position, positionOffset, positionOffsetPixels)
        }
    })
}

fun ViewPager2?.clearOverScrollMode() {
    val viewPager2 = this ?: return
    // ViewPager2 keeps its pages in an internal RecyclerView as child 0; if that child is not a
    // RecyclerView, nothing changes.
    val recyclerView = viewPager2.getChildAt(0) as? RecyclerView ?: return

    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
}
