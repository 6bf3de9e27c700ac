/*
 * One shared reset entry for the filter list, shown with an ImagePairBinding and a
 * ClickableBannerHolder.
 */
package app.main.items

import adapter.BaseItem
import adapter.AnyItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImagePairBinding
import app.topmatches.ClickableBannerHolder

/**
 * It overrides neither diff check, so the base class rules decide how it is matched in the list.
 */
object FilterResetItem : BaseItem<ImagePairBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ImagePairBinding {
        return ImagePairBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ImagePairBinding): AnyItemViewHolder {
        return ClickableBannerHolder(binding)
    }
}
