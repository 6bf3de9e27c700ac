/*
 * View holder for loading placeholder rows; it adds no views or binding of its own.
 */
package com.welteza.app.ui.resultsFlow.viewHolder

import android.view.View
import com.welteza.app.ui.resultsFlow.item.ResultLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ResultLoadVH(view: View) : FlexibleViewHolder<ResultLoadItem>(view)
