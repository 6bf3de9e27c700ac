/*
 * Declares a holder for ListDividerItem rows with no fields or binding of its own.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListDividerVH(view: View) : FlexibleViewHolder<ListDividerItem>(view)
