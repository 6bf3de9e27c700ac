/*
 * Maps server keys to auth conditions case-insensitively; unknown or null keys give null, not ALL.
 */
package com.welteza.app.model

enum class AuthTypeCondition(val serverKey: String) {

    ALL("all"),
    AUTH("auth"),
    NOT_AUTH("not_auth");

    companion object {

        val default = ALL

        fun byServerKey(name: String?): AuthTypeCondition? =
            values().find { it.serverKey.equals(name, ignoreCase = true) }
    }
}
