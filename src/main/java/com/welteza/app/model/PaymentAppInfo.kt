/*
 * Value object describing a payment app by host, optional priority and optional package name, with
 * equality and hashing written out by hand.
 */
package com.welteza.app.model

import java.io.Serializable

class PaymentAppInfo(
    val host: String,
    val priority: Int?,
    val packageName: String?,
) : Serializable {

    /**
     * All three fields must match, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAppInfo) return false

        if (host != other.host) return false
        if (priority != other.priority) return false
        if (packageName != other.packageName) return false

        return true
    }

    /**
     * Null fields add 0. With hash h for host and both others null, the result is 31 * (31 * h) =
     * 961h, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentAppInfo(host=$host, priority=$priority, packageName=$packageName)"
    }

}
