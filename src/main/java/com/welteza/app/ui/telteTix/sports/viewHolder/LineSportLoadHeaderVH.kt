/*
 * Holder for the load header item type, with no fields, binding or listeners of its own.
 */
package com.welteza.app.ui.telteTix.sports.viewHolder

import android.view.View
import com.welteza.app.ui.telteTix.sports.item.LineSportLoadHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineSportLoadHeaderVH(
    view: View
) : FlexibleViewHolder<LineSportLoadHeaderItem>(view)
