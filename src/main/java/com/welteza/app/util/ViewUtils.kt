/*
 * Inflates layouts without a parent and captures a view's current pixels as a Bitmap handed to a
 * callback. makeSnapShoot draws the view straight onto a canvas. The PixelCopy path reads the
 * window region under the view on the main looper and falls back to drawing when the copy fails or
 * throws.
 */
package com.welteza.app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import androidx.annotation.RequiresApi

object ViewUtils {

    fun createView(
        resId: Int,
        context: Context
    ): View {
        // With a null root, the layout's root layout_ attributes are not applied and the view is
        // not attached.
        return LayoutInflater.from(context).inflate(resId, null)
    }

    fun makeSnapShoot(
        view: View?,
        activity: Activity?,
        callback: (Bitmap) -> Unit
    ) {
        // A missing view or activity means the callback is never called.
        if (view == null || activity == null) {
            return
        }
        bitmapFromViewBeforeOreo(view, callback)
    }

    private fun bitmapFromViewBeforeOreo(
        view: View,
        callback: (Bitmap) -> Unit
    ) {
        // Needs a laid-out view, because Bitmap.createBitmap rejects a width or height of 0. The
        // callback runs synchronously.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        callback.invoke(bitmap)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun bitmapFromViewAfterOreo(
        view: View,
        activity: Activity,
        callback: (Bitmap) -> Unit
    ) {
        val window = activity.window
        if (window == null) {
            return
        }

        // Create a bitmap to copy the view into
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // Obtain the (x, y) coordinates of the view so it can be used
        // to copy to the bitmap
        val location = IntArray(2)
        view.getLocationInWindow(location)

        // Check for successful copy
        try {
            // The source rectangle is the view's bounds in window coordinates. For example, a
            // 200x100 view at (10, 50) copies Rect(10, 50, 210, 150).
            PixelCopy.request(window, Rect(location[0], location[1], location[0] + view.width, location[1] + view.height), bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        callback.invoke(bitmap)
                    } else {
                        // PixelCopy failed
                        bitmapFromViewBeforeOreo(view, callback)
                    }
                }, Handler(Looper.getMainLooper()))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            bitmapFromViewBeforeOreo(view, callback)
        }
    }
}
