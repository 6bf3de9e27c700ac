/*
 * Retrofit endpoint that posts a StoreUserRequest; it returns nothing, so only success or an
 * exception matters.
 */
package com.work.push_api.retrofit

import com.work.push_api.model.StoreUserRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PushRetrofitApi {

    @POST("/api/users/store")
    suspend fun storeUser(@Body body: StoreUserRequest)
}
