/*
 * Resizes a bitmap with filtering, returning the same instance when either requested dimension is
 * non-positive or already matches.
 */
package app.common.util

import android.graphics.Bitmap

fun Bitmap.scaleBitmap(width: Int, height: Int): Bitmap {
    return if (width <= 0) this
    else if (height <= 0) this
    else if (this.width == width && this.height == height) {
        this
    } else {
        Bitmap.createScaledBitmap(this, width, height, true)
    }
}
