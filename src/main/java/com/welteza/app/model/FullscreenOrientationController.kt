/*
 * Keeps fullscreen orientation in step with the device sensor and the system auto-rotate setting.
 * onCreate stores the view and activity and builds the sensor listener, so it must run before
 * applyFullscreen, or no listener is enabled. In fullscreen the listener maps each angle to a
 * ScreenOrientation. When the mapped orientation changes, it waits 500 ms, then either unlocks the
 * orientation or applies the fullscreen orientation again.
 */
package com.welteza.app.model

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.util.applyFullscreenOrientation

class FullscreenOrientationController {

    private val logger = KoinHelper.logger

    private var activity: FragmentActivity? = null
    private var view: View? = null
    private var orientationEventListener: OrientationEventListener? = null
    private var lastSensorScreenOrientation: ScreenOrientation? = null

    private fun checkNewSensorOrientation() {
        val currentActivity = activity
        // The setting is 1 when auto-rotate is on; a missing setting counts as off.
        val isSensorModeFullscreenEnabled = currentActivity != null &&
            Settings.System.getInt(currentActivity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        if (isSensorModeFullscreenEnabled) {
            // Writes only when the value differs.
            if (activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        } else {
            activity.applyFullscreenOrientation()
        }
    }

    private fun startObserveScreenOrientation() {
        orientationEventListener?.enable()
    }

    private fun stopObserveScreenOrientation() {
        orientationEventListener?.disable()
    }

    fun applyFullscreen(isFullscreen: Boolean) {
        if (isFullscreen) {
            activity.applyFullscreenOrientation()
            startObserveScreenOrientation()
        } else {
            stopObserveScreenOrientation()
            // Clearing it means the first reading after fullscreen is entered again counts as the
            // baseline and triggers no check.
            lastSensorScreenOrientation = null
        }
    }

    fun onCreate(view: View, activity: FragmentActivity) {
        this.view = view
        this.activity = activity

        orientationEventListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // The previous orientation is passed to getByAngle along with the new angle.
                val sensorScreenOrientation: ScreenOrientation? = lastSensorScreenOrientation
                val newSensorScreenOrientation = ScreenOrientation.getByAngle(
                    angle = orientation,
                    curScreenOrientation = sensorScreenOrientation
                )
                if (newSensorScreenOrientation != sensorScreenOrientation) {
                    lastSensorScreenOrientation = newSensorScreenOrientation
                    // A change away from null is only the first reading, so it is recorded without
                    // a check.
                    if (sensorScreenOrientation != null) {
                        // The delay lets the reading settle; the callback reads activity at run
                        // time, not when it is posted.
                        view.postDelayed({
                            checkNewSensorOrientation()
                        }, 500L)
                    }
                }
            }
        }
    }

    fun onDestroy() {
        view = null
        activity = null
        // Stops the listener before its reference is dropped.
        stopObserveScreenOrientation()
        orientationEventListener = null
    }

    companion object
}
