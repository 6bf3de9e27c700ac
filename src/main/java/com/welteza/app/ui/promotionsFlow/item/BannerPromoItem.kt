/*
 * Wraps one Banner as a list item that inflates item_banner_promo and is bound by BannerPromoVH.
 */
package com.welteza.app.ui.promotionsFlow.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.ui.promotionsFlow.viewHolder.BannerPromoVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class BannerPromoItem(val banner: Banner) : FlexibleItem() {

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return BannerPromoVH(view)
    }

    @get:LayoutRes
    override val layoutResId get(): Int {
        return R.layout.item_banner_promo
    }

    /**
     * Items match only when the other is also a BannerPromoItem with an equal banner id; any other
     * item type never matches.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem !is BannerPromoItem) {
            false
        } else {
            otherItem.banner.id == banner.id
        }
    }

    /**
     * Content equality uses Banner's equals on the whole object, so a change in any field it
     * compares counts as changed content.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem !is BannerPromoItem) {
            false
        } else {
            otherItem.banner == banner
        }
    }
}
