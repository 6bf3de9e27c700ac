/*
 * Declares the identity check calls: one posts the personal data with both document photos, the
 * other a selfie, and neither reply is typed beyond Any.
 */
package api

import api.request.IdentityRequest
import api.request.SelfieRequest
import app.match.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Headers

interface IdentificationRetrofitApi {

    /**
     * The header lists the body's field names, the photos included.
     */
    @Headers("X-INTERNAL-HREQJF: iin,name,surname,midname,birth,foto_iin_back,foto_iin_front")
    @POST("/api/user/ident/")
    suspend fun identify(
        @Body request: IdentityRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>

    @Headers("X-INTERNAL-HREQJF: foto_self")
    @POST("/api/user/ident/selfie/")
    suspend fun attachSelfie(
        @Body request: SelfieRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>
}
