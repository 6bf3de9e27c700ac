package sportitems

import adapter.ListItem

/**
 * The all-sports filter row that heads the sports list; while the list loads it is a loading row
 * like the ones below it.
 */
object AllSportsFilter {
    val item: ListItem = SportFilterItem(drawableId = 0)
}
