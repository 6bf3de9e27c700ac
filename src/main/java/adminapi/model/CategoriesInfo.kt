/*
 * Wraps category entries with a timestamp; as a set, entries that are equal by value collapse into
 * one.
 */
package adminapi.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class CategoriesInfo(val data: Set<CategoryInfo>, val timestamp: Long): Serializable
