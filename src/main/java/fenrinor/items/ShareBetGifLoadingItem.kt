package fenrinor.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.EmptyLayoutBinding
import app.itemholder.image.PlaceholderHolder
import adapter.SimpleBaseItem as BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder
/**
 * Holds no fields and overrides neither comparison, so matching uses the BaseItem behaviour.
 */
class ShareBetGifLoadingItem : BaseItem() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return EmptyLayoutBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder {
        return PlaceholderHolder(binding as EmptyLayoutBinding)
    }
}
