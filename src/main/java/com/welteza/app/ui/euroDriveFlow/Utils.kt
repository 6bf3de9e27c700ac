package com.welteza.app.ui.euroDriveFlow

import com.welteza.app.model.EuroJalbeLiaTab
import com.welteza.app.model.WeekWithWinners

fun getHeaderTab(
    selectedWeekWithWinners: WeekWithWinners?,
    currentHeaderTab: EuroJalbeLiaTab?
): EuroJalbeLiaTab {
    return when {
        selectedWeekWithWinners == null -> {
            EuroJalbeLiaTab.LOADING
        }
        // translationStartDate is compared against the current time in seconds. A start still in
        // the future shows the timer.
        selectedWeekWithWinners.translationStartDate - System.currentTimeMillis() / 1000 > 0 -> {
            EuroJalbeLiaTab.TIMER
        }
        currentHeaderTab == EuroJalbeLiaTab.FULLSCREEN_VIDEO -> {
            EuroJalbeLiaTab.FULLSCREEN_VIDEO
        }
        else -> {
            EuroJalbeLiaTab.VIDEO
        }
    }
}
