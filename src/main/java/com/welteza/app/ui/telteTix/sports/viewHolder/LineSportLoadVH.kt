/*
 * Holder for the load item type, with no fields, binding or listeners of its own.
 */
package com.welteza.app.ui.telteTix.sports.viewHolder

import android.view.View
import com.welteza.app.ui.telteTix.sports.item.LineSportLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineSportLoadVH(
    view: View
) : FlexibleViewHolder<LineSportLoadItem>(view)
