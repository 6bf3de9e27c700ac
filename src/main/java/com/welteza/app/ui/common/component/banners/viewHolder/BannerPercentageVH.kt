/*
 * Shows one banner image sized to a share of the screen width and sends taps to BannersResolver.
 * The size is set once, when the holder is created. Each bind records the current banner for the
 * click handler and loads its image. Tapping is enabled only when the resolver reports an action
 * for that banner.
 */
package com.welteza.app.ui.common.component.banners.viewHolder

import android.view.View
import android.widget.ImageView
import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.ui.common.component.banners.BannersBinder
import com.welteza.app.ui.common.component.banners.BannersResolver
import com.welteza.app.ui.common.component.banners.item.BannerPercentageItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.defaultPayloadKey
import com.welteza.app.util.bindClickable_2
import com.welteza.app.util.context
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.widthAndHeight
import kotlin.math.roundToInt

class BannerPercentageVH(view: View) : FlexibleViewHolder<BannerPercentageItem>(view) {

    /**
     * The click listener set in init reads this field, so a tap acts on the banner bound last; it
     * is null until the first bind.
     */
    private var banner: Banner? = null

    private val image: ImageView = view.findViewById(R.id.banner_percentage_image)

    init {
        image.setDebounceOnClickListener {
            BannersResolver.doAnyAction(banner, context)
        }

        // On a 1080 px wide screen the width is 918 px and the height about 327.86, which rounds
        // to 328 px.
        val width = context.widthAndHeight.x.toFloat() * PERCENTS
        // Banner keeps a 2.8:1 aspect ratio
        val height = width * 0.35714287f

        image.layoutParams?.let {
            it.width = width.roundToInt()
            it.height = height.roundToInt()
            image.layoutParams = it
        }
    }

    override fun onBindViewHolder(
        item: BannerPercentageItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload stored under the item's default key takes precedence over the item passed in.
        val currentItem: BannerPercentageItem = payloads[BannerPercentageItem::class.defaultPayloadKey]
            as? BannerPercentageItem
            ?: item

        banner = currentItem.banner
        BannersBinder.bindImage(currentItem.banner, image)

        val actionEnabled = BannersResolver.canDoAnyAction(currentItem.banner, context)
        bindClickable_2(image, actionEnabled)
    }

    companion object {
        private const val PERCENTS = 0.85f
    }
}
