package app.api2

/**
 * Only loadAccount takes no argument, and all three calls return Unit.
 */
interface RemoteAccount {
    suspend fun updateAccount(value: String)
    suspend fun loadAccount()
    suspend fun validateAccount(value: String)
}
