package fenrinor.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ImageOverlayBinding
import adminapi.model.GifModel
import app.itemholder.image.GifItemHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class ShareBetGifItem(
    val selected: Boolean,
    val gifModel: GifModel,
) : SimpleBaseItem() {

    /**
     * Identity is the gif id alone, so a change of selection counts as the same row being updated.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ShareBetGifItem && otherItem.gifModel.id == gifModel.id
    }

    /**
     * A changed model or selected flag makes the list rebind this row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ShareBetGifItem &&
                otherItem.gifModel == gifModel &&
                otherItem.selected == selected
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ImageOverlayBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return GifItemHolder(binding as ImageOverlayBinding)
    }
}
