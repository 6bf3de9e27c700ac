/*
 * Carries a session string and optional quick-login details (name, login and device token), with
 * value equality written out by hand over all fields.
 */
package com.welteza.app.model

import java.io.Serializable

class UserBackwardSupportData(
    val session: String,
    private val forQuickLogin: ForQuickLogin?
) : Serializable {

    /**
     * The field is private, so callers read it through this getter, which may return null.
     */
    fun getForQuickLogin() = forQuickLogin

    /**
     * The private name still takes part in equals, hashCode and toString.
     */
    class ForQuickLogin(private val name: String, val login: String, val deviceToken: String) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ForQuickLogin) return false

            if (name != other.name) return false
            if (login != other.login) return false
            if (deviceToken != other.deviceToken) return false

            return true
        }

        /**
         * Fields are folded with factor 31 in the order equals checks them, so equal instances
         * give equal hashes.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + login.hashCode()
            result = 31 * result + deviceToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "ForQuickLogin(name=$name, login=$login, deviceToken=$deviceToken)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBackwardSupportData) return false

        if (session != other.session) return false
        // Nested data is compared with its own equals, and two nulls count as equal.
        if (forQuickLogin != other.forQuickLogin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = session.hashCode()
        // A null forQuickLogin adds 0.
        result = 31 * result + (forQuickLogin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserBackwardSupportData(session=$session, forQuickLogin=$forQuickLogin)"
    }
}
