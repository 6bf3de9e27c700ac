/*
 * Declares a suspending call that returns a SportClubApi, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.sportclubapi.SportClubApi

interface SportClubApiProvider {

    suspend fun providerSportClubApi(): SportClubApi
}
