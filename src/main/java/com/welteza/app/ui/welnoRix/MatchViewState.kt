/*
 * Describes the match screen state: its type, selected header tab and header page item, plus
 * enabled and selected flags for the info, statistics, video and timeline sections.
 */
package com.welteza.app.ui.welnoRix

import com.welteza.app.model.MatchHeaderTab
import com.welteza.app.model.MatchType
import com.welteza.app.uiCore.listCore.FlexiblePageItem

interface MatchViewState {
    val matchType: MatchType?
    val matchHeaderTab: MatchHeaderTab
    val matchHeaderPageItem: FlexiblePageItem

    val isInfoSelected: Boolean

    val isStatisticsEnabled: Boolean
    val isStatisticsSelected: Boolean

    val isVideoEnabled: Boolean
    val isVideoSelected: Boolean

    val isTimelineEnabled: Boolean
    val isTimelineSelected: Boolean
}
