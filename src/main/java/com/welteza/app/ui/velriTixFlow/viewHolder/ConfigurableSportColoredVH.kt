/*
 * Binds a sport row whose icon is tinted and faded separately for each sport. onCommonBind in the
 * base class fills the name, the divider and the checkbox. The icon, its color and its opacity
 * come from the UI model found for the sport's id.
 */
package com.welteza.app.ui.velriTixFlow.viewHolder

import android.view.View
import com.welteza.app.ui.velriTixFlow.item.ConfigurableSportColoredItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindImageView
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId

class ConfigurableSportColoredVH(view: View) : ConfigurableSportVH<ConfigurableSportColoredItem>(view) {

    override fun onBindViewHolder(
        item: ConfigurableSportColoredItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // item for onCommonBind and for bind
        val fullItem = (payloads[getDefaultPayloadKey(ConfigurableSportColoredItem::class)] as? ConfigurableSportColoredItem) ?: item
        onCommonBind(fullItem, callback)

        val uiModel = findSportUIModelBySportId(item.sport.id)
        bindImageView(sportImage, uiModel.iconResId)
        val iconColor = uiModel.getColor(context)
        sportImage.setColorFilter(iconColor)

        // Opacity is taken per sport here, and both it and the tint are set again on every bind.
        sportImage.alpha = uiModel.getIconFloatOpacity(context)
    }

}
