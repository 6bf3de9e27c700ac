/*
 * Base for list items that hold an id and nested items.
 */
package app.main.items

import adapter.BaseItem
import adapter.ListItem
import androidx.viewbinding.ViewBinding

abstract class ItemGroup<VB : ViewBinding> : BaseItem<VB>() {
    abstract val id: String
    abstract val items: List<ListItem>
}
