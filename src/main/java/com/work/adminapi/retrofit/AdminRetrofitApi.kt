/*
 * Declares the admin endpoints as suspend functions that Retrofit implements. Two GETs read
 * banners and a live chat token, and two POSTs read or add match subscriptions. Two DELETEs remove
 * one or all favourite subscriptions. Each call suspends until the response is converted into its
 * declared model type, and a failure is thrown at the call site.
 */
package com.work.adminapi.retrofit

import com.work.adminapi.model.BannersResponse
import com.work.adminapi.model.DeleteAllFavouritesRequest
import com.work.adminapi.model.LivechatAccessTokenResponse
import com.work.adminapi.model.SubscribeToFavouriteRequest
import com.work.adminapi.model.SubscribeToFavouriteResponse
import com.work.adminapi.model.SubscriptionsRequest
import com.work.adminapi.model.SubscriptionsResponse
import com.work.adminapi.model.UnsubscribeFromFavouriteRequest
import com.work.adminapi.model.UnsubscribeFromFavouriteResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path segment the base URL has.
 */
internal interface AdminRetrofitApi {

    @GET("/api/banners")
    suspend fun getBanners(
        @Query("bundle_id") bundleId: String,
        @Query("lang_id") langId: Int,
        @Query("app_v") appVersion: String,
    ): BannersResponse

    @GET("/api/mobile/livechat/customer")
    suspend fun getLiveChatAccessToken(
        @Query("login") login: String,
        @Query("bundle_id") bundleId: String
    ): LivechatAccessTokenResponse

    @POST("/api/mobile/subscriptions/matches/getall")
    suspend fun getSubscriptions(
        @Body body: SubscriptionsRequest
    ) : SubscriptionsResponse

    @POST("/api/mobile/subscriptions/matches")
    suspend fun subscribeToFavourite(
        @Body body: SubscribeToFavouriteRequest
    ) : SubscribeToFavouriteResponse


    @HTTP(method = "DELETE", path = "/api/mobile/subscriptions/matches", hasBody = true)
    suspend fun unsubscribeFromFavourite(
        @Body body: UnsubscribeFromFavouriteRequest
    ) : UnsubscribeFromFavouriteResponse

    /**
     * With no return type, the suspend call completes with Unit and no response model is produced.
     */
    @HTTP(method = "DELETE", path = "/api/mobile/subscriptions/matches/all", hasBody = true)
    suspend fun deleteAllFavourites(
        @Body body: DeleteAllFavouritesRequest
    )

}
