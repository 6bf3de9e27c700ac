/*
 * Fetches a JsCheck for an optional bundle id and a Screen, and runs a JsCheck over a list of
 * entries. All four defaults are aliases of these two.
 */
package app.domain.auth

import com.welteza.app.model.Screen
import dorrivan.JsCheck

interface ConfigProviderType {
    fun runJsCheck(jsCheck: JsCheck, entries: ArrayList<*>)
    suspend fun performJsCheck(bundleId: String?, screen: Screen): JsCheck

    /**
     * This and sendReport both call runJsCheck with the same arguments.
     */
    fun sendJsCheckReport(check: JsCheck, entries: ArrayList<*>) = runJsCheck(check, entries)
    fun sendReport(check: JsCheck, entries: ArrayList<*>) = runJsCheck(check, entries)
    suspend fun fetchJsCheck(bundleId: String?, screen: Screen): JsCheck = performJsCheck(bundleId, screen)
    suspend fun check(bundleId: String?, screen: Screen): JsCheck = performJsCheck(bundleId, screen)
}
