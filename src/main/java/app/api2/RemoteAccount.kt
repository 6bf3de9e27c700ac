package app.api2

import app.drive.Sba
import app.drive.SbaLevel

/**
 * The bonus club of an account: its levels (for a given session, or for the signed-in user) and
 * its standing.
 */
interface RemoteAccount {
    suspend fun updateAccount(value: String): List<SbaLevel>
    suspend fun loadAccount(): List<SbaLevel>
    suspend fun validateAccount(value: String): Sba
}
