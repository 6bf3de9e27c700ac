package com.work.api_v1

/**
 * These are read-only properties, but an implementation may compute them again on every read.
 */
interface NetworkProvider {
    val session: String
    val languageId: Int
    val timeShift: Int
    val secret: String
    val platform: String
}
