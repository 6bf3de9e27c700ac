/*
 * Snapshot of the content height and which toggle button is shown.
 */
package app.statistics

import java.io.Serializable

internal data class StatisticsViewState(
    val contentHeight: Int,
    val isExpandButtonVisible: Boolean,
    val isCollapseButtonVisible: Boolean,
) : Serializable
