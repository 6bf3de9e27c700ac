/*
 * Describes a settings row showing a name plus an info text with its colour, inflated as
 * ImageTextGridBinding and bound by an IconTextHolder. Rows are matched by name and then compared
 * on every field.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ImageTextGridBinding
import app.match.adapter.IconTextHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.model.colorWrapper.ColorWrapper
import com.welteza.app.model.colorWrapper.NoColorWrapper
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

/**
 * info defaults to an empty text with no colour, and indent and spacing default to 0, so only
 * nameTW must be given.
 */
class InformativeSettingItem(
    val info: Pair<TextWrapper, ColorWrapper> = EmptyTextWrapper to NoColorWrapper,
    val nameTW: TextWrapper,
    val indent: Int = 0,
    val spacing: Int = 0,
) : SimpleBaseItem() {

    /**
     * Identity rests on nameTW alone, so two rows with the same name in one list cannot be told
     * apart by this check.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is InformativeSettingItem) return false
        return otherItem.nameTW == nameTW
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is InformativeSettingItem) return false
        return otherItem.info == info &&
                otherItem.nameTW == nameTW &&
                otherItem.indent == indent &&
                otherItem.spacing == spacing
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ImageTextGridBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return IconTextHolder(binding as ImageTextGridBinding)
    }
}
