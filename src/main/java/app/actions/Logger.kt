/*
 * Logs values, tagged values, errors and HTTP records; readLogFile may return null and
 * deleteLogFile reports success as a Boolean.
 */
package app.actions

import com.welteza.app.model.FileBundle
import http.logging.HttpData

interface Logger {

    fun logValue(value: Any?)

    suspend fun readLogFile(): FileBundle?

    suspend fun deleteLogFile(): Boolean

    fun logEvent(httpRecord: HttpData)

    fun logError(message: String, error: Throwable)

    fun logWithTag(value: Any?, tag: String)
}
