/*
 * Contract for turning a match timeline, or its loading state, into list rows.
 */
package com.welteza.app.ui.welnoRix.mapper

import com.welteza.app.model.Timeline
import com.welteza.app.uiCore.listCore.FlexibleItem

interface TimelineContentMapper {
    fun mapLoading(): List<FlexibleItem>
    fun mapSuccess(timeline: Timeline): List<FlexibleItem>
}
