/*
 * Serializable wrapper around one Message. Equality, hash and string form all delegate to that
 * message, so two bundles are equal exactly when their messages are.
 */
package com.welteza.app.model

import app.drive.Message
import java.io.Serializable

class NotificationReadBundle(val message: Message) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationReadBundle) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "NotificationReadBundle(message=$message)"
    }
}
