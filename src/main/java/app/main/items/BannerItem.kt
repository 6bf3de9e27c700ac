/*
 * Base for list items that each carry one banner to show.
 */
package app.main.items

import adapter.BaseItem
import com.welteza.app.model.Banner
import androidx.viewbinding.ViewBinding

abstract class BannerItem<VB: ViewBinding> : BaseItem<VB>() {
    abstract val banner: Banner
}
