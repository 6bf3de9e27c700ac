/*
 * Describes one bottom-menu row for a diffing list adapter: it holds the row's data, decides
 * identity and change, and builds its view. inflateBinding inflates the row layout and repacks its
 * views into a CardRowBinding, which createViewHolder then hands to MenuItemViewHolder. Identity
 * rests only on menuItem.key, while content sameness uses value equality over all seven fields.
 */
package app.bottommenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import databinding.ItemBtmMenuBinding
import app.binding.CardRowBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.menu.adapter.MenuItemViewHolder

class BtmMenuItem(
    val count: Int,
    val isLast: Boolean,
    val isFirst: Boolean,
    val menuItem: MenuItem,
    val language: Language,
    val isDotVisible: Boolean,
    val isNewYearEnabled: Boolean,
) : SimpleBaseItem() {

    /**
     * Two items are equal only when all seven constructor fields match, and hashCode folds those
     * same fields, so equal items share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BtmMenuItem)return false

        if (count != other.count) return false
        if (isLast != other.isLast) return false
        if (isFirst != other.isFirst) return false
        if (menuItem != other.menuItem) return false
        if (language != other.language) return false
        if (isDotVisible != other.isDotVisible) return false
        if (isNewYearEnabled != other.isNewYearEnabled) return false

        return true
    }

    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is BtmMenuItem) return false
        return otherItem == this
    }

    /**
     * Identity is the menu item's key alone, so an item whose key stays but whose count goes from
     * 2 to 3 is the same item with changed content and is rebound rather than replaced.
     */
    override fun isItemSame(otherItem: ListItem): Boolean {
        if (otherItem !is BtmMenuItem) return false
        return otherItem.menuItem.key == menuItem.key
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + isLast.hashCode()
        result = 31 * result + isFirst.hashCode()
        result = 31 * result + menuItem.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + isDotVisible.hashCode()
        result = 31 * result + isNewYearEnabled.hashCode()
        return result
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemBtmMenuBinding.inflate(inflater, parent, false).let {
            CardRowBinding(
                it.root, it.leadingIcon, it.leadingDivider, it.titleTextView, it.divider,
                it.trailingIcon, it.subtitleTextView, it.innerContainer, it.bottomDivider
            )
        }

    /**
     * The cast assumes the binding came from inflateBinding; any other ViewBinding type throws
     * ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        MenuItemViewHolder(binding as CardRowBinding)

    override fun toString(): String =
        "BtmMenuItem(count=$count, isLast=$isLast, isFirst=$isFirst, menuItem=$menuItem, language=$language, isDotVisible=$isDotVisible, isNewYearEnabled=$isNewYearEnabled)"
}
