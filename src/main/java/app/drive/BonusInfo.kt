/*
 * Links a bonus id to an optional PDF address and a required HTML address.
 */
package app.drive

import java.io.Serializable

data class BonusInfo(
        val id: Int,
        val pdfUrl: String?,
        val htmlUrl: String,
) : Serializable
