/*
 * Holds a category's local id, its name and a separate server id.
 */
package app.drive

import java.io.Serializable

data class Category(
    val id: Int,
    val name: String,
    val serverId: Int
) : Serializable
