/*
 * Wraps a view for TimelineLoadItem rows and overrides no binding, so FlexibleViewHolder's
 * behavior applies unchanged.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.view.View
import com.welteza.app.ui.welnoRix.item.TimelineLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TimelineLoadVH(view: View) : FlexibleViewHolder<TimelineLoadItem>(view)
