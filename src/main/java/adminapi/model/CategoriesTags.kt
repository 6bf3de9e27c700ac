/*
 * Wraps category tags with a timestamp; unlike CategoriesInfo, the list keeps order and
 * duplicates.
 */
package adminapi.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class CategoriesTags(val data: List<CategoryTag>, val timestamp: Long): Serializable
