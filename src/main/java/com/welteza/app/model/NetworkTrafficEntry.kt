/*
 * Rows of a network traffic listing: a request header with an outcome status, label-value rows,
 * two-line rows and separators. The temp-file writer branches over these four row kinds and
 * renders each one differently.
 */
package com.welteza.app.model

sealed class NetworkTrafficEntry {
    data class Header(
        val url: String,
        val code: Int?,
        val time: Long?,
        val method: String,
        val status: Status,
        val message: String?,
    ) : NetworkTrafficEntry()

    data class OneLine(
        val label: String,
        val value: String,
    ) : NetworkTrafficEntry()

    data class TwoLines(
        val line1: String,
        val line2: String,
    ) : NetworkTrafficEntry()

    data class Separator(val value: String) : NetworkTrafficEntry()

    enum class Status {
        SUCCESS,
        FAILURE,
        UNKNOWN,
    }
}
