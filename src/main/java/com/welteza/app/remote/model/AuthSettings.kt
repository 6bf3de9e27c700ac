/*
 * Remote auth settings that choose between classic and Compose screens. format passes the caller's
 * ACCheckParams to the Compose conditions and yields COMPOSE when they pass, CLASSIC otherwise, so
 * classicSettings never takes part in the choice. Every class here is Serializable and overrides
 * equals, hashCode and toString by hand over all its constructor properties, which gives value
 * equality like a data class.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

class AuthSettings(
    val classicSettings: ClassicSettings,
    /**
     * Compose screens would be used, if the conditions are ok.
     * Otherwise - [classicSettings]
     */
    val composeSettings: ComposeSettings,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthSettings) return false
        if (classicSettings != other.classicSettings) return false
        if (composeSettings != other.composeSettings) return false
        return true
    }

    /**
     * The result depends only on composeSettings.conditions and the params, and isRecoveryEnabled
     * plays no part: if check returns true the format is COMPOSE, if it returns false it is
     * CLASSIC.
     */
    fun format(params: ACCheckParams): Format {
        return if (composeSettings.conditions.check(params)) Format.COMPOSE else Format.CLASSIC
    }

    /**
     * Combines both property hashes with the multiplier 31 so that objects equal by equals get
     * equal hashes. Add any new property here and in equals together.
     */
    override fun hashCode(): Int {
        var result = classicSettings.hashCode()
        result = 31 * result + composeSettings.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthSettings(classicSettings=$classicSettings, composeSettings=$composeSettings)"
    }

    /**
     * Wraps one private Int, default 0, which nothing here reads beyond equality, hash and
     * toString. Two instances are equal exactly when their field values match.
     */
    class ClassicSettings(
        private val field: Int = 0
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClassicSettings) return false
            if (field != other.field) return false
            return true
        }

        override fun hashCode(): Int {
            // The Int itself is the hash, so a field of 7 hashes to 7.
            return field
        }

        override fun toString(): String {
            return "ClassicSettings(field=$field)"
        }

    }
    class ComposeSettings(
        val conditions: AvailabilityCondition,
        val isRecoveryEnabled: Boolean,
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComposeSettings) return false
            if (conditions != other.conditions) return false
            if (isRecoveryEnabled != other.isRecoveryEnabled) return false
            return true
        }

        override fun hashCode(): Int {
            var result = conditions.hashCode()
            result = 31 * result + isRecoveryEnabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "ComposeSettings(conditions=$conditions, isRecoveryEnabled=$isRecoveryEnabled)"
        }

    }

    enum class Format { CLASSIC, COMPOSE }
}
