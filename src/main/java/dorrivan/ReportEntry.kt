/*
 * Serializable record pairing a url with a Long timestamp.
 */
package dorrivan

import java.io.Serializable

data class ReportEntry(
    val url: String,
    val timestamp: Long
): Serializable
