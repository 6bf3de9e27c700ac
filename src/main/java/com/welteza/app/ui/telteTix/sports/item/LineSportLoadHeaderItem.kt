/*
 * Stateless placeholder header bound to item_line_sport_load_header; the mapper puts one of these
 * ahead of the loading placeholder rows.
 */
package com.welteza.app.ui.telteTix.sports.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.telteTix.sports.viewHolder.LineSportLoadHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineSportLoadHeaderItem : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_line_sport_load_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = LineSportLoadHeaderVH(view)
}
