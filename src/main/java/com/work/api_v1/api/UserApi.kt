/*
 * Account suspend calls: balance, profile info, history, in-out list, messages, cash-out,
 * transaction reversal, a three-step profile edit and token registration. Most return a
 * NetworkV1Bundle of request and response models; readMessage and setToken return Unit. The bundle
 * for getBalance carries a String response and the one for editUserStep2 a Boolean.
 */
package com.work.api_v1.api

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
import com.work.api_v1.model.MessageType
import com.work.api_v1.model.MessagesCountRequest
import com.work.api_v1.model.MessagesCountResponse
import com.work.api_v1.model.MessagesRequest
import com.work.api_v1.model.MessagesResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.UserEditStep0Request
import com.work.api_v1.model.UserEditStep0Response
import com.work.api_v1.model.UserEditStep1Request
import com.work.api_v1.model.UserEditStep1Response
import com.work.api_v1.model.UserEditStep2Request

interface UserApi {
    /**
     * Both back calls take a nullable String id, while cashOut takes a non-null Long id, so the
     * two id kinds are not interchangeable.
     */
    suspend fun backL2LTransaction(id: String?): NetworkV1Bundle<BackL2LTransactionRequest, BackL2LTransactionResponse>

    suspend fun backTransaction(id: String?): NetworkV1Bundle<BackTransactionRequest, BackTransactionResponse>

    suspend fun cashOut(
        id: Long,
        amount: String?,
    ): NetworkV1Bundle<CashOutRequest, CashOutResponse>

    /**
     * editUserStep0 takes no arguments; step 1 sends nullable profile fields and step 2 a nullable
     * code, each step with its own request type.
     */
    suspend fun editUserStep0(): NetworkV1Bundle<UserEditStep0Request, UserEditStep0Response>

    suspend fun editUserStep1(
        firstName: String?,
        lastName: String?,
        patronymic: String?,
        email: String?,
        phone: String?,
        passportSeriesAndNumber: String?,
        controlQuestion: String?,
        answer: String?,
    ): NetworkV1Bundle<UserEditStep1Request, UserEditStep1Response>

    suspend fun editUserStep2(code: String?): NetworkV1Bundle<UserEditStep2Request, Boolean>

    suspend fun getBalance(): NetworkV1Bundle<BalanceRequest, String>

    /**
     * filter is nullable but has no default, so callers must pass null explicitly when they want
     * no filter.
     */
    suspend fun getHistory(offset: Int, filter: String?): NetworkV1Bundle<HistoryRequest, HistoryResponse>

    suspend fun getInfo(): NetworkV1Bundle<InfoRequest, InfoResponse>

    /**
     * Like getInfo but takes a nullable session string, using the same InfoRequest and
     * InfoResponse types.
     */
    suspend fun getInfoSilence(session: String?): NetworkV1Bundle<InfoRequest, InfoResponse>

    /**
     * offset defaults to 0, unlike getHistory, where the caller must always give it.
     */
    suspend fun getInout(offset: Int = 0): NetworkV1Bundle<InOutListRequest, InOutListResponse>

    suspend fun getMessages(type: MessageType): NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>

    suspend fun getMessagesCount(): NetworkV1Bundle<MessagesCountRequest, MessagesCountResponse>

    suspend fun readMessage(messageId: Long)

    /**
     * Each argument is a nullable String with no default, and the call returns Unit.
     */
    suspend fun setToken(
        token: String?,
        login: String?,
        bundleId: String?,
        osVersion: String?,
        appVersion: String?,
        phoneManufacturer: String?,
        phoneModel: String?,
    )
}
