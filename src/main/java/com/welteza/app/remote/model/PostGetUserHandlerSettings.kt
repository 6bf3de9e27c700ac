/*
 * Holds a pair of version bounds and four on/off flags for transaction and bonus handling. Within
 * this class the two bounds have no accessor and are read only by equals, hashCode and toString,
 * while the flags are public and read directly.
 */
package com.welteza.app.remote.model

class PostGetUserHandlerSettings(
    private val sinceVersion: Int,
    private val upToVersion: Int,
    val transactionsHandlingEnabled: Boolean,
    val transactionsShowByLevel: Boolean,
    val bonusHandlingEnabled: Boolean,
    val bonusShowByLevel: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostGetUserHandlerSettings) return false

        // Ints and Booleans compare by value, and the first differing field ends the check,
        // including either version bound.
        if (sinceVersion != other.sinceVersion) return false
        if (upToVersion != other.upToVersion) return false
        if (transactionsHandlingEnabled != other.transactionsHandlingEnabled) return false
        if (transactionsShowByLevel != other.transactionsShowByLevel) return false
        if (bonusHandlingEnabled != other.bonusHandlingEnabled) return false
        if (bonusShowByLevel != other.bonusShowByLevel) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw sinceVersion and folds each later field in with 31. Boolean.hashCode
        // gives 1231 for true and 1237 for false, so flipping a single flag changes the result.
        var result = sinceVersion
        result = 31 * result + upToVersion
        result = 31 * result + transactionsHandlingEnabled.hashCode()
        result = 31 * result + transactionsShowByLevel.hashCode()
        result = 31 * result + bonusHandlingEnabled.hashCode()
        result = 31 * result + bonusShowByLevel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostGetUserHandlerSettings(sinceVersion=$sinceVersion, upToVersion=$upToVersion, transactionsHandlingEnabled=$transactionsHandlingEnabled, transactionsShowByLevel=$transactionsShowByLevel, bonusHandlingEnabled=$bonusHandlingEnabled, bonusShowByLevel=$bonusShowByLevel)"
    }
}
