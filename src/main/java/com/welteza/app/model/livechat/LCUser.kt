package com.welteza.app.model.livechat

import java.io.Serializable

/**
 * A chat participant: the customer (this app's user) or an agent.
 */
data class LCUser(
    val id: String,
    val name: String,
    val type: Type,
) : Serializable {

    enum class Type {
        AGENT, CUSTOMER;

        companion object {
            /** The socket names users "customer" or "agent"; anything else counts as an agent. */
            fun fromString(value: String?): Type =
                if (value.equals("customer", ignoreCase = true)) CUSTOMER else AGENT
        }
    }
}
