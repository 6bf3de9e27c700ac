/*
 * Declares the account calls of one Retrofit service: info, token, in/out list, history, balance,
 * messages, cash-out, profile editing and the two inout follow-up calls. Each suspends on a POST
 * whose body is the request model, and whose reply is decoded into OlimpResponse; a non-2xx reply
 * surfaces as HttpException. The three useredit methods share one path and are told apart only by
 * request type, and each reads a different result type.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.BackL2LTransactionRequest
import com.work.api_v1.model.BackL2LTransactionResponse
import com.work.api_v1.model.BackTransactionRequest
import com.work.api_v1.model.BackTransactionResponse
import com.work.api_v1.model.BalanceRequest
import com.work.api_v1.model.CashOutRequest
import com.work.api_v1.model.CashOutResponse
import com.work.api_v1.model.HistoryRequest
import com.work.api_v1.model.HistoryResponse
import com.work.api_v1.model.InOutListRequest
import com.work.api_v1.model.InOutListResponse
import com.work.api_v1.model.InfoRequest
import com.work.api_v1.model.InfoResponse
import com.work.api_v1.model.MessageReadRequest
import com.work.api_v1.model.MessagesCountRequest
import com.work.api_v1.model.MessagesCountResponse
import com.work.api_v1.model.MessagesRequest
import com.work.api_v1.model.MessagesResponse
import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.SetTokenRequest
import com.work.api_v1.model.UserEditStep0Request
import com.work.api_v1.model.UserEditStep0Response
import com.work.api_v1.model.UserEditStep1Request
import com.work.api_v1.model.UserEditStep1Response
import com.work.api_v1.model.UserEditStep2Request
import retrofit2.http.Body
import retrofit2.http.POST

// API для пользователей
interface UserRetrofitApi {
    /**
     * Decodes into the same InfoResponse as LoginRetrofitApi.login, so changing that model affects
     * both calls.
     */
    @POST("/api/user/info")
    suspend fun getInfo(@Body request: InfoRequest): OlimpResponse<InfoResponse>

    /**
     * The payload is typed as Any, so no response model is bound to its content.
     */
    @POST("/api/user/settoken")
    suspend fun setToken(@Body request: SetTokenRequest): OlimpResponse<Any>

    @POST("/api/user/inout")
    suspend fun getInOutList(@Body request: InOutListRequest): OlimpResponse<InOutListResponse>

    @POST("/api/user/history")
    suspend fun getHistory(@Body request: HistoryRequest): OlimpResponse<HistoryResponse>

    /**
     * The balance arrives as a String payload, so any numeric parsing falls to the caller.
     */
    @POST("/api/user/balance")
    suspend fun getBalance(@Body request: BalanceRequest): OlimpResponse<String>

    @POST("/api/user/messages")
    suspend fun getMessages(@Body request: MessagesRequest): OlimpResponse<List<MessagesResponse>>

    /**
     * A separate endpoint from getMessages that returns its own MessagesCountResponse model
     * instead of a list.
     */
    @POST("/api/user/messages/count")
    suspend fun getMessagesCount(@Body request: MessagesCountRequest): OlimpResponse<MessagesCountResponse>

    @POST("/api/user/messages/read")
    suspend fun readMessage(@Body request: MessageReadRequest): OlimpResponse<Any>

    @POST("/api/user/cashout")
    suspend fun cashOut(@Body request: CashOutRequest): OlimpResponse<CashOutResponse>

    // Анкета - получение данных
    @POST("/api/user/useredit")
    suspend fun userEditStep0(@Body request: UserEditStep0Request): OlimpResponse<UserEditStep0Response>

    // Анкета - первый шаг редактирования
    @POST("/api/user/useredit")
    suspend fun userEditStep1(@Body request: UserEditStep1Request): OlimpResponse<UserEditStep1Response>

    // Анкета - второй шаг редактирования
    @POST("/api/user/useredit")
    suspend fun userEditStep2(@Body request: UserEditStep2Request): OlimpResponse<Boolean>

    /**
     * This call and backL2LTransaction share the /api/user/inout prefix with getInOutList, but
     * each binds its own request and response model.
     */
    @POST("/api/user/inout/back")
    suspend fun backTransaction(@Body request: BackTransactionRequest): OlimpResponse<BackTransactionResponse>

    @POST("/api/user/inout/ltolback")
    suspend fun backL2LTransaction(@Body request: BackL2LTransactionRequest): OlimpResponse<BackL2LTransactionResponse>
}
