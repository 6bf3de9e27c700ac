/*
 * Declares the basket calls of one Retrofit service: add, delete, clear, read, save and fast.
 * Several methods share a path and differ only in body type, and Kotlin picks the overload by the
 * argument's static type. Replies are read with either OlimpResponse or OlimpBasketResponse,
 * depending on the method.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.BasketAddRequest
import com.work.api_v1.model.BasketClearRequest
import com.work.api_v1.model.BasketDeleteRequest
import com.work.api_v1.model.BasketFastBonusRequest
import com.work.api_v1.model.BasketFastFreeBetRequest
import com.work.api_v1.model.BasketFastRequest
import com.work.api_v1.model.BasketRequest
import com.work.api_v1.model.BasketResponse
import com.work.api_v1.model.BasketSaveRequest
import com.work.api_v1.model.OlimpBasketResponse
import com.work.api_v1.model.OlimpResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BasketRetrofitApi {

    @POST("/api/basket/addnodel")
    suspend fun basketAdd(
        @Body req: BasketAddRequest
    ): OlimpResponse<BasketResponse>

    @POST("/api/basket/delete")
    suspend fun basketDelete(
        @Body req: BasketDeleteRequest
    ): OlimpResponse<BasketResponse>

    @POST("/api/basket/clear")
    suspend fun basketClear(
        @Body req: BasketClearRequest
    ): OlimpResponse<BasketResponse>

    @POST("/api/basket")
    suspend fun basket(@Body req: BasketRequest): OlimpResponse<BasketResponse>

    @POST("/api/basket/save")
    suspend fun basketSave(
        @Body map: Map<String, @JvmSuppressWildcards Any?>
    ): OlimpResponse<String>

    /**
     * Same path as the map overload, but it takes a typed BasketSaveRequest and reads the reply as
     * OlimpBasketResponse.
     */
    @POST ("/api/basket/save")
    suspend fun basketSave(
        @Body req: BasketSaveRequest
    ): OlimpBasketResponse<String>

    @POST("/api/basket/fast")
    suspend fun basketFast(
        @Body req: BasketFastRequest
    ): OlimpBasketResponse<String>

    @POST("/api/basket/fast")
    suspend fun basketFastBonus(
        @Body req: BasketFastBonusRequest
    ): OlimpBasketResponse<String>

    /**
     * Shares /api/basket/fast with basketFast and basketFastBonus, but its reply is decoded with
     * OlimpResponse rather than OlimpBasketResponse.
     */
    @POST("/api/basket/fast")
    suspend fun basketFastFreeBet(
        @Body req: BasketFastFreeBetRequest
    ): OlimpResponse<String>
}
