/*
 * Sizes a 16:9 video area whose width is the screen's shorter side. Implementations supply their
 * own height, and calculateDefault is the shared computation.
 */
package com.welteza.app.ui.common.other

import android.content.Context
import android.graphics.Point

import com.welteza.app.util.getWidthAndHeight

import kotlin.math.roundToInt

interface VideoSizeHelper {
    fun calculateHeight(context: Context): Int

    companion object {
        private const val ratio = 9 / 16.0

        fun calculateDefault(context: Context): Point {
            val sizeXY = context.getWidthAndHeight()
            val width: Int
            val height: Int
            // Both branches take the shorter side as width: on a 1920x1080 landscape screen, width
            // becomes 1080 and height rounds 607.5 up to 608.
            if (sizeXY.x > sizeXY.y) {
                width = sizeXY.y
                height = (width * ratio).roundToInt()
            } else {
                width = sizeXY.x
                height = (width * ratio).roundToInt()
            }
            return Point(width, height)
        }
    }

}
