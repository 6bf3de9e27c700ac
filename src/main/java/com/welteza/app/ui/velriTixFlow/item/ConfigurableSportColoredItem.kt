/*
 * Variant of ConfigurableSportItem that binds rows with ConfigurableSportColoredVH; layout and
 * diff checks are inherited from the base class.
 */
package com.welteza.app.ui.velriTixFlow.item

import android.view.View

import com.welteza.app.model.Sport
import com.welteza.app.ui.velriTixFlow.viewHolder.ConfigurableSportColoredVH
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ConfigurableSportColoredItem(
    sport: Sport,
    filtered: Boolean,
    isFirst: Boolean
) : ConfigurableSportItem(sport, filtered, isFirst) {

    /**
     * This is the only difference from the mono variant; both use the same item_configurable_sport
     * layout.
     */
    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ConfigurableSportColoredVH(view)
    }
}
