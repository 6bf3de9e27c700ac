/*
 * Holds one outgoing transaction as a serializable value, with flags for whether it can be
 * cancelled or confirmed.
 */
package com.welteza.app.model

import java.io.Serializable

data class OutTransaction(
    override val internalId: String,
    val uid: String,
    val type: String,
    val refId: String,
    val status: String,
    override val name: String,
    override val date: Long,
    override val amount: String,
    val canCancel: Boolean,
    val canConfirm: Boolean
) : Transaction, Serializable {

    /**
     * The external id is uid, kept apart from internalId.
     */
    override fun externalId(): String = uid
}
