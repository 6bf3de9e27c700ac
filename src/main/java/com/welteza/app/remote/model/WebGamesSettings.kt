/*
 * Serializable holder for a list of RemoteWebGameModel entries, with value equality over that
 * list.
 */
package com.welteza.app.remote.model

import java.io.Serializable

class WebGamesSettings(
    val remoteWebGameModels: List<RemoteWebGameModel>,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebGamesSettings) return false

        // List equality depends on order, so the same games in a different order are unequal.
        if (remoteWebGameModels != other.remoteWebGameModels) return false

        return true
    }

    override fun hashCode(): Int {
        return remoteWebGameModels.hashCode()
    }

    override fun toString(): String {
        return "WebGamesSettings(remoteWebGameModels=$remoteWebGameModels)"
    }
}
