/*
 * Holds the set of match ids for which a QR code is available, with equality and hash going by
 * that set alone. Unlike its neighbours, it is not Serializable.
 */
package com.welteza.app.remote.model

class BetsHistorySettings(
    val qrCodeAvailableForMatchIds: Set<Long>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetsHistorySettings) return false
        if (qrCodeAvailableForMatchIds != other.qrCodeAvailableForMatchIds) return false
        return true
    }

    override fun hashCode(): Int {
        return qrCodeAvailableForMatchIds.hashCode()
    }

    override fun toString(): String {
        return "BetsHistorySettings(qrCodeAvailableForMatchIds=$qrCodeAvailableForMatchIds)"
    }
}
