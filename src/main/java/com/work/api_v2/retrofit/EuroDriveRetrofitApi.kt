/*
 * Retrofit suspend endpoints for the EuroDrive user API. Every path begins with "/", so Retrofit
 * resolves it against the host root and drops any path segment in the base URL. Each call takes
 * location, and the coupon calls also take session.
 */
package com.work.api_v2.retrofit

import com.work.api_v2.model.EuroDriveMyCouponsResponse
import com.work.api_v2.model.EuroDriveResultsResponse
import com.work.api_v2.model.EuroDriveTimeRangeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface EuroDriveRetrofitApi {

    @GET("/api/user/promoTimeRange")
    suspend fun getPromoTimeRange(
        @Query("location") location: String
    ): EuroDriveTimeRangeResponse

    @GET("/api/user/results")
    suspend fun getWinners(
        @Query("location") location: String,
        @Query("lang_id") langId: Int,
    ): EuroDriveResultsResponse

    /**
     * The whole response body is parsed by the converter as a bare Int.
     */
    @GET("/api/user/myCouponsCount")
    suspend fun getMyCouponsCount(
        @Query("location") location: String,
        @Query("session") session: String,
        @Query("from") from: String?,
        @Query("to") to: String?
    ): Int

    @GET("/api/user/myCouponsByWeek")
    suspend fun getMyCouponsByWeek(
        @Query("location") location: String,
        @Query("session") session: String,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("toWeek") toWeek: Int? = null
    ): EuroDriveMyCouponsResponse

    @GET("/api/user/myCoupons")
    suspend fun searchCoupons(
        @Query("location") location: String,
        @Query("session") session: String,
        @Query("query") query: String? = null,
    ): EuroDriveMyCouponsResponse
}
