package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.kz.R
import app.binding.LinearDividerBinding as LinearViewBinding
import app.match.adapter.SimpleMatchInfoViewHolder
import androidx.viewbinding.ViewBinding
import adapter.SimpleBaseItem as BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder
import adapter.ListItem
class ClassicLoadItem(
    val placeholderCount: Int,
    val shimmerEnabled: Boolean,
) : BaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ClassicLoadItem) return false
        return otherItem.placeholderCount == placeholderCount
                && otherItem.shimmerEnabled == shimmerEnabled
    }

    /**
     * The placeholder count is the identity. A change in shimmerEnabled alone rebinds the same
     * item, while a new count counts as a different item.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ClassicLoadItem) return false
        return otherItem.placeholderCount == placeholderCount
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LinearViewBinding.bind(inflater.inflate(R.layout.item_match_classic_load, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder {
        // This cast relies on createBinding returning a LinearViewBinding.
        return SimpleMatchInfoViewHolder(binding as LinearViewBinding)
    }

}
