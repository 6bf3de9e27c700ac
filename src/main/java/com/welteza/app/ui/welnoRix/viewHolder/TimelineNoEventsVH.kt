/*
 * Declares the view holder for TimelineNoEventsItem rows, adding nothing to the base class.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.view.View
import com.welteza.app.ui.welnoRix.item.TimelineNoEventsItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TimelineNoEventsVH(view: View): FlexibleViewHolder<TimelineNoEventsItem>(view)
