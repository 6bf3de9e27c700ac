/*
 * Holds one chat thread: its id, whether it is active, and its events in list order. Each event
 * wraps an LCMessageType together with its identifiers, creation time and sender. Equality and
 * hashing are by value over every field. Comparing two threads therefore compares their event
 * lists element by element, which in turn compares the wrapped message types.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

class LCPayloadsThread(
    val id: String,
    val active: Boolean,
    val events: List<Event>
) : Serializable {
    override fun toString(): String {
        return "LCPayloadsThread(id=$id, active=$active, events=$events)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LCPayloadsThread) return false
        if (id != other.id) return false
        if (active != other.active) return false
        // List equality is ordered, so the same events in a different order make two threads
        // unequal.
        if (events != other.events) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + events.hashCode()
        return result
    }

    /**
     * One entry of a thread. createdAt is kept as a string, so it is compared as text rather than
     * as a time.
     */
    class Event(
        val localId: String,
        val serverId: String,
        val createdAt: String,
        val type: LCMessageType,
        val user: LCUser?,
        val isWelcomeMessage: Boolean,
    ) : Serializable {

        override fun toString(): String {
            return "Event(" +
                "localId=$localId, " +
                "serverId=$serverId, " +
                "createdAt=$createdAt, " +
                "type=$type, " +
                "user=$user, " +
                "isWelcomeMessage=$isWelcomeMessage" +
            ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event) return false
            if (localId != other.localId) return false
            if (serverId != other.serverId) return false
            if (createdAt != other.createdAt) return false
            if (type != other.type) return false
            if (user != other.user) return false
            if (isWelcomeMessage != other.isWelcomeMessage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = localId.hashCode()
            result = 31 * result + serverId.hashCode()
            result = 31 * result + createdAt.hashCode()
            result = 31 * result + type.hashCode()
            // A null user hashes as 0, which matches equals treating two null users as equal.
            result = 31 * result + (user?.hashCode() ?: 0)
            result = 31 * result + isWelcomeMessage.hashCode()
            return result
        }
    }
}
