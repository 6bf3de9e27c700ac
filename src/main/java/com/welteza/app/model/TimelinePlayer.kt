/*
 * Serializable player in a timeline entry, whose optional role is parsed from a server key.
 */
package com.welteza.app.model

import java.io.Serializable

data class TimelinePlayer(
    val id: String,
    val name: String,
    val type: Type?,
) : Serializable {

    enum class Type(val serverKey: String) {
        SCORER("scorer"),
        SUBSTITUTED_IN("substituted_in"),
        SUBSTITUTED_OUT("substituted_out"),
        ;

        companion object {
            fun valueOfServerKey(serverKey: String?): Type? {
                // Matching ignores case, so null or unknown keys give null rather than throwing.
                return Type.values().find { it.serverKey.equals(serverKey, ignoreCase = true) }
            }
        }

    }
}
