/*
 * A data-free placeholder row that inflates item_banner_promo_load and is bound by
 * BannerPromoLoadVH; the mapper shows three of these while banners load.
 */
package com.welteza.app.ui.promotionsFlow.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.ui.promotionsFlow.viewHolder.BannerPromoLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class BannerPromoLoadItem : FlexibleItem() {

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return BannerPromoLoadVH(view)
    }

    @get:LayoutRes
    override val layoutResId get(): Int {
        return R.layout.item_banner_promo_load
    }
}
