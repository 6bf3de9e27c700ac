/*
 * Mono variant of a sport popup row. After the shared bind it only sets the sport icon and marks
 * it selected. The icon's look then follows the view's selected state instead of a color set here.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import com.welteza.app.ui.common.item.SportPopupMonoItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindSelected
import com.welteza.app.util.findSportUIModelBySportId

class SportPopupMonoVH(view: View) : SportPopupVH<SportPopupMonoItem>(view) {

    override fun onBindViewHolder(item: SportPopupMonoItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        val item = payloads[getDefaultPayloadKey(SportPopupMonoItem::class)] as? SportPopupMonoItem
            ?: item
        onCommonBind(item, callback)

        val sportUIModel = item.sport.id.findSportUIModelBySportId()

        sportImage.setImageResource(sportUIModel.iconResId)
        sportImage.bindSelected(item.selected)
    }
}
