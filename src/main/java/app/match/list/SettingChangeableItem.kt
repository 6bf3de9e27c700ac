/*
 * Models a settings row with a switch: a navigation command, a name, a checked state, an optional
 * icon and description, and a disabled flag, inflated as ToggleRowBinding for SwitchItemHolder.
 * Identity is the name alone, while content equality compares all seven fields.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import app.binding.ToggleRowBinding
import app.match.adapter.SwitchItemHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
/**
 * isShown defaults to true: the row and its switch are shown. iconRes defaults to 0, which
 * Android never assigns as a resource id.
 */
class SettingChangeableItem(
    val navCmd: NavCmd,
    val nameTW: TextWrapper,
    val isChecked: Boolean,
    val isShown: Boolean = true,
    val iconRes: Int = 0,
    val descriptionTW: TextWrapper = EmptyTextWrapper,
    val isDisabled: Boolean = false
) : BaseItem<ToggleRowBinding>() {

    /**
     * Flipping isChecked from false to true keeps nameTW, so the row stays the same item and only
     * this check fails.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean = otherItem is SettingChangeableItem
            && otherItem.navCmd == navCmd
            && otherItem.nameTW == nameTW
            && otherItem.isChecked == isChecked
            && otherItem.isShown == isShown
            && otherItem.iconRes == iconRes
            && otherItem.descriptionTW == descriptionTW
            && otherItem.isDisabled == isDisabled

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SettingChangeableItem) return false
        // Two rows with equal names are treated as one item, and renaming a row makes it a
        // different item.
        return otherItem.nameTW == nameTW
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ToggleRowBinding {
        return ToggleRowBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ToggleRowBinding): AnyItemViewHolder {
        return SwitchItemHolder(binding)
    }

}
