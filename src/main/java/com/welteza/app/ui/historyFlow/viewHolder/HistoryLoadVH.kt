/*
 * View holder for HistoryLoadItem rows that adds nothing to FlexibleViewHolder.
 */
package com.welteza.app.ui.historyFlow.viewHolder

import android.view.View
import com.welteza.app.ui.historyFlow.item.HistoryLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class HistoryLoadVH(view: View) : FlexibleViewHolder<HistoryLoadItem>(view)
