/*
 * Stateless header row for the sport list, bound to item_line_sport_header; it keeps the
 * comparison behaviour inherited from FlexibleItem.
 */
package com.welteza.app.ui.telteTix.sports.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.telteTix.sports.viewHolder.LineSportHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineSportHeaderItem : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_line_sport_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = LineSportHeaderVH(view)
}
