package com.welteza.app.model

/**
 * One level tab of the bonus club pager: its label, whether the level is reached, the progress
 * line to its right and, on the first tab, the starting level on its left.
 */
data class SbaLevelTabModel(
    val levelText: String,
    val isFirst: Boolean,
    val isLast: Boolean,
    val levelIsActive: Boolean,
    val rightProgressIsVisible: Boolean,
    val rightProgressIsActive: Boolean,
    val isSbaBonusStateGot: Boolean,
    val leftLevel: LeftLevel,
) {
    data class LeftLevel(
        val isVisible: Boolean,
        val levelText: String,
        val rightProgressIsActive: Boolean,
    )
}
