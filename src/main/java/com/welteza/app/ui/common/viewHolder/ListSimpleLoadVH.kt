/*
 * Declares a holder for ListSimpleLoadItem rows with no fields or binding of its own.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.ui.common.item.ListSimpleLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListSimpleLoadVH(view: View) : FlexibleViewHolder<ListSimpleLoadItem>(view)
