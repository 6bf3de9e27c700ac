/*
 * Describes a settings row that also carries a NavCmd; it is otherwise built like
 * InformativeSettingItem but inflates ItemCardBinding and is bound by a NavCmdHolder. Rows match
 * by name, and content equality adds the command.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemCardBinding
import app.match.adapter.NavCmdHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.model.colorWrapper.ColorWrapper
import com.welteza.app.model.colorWrapper.NoColorWrapper
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

/**
 * Only navCmd and nameTW are required; info defaults to empty text with no colour, and indent and
 * spacing default to 0.
 */
class NavigableSettingItem(
    val info: Pair<TextWrapper, ColorWrapper> = EmptyTextWrapper to NoColorWrapper,
    val navCmd: NavCmd,
    val nameTW: TextWrapper,
    val indent: Int = 0,
    val spacing: Int = 0,
) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is NavigableSettingItem) return false
        return otherItem.nameTW == nameTW
    }

    /**
     * A changed navCmd under the same name counts as changed content, not as a different row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is NavigableSettingItem) return false
        return otherItem.info == info &&
                otherItem.navCmd == navCmd &&
                otherItem.nameTW == nameTW &&
                otherItem.indent == indent &&
                otherItem.spacing == spacing
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemCardBinding.inflate(inflater, parent, false)
    }

    /**
     * The cast holds only for the ItemCardBinding made by createBinding.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return NavCmdHolder(binding as ItemCardBinding)
    }

}
