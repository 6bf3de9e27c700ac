/*
 * Immutable sport record with an id, a name and a nullable match count.
 */
package app.drive

import java.io.Serializable

data class Sport(
    val id: Int,
    val name: String,
    val matchCount: Int?
) : Serializable
