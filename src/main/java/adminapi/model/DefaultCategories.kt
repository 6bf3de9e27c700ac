/*
 * Supplies shared empty category info and tags, both with timestamp zero and no entries.
 */
package adminapi.model

object DefaultCategories {
  val emptyCategoriesInfo = CategoriesInfo(data = emptySet(), timestamp = 0)
  val emptyCategoriesTags = CategoriesTags(data = emptyList(), timestamp = 0)
}
