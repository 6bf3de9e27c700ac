/*
 * Chooses the header mode for a week: loading when there is no week, a timer before the
 * translation start, and otherwise video. Fullscreen is kept only when it is already current.
 */
package com.welteza.app.ui.euroDriveFlow

import com.welteza.app.model.EuroDriveHeaderTab
import com.welteza.app.model.WeekWithWinners

fun getHeaderTab(
    selectedWeekWithWinners: WeekWithWinners?,
    currentHeaderTab: EuroDriveHeaderTab?
): EuroDriveHeaderTab {
    return when {
        selectedWeekWithWinners == null -> {
            EuroDriveHeaderTab.LOADING
        }
        // translationStartDate is compared in seconds. For example, a start of 1000 with now at
        // 900 gives 100 > 0, which selects TIMER.
        selectedWeekWithWinners.translationStartDate - System.currentTimeMillis() / 1000 > 0 -> {
            EuroDriveHeaderTab.TIMER
        }
        currentHeaderTab == EuroDriveHeaderTab.FULLSCREEN_VIDEO -> {
            EuroDriveHeaderTab.FULLSCREEN_VIDEO
        }
        else -> {
            EuroDriveHeaderTab.VIDEO
        }
    }
}
