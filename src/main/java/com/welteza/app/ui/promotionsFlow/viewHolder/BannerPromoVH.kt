/*
 * Shows one banner's image and runs the banner's action on tap. Binding stores the banner in a
 * field that the click listener, set once in init, reads at tap time. A reused holder therefore
 * acts on whichever banner it was bound to last. A BannerPromoItem payload under the default key
 * overrides the passed item.
 */
package com.welteza.app.ui.promotionsFlow.viewHolder

import android.view.View
import android.widget.ImageView
import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.ui.common.component.banners.BannersBinder
import com.welteza.app.ui.common.component.banners.BannersResolver
import com.welteza.app.ui.promotionsFlow.item.BannerPromoItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.defaultPayloadKey
import com.welteza.app.util.bindClickable
import com.welteza.app.util.context
import com.welteza.app.util.setDebounceOnClickListener

class BannerPromoVH(view: View) : FlexibleViewHolder<BannerPromoItem>(view) {

    /**
     * Null until the first bind, and then passed as null to doAnyAction if a tap comes before
     * that.
     */
    private var banner: Banner? = null

    private val image: ImageView = view.findViewById(R.id.banner_promo_image)

    init {
        image.setDebounceOnClickListener {
            BannersResolver.doAnyAction(banner, context)
        }
    }

    override fun onBindViewHolder(
        item: BannerPromoItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A missing payload, or one that is not a BannerPromoItem, falls back to item.
        val payloadItem = payloads[BannerPromoItem::class.defaultPayloadKey] as? BannerPromoItem ?: item

        banner = payloadItem.banner

        BannersBinder.bindImage(payloadItem.banner, image)

        // The image is clickable only when the resolver reports that an action is possible for
        // this banner.
        val canClick = BannersResolver.canDoAnyAction(payloadItem.banner, context)

        image.bindClickable(canClick)
    }
}
