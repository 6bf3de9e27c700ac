/*
 * Closed set of update strategies; every variant but DefaultByApk carries a URL string.
 */
package com.welteza.app.model

sealed class UpdateStrategy {
    data object DefaultByApk : UpdateStrategy()
    data class DefaultByWeb(val url: String) : UpdateStrategy()
    data class SeeUpdate(val url: String) : UpdateStrategy()
    data class SeeAllUpdates(val url: String) : UpdateStrategy()
}
