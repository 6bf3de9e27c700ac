package app.api2

interface RemoteCommands {
    suspend fun sendCommand(command: String)
    /**
     * Every argument must be non-null except patronymic. The images are the two sides of the
     * identity card, Base64-encoded. The call returns Unit.
     */
    suspend fun submitRequest(
        iin: String,
        name: String,
        surname: String,
        patronymic: String?,
        birthDate: String,
        image1Base64: String,
        image2Base64: String
    )
}
