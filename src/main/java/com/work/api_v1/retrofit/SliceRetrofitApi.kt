/*
 * Declares two getSlice overloads on /api/slice. Kotlin chooses between them by the request type,
 * so the argument alone decides which body is sent, and both decode the same list of
 * SliceResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.SliceAllSportsRequest
import com.work.api_v1.model.SliceConcreteSportRequest
import com.work.api_v1.model.SliceResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SliceRetrofitApi {
    // Срез для всех видов спорта
    @POST("/api/slice")
    suspend fun getSlice(
        @Body request: SliceAllSportsRequest
    ): OlimpResponse<List<SliceResponse>>

    // Срез для конкретного вида спорта
    @POST("/api/slice")
    suspend fun getSlice(
        @Body request: SliceConcreteSportRequest
    ): OlimpResponse<List<SliceResponse>>
}
