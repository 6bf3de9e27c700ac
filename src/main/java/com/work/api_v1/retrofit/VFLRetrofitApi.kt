/*
 * Declares add, clear and save calls under relative api/games/vflmobile paths. Each sends its own
 * request model and decodes an OlimpResponse with an Any payload.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.VFLAddRequest
import com.work.api_v1.model.VFLClearRequest
import com.work.api_v1.model.VFLSaveRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для VFL
 */
interface VFLRetrofitApi {
    @POST("api/games/vflmobile/add")
    suspend fun vflAdd(
        @Body request: VFLAddRequest
    ): OlimpResponse<Any>

    @POST("api/games/vflmobile/clear")
    suspend fun vflClear(
        @Body request: VFLClearRequest
    ): OlimpResponse<Any>

    @POST("api/games/vflmobile/save")
    suspend fun vflSave(
        @Body request: VFLSaveRequest
    ): OlimpResponse<Any>
}
