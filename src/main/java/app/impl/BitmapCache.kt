/*
 * One process-wide map of drawables by string key, shared by every caller.
 */
package app.impl

import android.graphics.drawable.BitmapDrawable
import java.util.HashMap

object BitmapCache {

    val bitmaps = HashMap<String, BitmapDrawable>()
}
