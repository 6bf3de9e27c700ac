package com.welteza.app.ui.common.event

import com.welteza.app.model.SharingBet

/**
 * Plain callback, not a FlexibleCallback, that receives the SharingBet to share.
 */
interface ShareHistoryEvents {
    fun shareHistoryClicked(sharingBet: SharingBet)
}
