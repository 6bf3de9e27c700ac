/*
 * Declares a holder for ListHeaderLoadItem rows with no fields or binding of its own.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.ui.common.item.ListHeaderLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListHeaderLoadVH(view: View) : FlexibleViewHolder<ListHeaderLoadItem>(view)
