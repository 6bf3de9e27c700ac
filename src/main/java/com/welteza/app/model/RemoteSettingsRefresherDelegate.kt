/*
 * Hook called last, after a remote settings refresh succeeds.
 */
package com.welteza.app.model

interface RemoteSettingsRefresherDelegate {
    suspend fun refresh()
}
