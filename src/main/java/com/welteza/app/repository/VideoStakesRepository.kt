/*
 * Declares a contract for switching fast betting on or off and observing its state as a StateFlow
 * of Resource-wrapped MatchWithStakes.
 */
package com.welteza.app.repository

import app.drive.MatchWithStakes
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.StateFlow

interface VideoStakesRepository {
    fun setFastBetEnabled(enabled: Boolean)
    fun getFastBetState(): StateFlow<Resource<MatchWithStakes>>

    class UnavailableException : Exception("Now you can't use fast bet functionality on video player")
}
