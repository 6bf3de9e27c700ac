package navitems

import androidx.annotation.StringRes
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.ItemHeaderBinding
import app.ui.nav.NavCmdItemViewHolder
import com.welteza.app.model.navCmd.NavCmd

/**
 * A header row that opens navCmd when tapped. The accessory is shown on the right: nothing, a
 * value, or a subtitle text.
 */
data class NavCmdItem(
    val navCmd: NavCmd,
    val accessory: Accessory,
    val iconUrl: String?,
    @StringRes val titleRes: Int,
    val showBottomDivider: Boolean,
    val isLast: Boolean,
) : BaseItem<ItemHeaderBinding>() {

    sealed class Accessory {
        object Empty : Accessory()
        data class Icon(val value: String?) : Accessory()
        data class Text(val value: String?) : Accessory()
    }

    /** One row per destination. */
    override fun isSameItem(otherItem: ListItem): Boolean =
        otherItem is NavCmdItem && otherItem.navCmd.uniqueLabel == navCmd.uniqueLabel

    override fun createViewHolder(binding: ItemHeaderBinding): ItemViewHolder<*, *> = NavCmdItemViewHolder(binding)
}
