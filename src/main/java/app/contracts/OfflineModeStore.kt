/*
 * Declares an offline-mode switch and a session status of type BetaTestStatus, which may be null
 * when read.
 */
package app.contracts

import adminapi.model.BetaTestStatus

interface OfflineModeStore {
    fun setOfflineMode(isOfflineMode: Boolean)
    fun isOfflineMode(): Boolean
    fun setSessionInfo(betaTestStatus: BetaTestStatus)
    fun getSessionInfo(): BetaTestStatus?
}
