/*
 * Colored variant of a sport popup row. After the shared bind, it tints the icon with the sport's
 * color and icon opacity. When the item is selected, it fills the row background with the same
 * color at the sport's background opacity, applied through newAlpha.
 */
package com.welteza.app.ui.common.viewHolder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.welteza.app.ui.common.item.SportPopupColoredItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.newAlpha

class SportPopupColoredVH(view: View) : SportPopupVH<SportPopupColoredItem>(view) {

    override fun onBindViewHolder(item: SportPopupColoredItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        val item = payloads[getDefaultPayloadKey(SportPopupColoredItem::class)] as? SportPopupColoredItem
            ?: item
        onCommonBind(item, callback)

        val sportUIModel = item.sport.id.findSportUIModelBySportId()
        val colorInt: Int = sportUIModel.getColor(context)

        sportImage.setImageResource(sportUIModel.iconResId)
        sportImage.setColorFilter(ColorStateList.valueOf(colorInt))
        sportImage.alpha = sportUIModel.getIconFloatOpacity(context)
        // The unselected branch resets the background to transparent, so a reused holder does not
        // keep a previously selected row's fill.
        if (item.selected) {
            val alpha = sportUIModel.getBackgroundIntOpacity(context)
            itemView.setBackgroundColor(colorInt.newAlpha(alpha))
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
