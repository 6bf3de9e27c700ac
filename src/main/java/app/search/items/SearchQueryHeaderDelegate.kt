/*
 * Supplies one shared list item that inflates a SingleTextBinding row, not attached to its parent,
 * and hands it to an ActionItemHolder.
 */
package app.search.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SingleTextBinding
import androidx.viewbinding.ViewBinding
import app.settings.items.ActionItemHolder
import adapter.SimpleBaseItem
import adapter.ItemViewHolder
object SearchQueryHeaderDelegate : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SingleTextBinding {
        return SingleTextBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<SearchQueryHeaderDelegate, SingleTextBinding> {
        // The cast assumes the binding came from createBinding above.
        return ActionItemHolder(binding as SingleTextBinding)
    }
}
