/*
 * Single-method listener that is handed the BestExpressLeader that was clicked.
 */
package com.welteza.app.ui.dalvaZa.event

import com.welteza.app.model.BestExpressLeader

interface LeaderClick {
    fun leaderClicked(leader: BestExpressLeader)
}
