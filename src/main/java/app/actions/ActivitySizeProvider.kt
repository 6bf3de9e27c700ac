/*
 * Reports current, minimum, maximum and target sizes as integer width-height pairs; measure
 * accepts an Activity.
 */
package app.actions

import android.app.Activity

interface ActivitySizeProvider {

    fun getCurrentSize(): Size

    fun measure(activity: Activity)

    fun getMinSize(): Size

    fun getMaxSize(): Size

    fun getTargetSize(): Size

    data class Size(val width: Int, val height: Int)
}
