/*
 * Declares storing and reading the last screen, which may be null.
 */
package app.contracts

import app.config.JsonRemoteConfigProvider

interface LastScreenStore {
    fun getLastScreen(): JsonRemoteConfigProvider?
    fun setLastScreen(screen: JsonRemoteConfigProvider)
}
