/*
 * Links one sport id to a set of category ids, with a nullable map of names.
 */
package adminapi.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class CategoryTag(val name: Map<String, String>?, val sportId: Int, val categoryIdList: Set<Int>): Serializable
