/*
 * Wraps one Banner as a list item that inflates the percentage-banner layout and binds it through
 * BannerPercentageVH. Diffing treats two items as the same when their banner ids match, and as
 * having the same content only when the whole Banner objects are equal. A banner with the same id
 * but changed fields therefore stays in place and is rebound.
 */
package com.welteza.app.ui.common.component.banners.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.ui.common.component.banners.viewHolder.BannerPercentageVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class BannerPercentageItem(
    val banner: Banner,
) : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_banner_percentage

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return BannerPercentageVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BannerPercentageItem) {
            return false
        }

        return otherItem.banner.id == banner.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BannerPercentageItem) {
            return false
        }

        return otherItem.banner == banner
    }
}
