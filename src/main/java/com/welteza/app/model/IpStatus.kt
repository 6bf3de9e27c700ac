/*
 * Tracks an IP lookup: not started, running, or finished with an address.
 */
package com.welteza.app.model

sealed class IpStatus {
    object NotCalculated : IpStatus()
    object Calculating : IpStatus()
    class Calculated(val ip: String) : IpStatus()
}
