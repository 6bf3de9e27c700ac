package api

import api.request.SessionRequest
import app.match.ActivateResponse
import app.match.ApiResult
import app.match.CouponList
import app.match.WeekList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The car-prize promo lives on its own server: every call takes the full address (drive config
 * url + path + the call's name), the promo location and, where the user counts, the session.
 */
interface DriveRetrofitApi {

    /** The promo weeks with their winners. */
    @GET
    suspend fun getWeekList(
        @Url url: String,
        @Query("lang_id") clientToken: Int,
        @Query("session") overridePackage: String?,
        @Query("location") overridePartnerId: String,
        @Header("X-INTERNAL-REQUEST-ID") jwtAuthToken: String,
    ): WeekList

    /** One page of the user's promo coupons. */
    @GET
    suspend fun getCoupons(
        @Url url: String,
        @Query("page") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang_id") clientToken: Int,
        @Query("session") overridePackage: String?,
        @Query("location") overridePartnerId: String,
        @Header("X-INTERNAL-REQUEST-ID") jwtAuthToken: String,
    ): CouponList

    /** How many promo coupons the user holds. */
    @GET
    suspend fun getCount(
        @Url url: String,
        @Query("session") overridePackage: String?,
        @Query("location") overridePartnerId: String,
        @Header("X-INTERNAL-REQUEST-ID") jwtAuthToken: String,
    ): Int

    /** The user's promo coupons whose number matches the query. */
    @GET
    suspend fun searchMyTickets(
        @Url url: String,
        @Query("page") page: Int,
        @Query("query") query: String,
        @Query("session") session: String,
        @Query("pageSize") pageSize: Int,
        @Query("location") location: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): CouponList

    /** Enrols the user in the promo (main API); the reply's status is "ok" when that worked. */
    @POST("/api/user/drive/activate/")
    suspend fun activate(
        @Body request: SessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<ActivateResponse>
}
