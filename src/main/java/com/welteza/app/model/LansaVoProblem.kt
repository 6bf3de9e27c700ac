package com.welteza.app.model

import app.analytics.events.AnalyticsEvent
import com.welteza.app.model.navCmd.NavCmd
import lansavo.LansaVoState

/**
 * Not means no problem. Every other case carries an AnalyticsEvent to report.
 */
sealed class LansaVoProblem {
    object Not : LansaVoProblem()
    class Other(val event: AnalyticsEvent) : LansaVoProblem()
    class WithErrorState(
        val event: AnalyticsEvent,
        val lansaVoErrorState: LansaVoState
    ) : LansaVoProblem()
    class WithNavCmd(
        val navCmd: NavCmd,
        val event: AnalyticsEvent,
    ) : LansaVoProblem()
}
