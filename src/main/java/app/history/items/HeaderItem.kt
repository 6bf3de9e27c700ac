/*
 * A list row showing a section title, inflated from TwoTextBinding and bound by
 * SimpleBetViewHolder.
 */
package app.history.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.textWrapper.TextWrapper
import app.binding.TwoTextBinding
import galranor.SimpleBetViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class HeaderItem(val titleTW: TextWrapper) : SimpleBaseItem() {
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is HeaderItem) {
            return false
        }

        return otherItem.titleTW == titleTW
    }

    /**
     * Any HeaderItem matches any other HeaderItem here, whatever its title; only
     * areContentsTheSame looks at titleTW.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is HeaderItem) {
            return false
        }

        return true
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TwoTextBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast holds because createBinding only returns TwoTextBinding; a binding of any other
        // type would throw ClassCastException.
        return SimpleBetViewHolder(binding as TwoTextBinding)
    }
}
