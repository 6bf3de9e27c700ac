package com.welteza.app.repository

import kotlinx.coroutines.flow.StateFlow as g0_2

interface VideoStakesRepository {
    fun setLansaVoEnabled(enabled: Boolean)
    fun getLansaVoState(): g0_2

    /**
     * Exception with a fixed message saying fast bet is unavailable on the video player.
     */
    class UnavailableException : Exception("Now you can't use fast bet functionality on video player")
}
