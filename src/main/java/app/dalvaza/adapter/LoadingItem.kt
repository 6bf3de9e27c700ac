/*
 * Defines a list item holding a loading flag that inflates the ItemBestExpressLoadBinding layout,
 * wraps it in a LeaderNumberViewHolder, and counts two items as the same content only when their
 * flags match.
 */
package app.dalvaza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.databinding.ItemBestExpressLoadBinding
import app.dalvaza.adapter2.LeaderNumberViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class LoadingItem(
    val loading: Boolean
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemBestExpressLoadBinding.inflate(inflater, parent, false)

    /**
     * The cast works only for bindings made by createBinding above; any other ViewBinding throws
     * ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        LeaderNumberViewHolder(binding as ItemBestExpressLoadBinding)

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is LoadingItem) {
            otherItem.loading == loading
        } else false
    }

}
