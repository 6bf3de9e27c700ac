/*
 * Pairs a category id with a nullable map of string descriptions.
 */
package adminapi.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class CategoryInfo(val id: Int, val description: Map<String, String>?): Serializable
