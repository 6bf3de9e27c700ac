/*
 * Click listener for one BestExpressLeader.Item, usable wherever a FlexibleCallback is accepted.
 */
package com.welteza.app.ui.dalvaZa.event

import com.welteza.app.model.BestExpressLeader
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface LeaderEventClick : FlexibleCallback {
    fun leaderEventClicked(item: BestExpressLeader.Item)
}
