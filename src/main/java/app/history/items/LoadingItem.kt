/*
 * A single shared placeholder row inflated from CardBinding and bound by EmptyBetViewHolder. It
 * holds no data and overrides neither comparison, so both come from SimpleBaseItem.
 */
package app.history.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.CardBinding
import galranor.EmptyBetViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
object LoadingItem: SimpleBaseItem() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return CardBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return EmptyBetViewHolder(binding as CardBinding)
    }
}
