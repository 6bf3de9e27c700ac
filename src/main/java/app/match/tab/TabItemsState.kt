/*
 * Holds the two lists a match tab shows, its tags and its items.
 */
package app.match.tab

import adapter.ListItem
class TabItemsState(val tags: List<ListItem>, val items: List<ListItem>)
