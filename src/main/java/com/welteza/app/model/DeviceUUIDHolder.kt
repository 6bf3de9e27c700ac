/*
 * Computes the device UUID on the first read of deviceUUID and returns the cached value after
 * that.
 */
package com.welteza.app.model

import android.app.Application

class DeviceUUIDHolder(private val application: Application) {

    private var _deviceUUID: String? = null

    val deviceUUID: String
        get() {
            return _deviceUUID ?: DeviceUUIDGenerator.generateDeviceUUID(application).also { _deviceUUID = it }
        }
}
