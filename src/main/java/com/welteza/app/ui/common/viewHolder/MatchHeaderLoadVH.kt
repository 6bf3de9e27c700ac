/*
 * Declares no views or binding beyond what FlexibleViewHolder already supplies.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import com.welteza.app.ui.common.item.MatchHeaderLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchHeaderLoadVH(
    view: View
) : FlexibleViewHolder<MatchHeaderLoadItem>(view)
