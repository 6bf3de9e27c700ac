/*
 * Binds a sport row whose icon has the same theme color and a fixed opacity for every sport. The
 * tint and opacity are set once when the holder is created, and each bind changes only the icon
 * drawable and the fields that onCommonBind fills.
 */
package com.welteza.app.ui.velriTixFlow.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.velriTixFlow.item.ConfigurableSportMonoItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindImageView
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.getColorFromAttr

class ConfigurableSportMonoVH(view: View) : ConfigurableSportVH<ConfigurableSportMonoItem>(view) {

    init {
        // Set once in init because the color does not depend on the sport; it comes from the
        // theme's colorOnBackground attribute.
        val iconColor = context.getColorFromAttr(R.attr.colorOnBackground)
        sportImage.setColorFilter(iconColor)
        sportImage.alpha = 0.42F
    }

    override fun onBindViewHolder(
        item: ConfigurableSportMonoItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // item for onCommonBind and for bind
        val fullItem = (payloads[getDefaultPayloadKey(ConfigurableSportMonoItem::class)] as? ConfigurableSportMonoItem) ?: item
        onCommonBind(fullItem, callback)

        val uiModel = findSportUIModelBySportId(item.sport.id)
        // Only the drawable changes here; the color filter and alpha set in init carry over across
        // rebinds.
        bindImageView(sportImage, uiModel.iconResId)
    }

}
