/*
 * Sport row variant that differs from its base only in binding through LineSportColoredVH; all
 * state and comparison come from LineSportAbstractItem.
 */
package com.welteza.app.ui.telteTix.sports.item

import android.view.View
import com.welteza.app.model.Sport
import com.welteza.app.ui.telteTix.sports.viewHolder.LineSportColoredVH
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineSportColoredItem(
        sport: Sport,
        loadChamps: Boolean,
        expanded: Boolean,
        active: Boolean
) : LineSportAbstractItem(sport, loadChamps, expanded, active) {

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = LineSportColoredVH(view)

}
