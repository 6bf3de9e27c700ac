/*
 * Declares the sports calls: one for the sports list and two getSports overloads on /api/sports,
 * selected by request type. All of them decode into an OlimpResponse list.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.AllSportsRequest
import com.work.api_v1.model.AllSportsResponse
import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.SportsRequest
import com.work.api_v1.model.SportsResponse
import com.work.api_v1.model.SportsWithTimeRequest
import retrofit2.http.Body
import retrofit2.http.POST

// API интерфейсы для спорта
interface SportsRetrofitApi {
    // Информация о видах спорта
    @POST("/api/sportslist")
    suspend fun getAllSports(@Body request: AllSportsRequest): OlimpResponse<List<AllSportsResponse>>
    
    // Информация о турнирах для конкретного вида спорта
    @POST("/api/sports")
    suspend fun getSports(@Body request: SportsRequest): OlimpResponse<List<SportsResponse>>
    /**
     * Same path and response as the overload above; only the body type SportsWithTimeRequest
     * differs, so callers choose the variant by the argument they pass.
     */
    @POST("/api/sports")
    suspend fun getSports(@Body request: SportsWithTimeRequest): OlimpResponse<List<SportsResponse>>
    
}
