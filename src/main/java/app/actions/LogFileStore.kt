/*
 * Takes log messages, returns a nullable FileBundle when read, and can be cleared.
 */
package app.actions

import com.welteza.app.model.FileBundle

interface LogFileStore {

    fun log(message: String)

    suspend fun readFileBundle(): FileBundle?

    fun clear()
}
