/*
 * Sport row variant bound through LineSportMonoVH; the mapper picks it over the colored variant
 * when the environment's UI type set asks for MONO cards.
 */
package com.welteza.app.ui.telteTix.sports.item

import android.view.View
import com.welteza.app.model.Sport
import com.welteza.app.ui.telteTix.sports.viewHolder.LineSportMonoVH
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineSportMonoItem(
        sport: Sport,
        loadChamps: Boolean,
        expanded: Boolean,
        active: Boolean
) : LineSportAbstractItem(sport, loadChamps, expanded, active) {

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = LineSportMonoVH(view)

}
