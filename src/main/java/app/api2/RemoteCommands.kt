package app.api2

interface RemoteCommands {
    suspend fun sendCommand(command: String)
    /**
     * Every argument must be non-null except extra. The call returns Unit.
     */
    suspend fun submitRequest(
        token: String,
        deviceId: String,
        sessionId: String,
        extra: String?,
        param: String,
        platform: String,
        hwId: String
    )
}
