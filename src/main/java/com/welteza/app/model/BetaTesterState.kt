package com.welteza.app.model

import adminapi.model.BetaTestStatus

/**
 * The user's standing in the beta test. Loading and Error keep the last status known, so screens
 * can still show it.
 */
sealed class BetaTesterState {
    object Unauthorized : BetaTesterState()
    data class Loading(val userId: String, val lastStatus: BetaTestStatus?) : BetaTesterState()
    data class Success(val userId: String, val status: BetaTestStatus) : BetaTesterState()
    data class Error(val userId: String, val throwable: Throwable, val lastStatus: BetaTestStatus?) : BetaTesterState()
}
