/*
 * Declares the suspending calls a client of the admin backend offers: fetching banners, a live
 * chat access token and a login's subscriptions, and adding, removing or clearing favourite
 * matches for a login.
 */
package com.work.adminapi

import com.work.adminapi.model.BannersResponse
import com.work.adminapi.model.LivechatAccessTokenResponse
import com.work.adminapi.model.SubscriptionsResponse

interface AdminApi {

    /**
     * The base address the client was built with; AdminApiImpl makes every call throw an
     * IOException when it is null.
     */
    val url: String?

    suspend fun getBanners(bundleId: String, langId: Int, appVersion: String): BannersResponse

    suspend fun getLiveChatAccessToken(
        login: String,
        bundleId: String,
    ): LivechatAccessTokenResponse

    suspend fun getSubscriptions(login: String): SubscriptionsResponse

    suspend fun subscribeToFavourite(
        login: String,
        matchId: Long,
        matchName: String,
        matchDate: Long,
        type: String,
        champName: String,
        sportId: Int,
        team1Name: String,
        team2Name: String,
        betRadarId: Long,
        pushLink: String
    )

    suspend fun unsubscribeFromFavourite(login: String, matchId: Long)

    suspend fun deleteAllFavourites(login: String)
}
