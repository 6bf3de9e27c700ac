package app.domain.auth

interface SessionCleaner {

    suspend fun removeDevice(deviceId: String)

    /**
     * Takes no device id, unlike removeDevice, which targets a single device.
     */
    suspend fun clearAll()
}
