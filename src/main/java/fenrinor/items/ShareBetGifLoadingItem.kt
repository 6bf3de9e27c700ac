/*
 * A list row with no data that inflates an empty layout and binds it with a PlaceholderHolder.
 */
package fenrinor.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.EmptyLayoutBinding
import app.itemholder.image.PlaceholderHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
/**
 * Holds no fields and overrides neither comparison, so matching uses the SimpleBaseItem behaviour.
 */
class ShareBetGifLoadingItem : SimpleBaseItem() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return EmptyLayoutBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast works because the binding comes from this item's inflateBinding; any other
        // binding type would throw ClassCastException.
        return PlaceholderHolder(binding as EmptyLayoutBinding)
    }
}
