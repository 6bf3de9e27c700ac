/*
 * Models the bet kind as a single, an express with a bet count, or a system of k out of n, all
 * serializable.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class BetType : Serializable {
    object Ordinar : BetType(), Serializable

    data class Express(
        val betCount: Int
    ) : BetType(), Serializable

    data class System(
        /**
         * Кол-во из n
         */
        val k: Int,
        /**
         * Общее количество
         */
        val n: Int
    ) : BetType(), Serializable
}
