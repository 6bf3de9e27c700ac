/*
 * Sport popup row that reuses the shared popup layout and comparisons from SportPopupItem and
 * binds through a SportPopupColoredVH instead.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.viewHolder.SportPopupColoredVH
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SportPopupColoredItem(sport: Sport, selected: Boolean) : SportPopupItem(sport, selected) {
    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SportPopupColoredVH(view)
}
