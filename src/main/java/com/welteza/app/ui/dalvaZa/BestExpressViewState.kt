package com.welteza.app.ui.dalvaZa

interface BestExpressViewState {

    /**
     * All display values are pre-formatted strings, so the view only sets text and visibility.
     */
    class LeaderInfo(
        val prize: String,
        val number: String,
        val hasLeader: Boolean,
        val coefficient: String,
        val hasPrize: Boolean
    ) {
        companion object {
            /**
             * The placeholder with hasLeader false makes the screen show the rules button and hide
             * the my-position block.
             */
            val EMPTY = LeaderInfo("", "", false, "", false)
        }
    }

    val leaderInfo: LeaderInfo
    val dateText: String
}
