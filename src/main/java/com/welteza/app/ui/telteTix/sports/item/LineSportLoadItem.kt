/*
 * Stateless placeholder row bound to item_line_sport_load; the mapper stacks five of them under
 * the load header while no sport list exists.
 */
package com.welteza.app.ui.telteTix.sports.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.telteTix.sports.viewHolder.LineSportLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineSportLoadItem : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_line_sport_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = LineSportLoadVH(view)
}
