package app.banners

import app.drive.Sport
import adapter.ListItem
import app.match.list.ConfigureSportItem
import app.match.list.SportItem
import app.match.list.SportLoadItemDelegate
import app.match.list2.MenuItemsSource

class SportItemsMapper : MenuItemsSource {

  private val placeholder: List<ListItem> = listOf(SportLoadItemDelegate)

  /**
   * Marks the sport whose id equals sportId; if none match, none is active. ConfigureSportItem
   * is always last, even for an empty list.
   */
  override fun buildItems(sportId: Int, sports: List<Sport>): ArrayList<ListItem> {
    val list = arrayListOf<ListItem>()
    sports.forEach {
      val isActive = it.id == sportId
      list.add(SportItem(it, isActive))
    }
    list.add(ConfigureSportItem)
    return list
  }

  /**
   * Single-element loading placeholder shared across calls.
   */
  override fun getItems(): List<ListItem> = placeholder
}
