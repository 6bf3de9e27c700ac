/*
 * Declares five suspend Retrofit POST calls for the user profile. Three of them, editUser,
 * editEmailCode and editSecurity, post to the same /api/user/useredit/ path and differ only in
 * body type and fixed headers. Since Retrofit picks the call by method rather than path, each edit
 * sends a different body shape.
 */
package api

import api.request.OffsetRequest
import api.request.UserEditRequest
import api.request.SessionPlatformLangBeta
import api.request.StepSessionPlatformLang
import api.request.EmailCodeRequest
import app.match.ApiResult
import app.match.BonusList
import app.match.UserInfo
import app.match.UserProfile
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserProfileApi {

    /**
     * This edit carries an HRESPJF header naming tel_num and docnum, and it returns a typed
     * UserProfile. The other two edit calls return untyped Any.
     */
    @Headers("X-INTERNAL-HRESPJF: tel_num,docnum")
    @POST("/api/user/useredit/")
    suspend fun editUser(
        @Body request: StepSessionPlatformLang,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<UserProfile>

    /**
     * The HRESPJF header names sixteen keys, from t and e through contact_number. The call returns
     * UserInfo.
     */
    @Headers("X-INTERNAL-HRESPJF: t,e,phone,iin,birth_address,live_address,work_address,position,doc_type,doc_number,doc_gov,birth,doc_date,doc_expire_date,contact_info,contact_number")
    @POST("/api/user/info/")
    suspend fun getUserInfo(
        @Body request: SessionPlatformLangBeta,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<UserInfo>

    /**
     * The body is an OffsetRequest, and the result is a BonusList.
     */
    @POST("/api/user/inout/")
    suspend fun getInOut(
        @Body request: OffsetRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<BonusList>

    /**
     * This call uses the HREQJF header with the single name email_code, and it returns an untyped
     * payload.
     */
    @Headers("X-INTERNAL-HREQJF: email_code")
    @POST("/api/user/useredit/")
    suspend fun editEmailCode(
        @Body request: EmailCodeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>

    /**
     * The HREQJF header names tel, answer, question and passp. The body is a UserEditRequest.
     */
    @Headers("X-INTERNAL-HREQJF: tel,answer,question,passp")
    @POST("/api/user/useredit/")
    suspend fun editSecurity(
        @Body request: UserEditRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>
}
