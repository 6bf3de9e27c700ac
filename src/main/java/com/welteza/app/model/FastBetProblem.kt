package com.welteza.app.model

import app.analytics.events.AnalyticsEvent
import com.welteza.app.model.navCmd.NavCmd
import lansavo.FastBetState

/**
 * Not means no problem. Every other case carries an AnalyticsEvent to report.
 */
sealed class FastBetProblem {
    object Not : FastBetProblem()
    class Other(val event: AnalyticsEvent) : FastBetProblem()
    class WithErrorState(
        val event: AnalyticsEvent,
        val fastBetErrorState: FastBetState
    ) : FastBetProblem()
    class WithNavCmd(
        val navCmd: NavCmd,
        val event: AnalyticsEvent,
    ) : FastBetProblem()
}
