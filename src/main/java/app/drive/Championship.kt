/*
 * Java-serializable championship record with an id, name, comment and a nullable match count.
 */
package app.drive

import java.io.Serializable

data class Championship(
    val id: Long,
    val name: String,
    val comment: String,
    val matchesCount: Int?,
) : Serializable
