/*
 * Variant of ConfigurableSportItem that binds rows with ConfigurableSportMonoVH; all other
 * behaviour, including layout and diff checks, is inherited.
 */
package com.welteza.app.ui.velriTixFlow.item

import android.view.View

import com.welteza.app.model.Sport
import com.welteza.app.ui.velriTixFlow.viewHolder.ConfigurableSportMonoVH
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ConfigurableSportMonoItem(
    sport: Sport,
    filtered: Boolean,
    isFirst: Boolean
) : ConfigurableSportItem(sport, filtered, isFirst) {

    /**
     * Switching one sport between the mono and colored variants counts as a content change, not as
     * a new item.
     */
    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ConfigurableSportMonoVH(view)
    }
}
