package app.main.items

import adapter.BaseItem
import adapter.ListItem
import androidx.viewbinding.ViewBinding as a_2

/**
 * A row that holds its own nested items under one id.
 */
abstract class ItemGroup<VB : a_2> : BaseItem<VB>() {
    abstract val id: String
    abstract val items: List<ListItem>
}
