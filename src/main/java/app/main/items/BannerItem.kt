package app.main.items

import adapter.BaseItem
import com.welteza.app.model.Banner
import androidx.viewbinding.ViewBinding as a_2

/**
 * Lets callers read the banner from any banner item type.
 */
abstract class BannerItem<VB: a_2> : BaseItem<VB>() {
    abstract val banner: Banner
}
