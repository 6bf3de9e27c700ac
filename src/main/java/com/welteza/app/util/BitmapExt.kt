/*
 * Scales a bitmap with filtering, returning the receiver unchanged when either target dimension is
 * zero or negative.
 */
package com.welteza.app.util

import android.graphics.Bitmap

fun Bitmap.scaleTo(newWidth: Int, newHeight: Int): Bitmap {
    if (newWidth <= 0) {
        return this
    }
    if (newHeight <= 0) {
        return this
    }

    return Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
}
