/*
 * Holds the sign-in method, login and phone of the most recent login as a Serializable value.
 * Equality and hash cover all three fields, so two records with the same data compare equal. Type
 * maps each method to an integer key.
 */
package com.welteza.app.model

import java.io.Serializable

class LastLogin(
    val type: Type,
    val login: String,
    val phone: String,
) : Serializable {

    enum class Type(val key: Int) {

        WITH_SMS(34),
        WITH_PASSWORD(35);

        companion object {
            val default = WITH_SMS

            /**
             * Returns null when no constant has the key: fromKey(35) gives WITH_PASSWORD, but
             * fromKey(36) gives null.
             */
            fun fromKey(key: Int): Type? {
                return values().firstOrNull { it.key == key }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastLogin) return false
        if (type != other.type) return false
        if (login != other.login) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "LastLogin(type=$type, login=$login, phone=$phone)"
    }
}
