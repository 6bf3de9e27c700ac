/*
 * Wraps the user-account endpoints of a Retrofit service in suspend functions that throw on
 * failure. Every call follows one pipeline: build a request object, copy shared fields from
 * networkProvider, send it through userRetrofitApi, let throwIfErrorInResponse reject server
 * errors, then unwrap data and pair it with its request in a NetworkV1Bundle. Most calls first
 * refuse to proceed without a stored session. When data is missing, some calls fail with
 * NoResponseDataException and others substitute an empty default. Every catch block works the same
 * way: it swaps the exception for the one found by the peek helper, if any, hands it to one of two
 * interceptor lists and rethrows it.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.UserApi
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
import com.work.api_v1.model.MessageType
import com.work.api_v1.model.MessagesCountRequest
import com.work.api_v1.model.MessagesCountResponse
import com.work.api_v1.model.MessagesRequest
import com.work.api_v1.model.MessagesResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SetTokenRequest
import com.work.api_v1.model.UserEditStep0Request
import com.work.api_v1.model.UserEditStep0Response
import com.work.api_v1.model.UserEditStep1Request
import com.work.api_v1.model.UserEditStep1Response
import com.work.api_v1.model.UserEditStep2Request
import com.work.api_v1.retrofit.UserRetrofitApi

/**
 * Keeps no state of its own beyond the Retrofit service. The session, the shared request fields
 * and both interceptor lists are inherited from BaseApiImpl, which receives the
 * NetworkEnvironment.
 */
internal class UserApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val userRetrofitApi: UserRetrofitApi
) : BaseApiImpl(networkEnvironment), UserApi {

    /**
     * Registers the given token together with device and app details. There is no session check,
     * and failures go to nonAuthErrorInterceptors, so it can run before login.
     */
    override suspend fun setToken(
        token: String?,
        login: String?,
        bundleId: String?,
        osVersion: String?,
        appVersion: String?,
        phoneManufacturer: String?,
        phoneModel: String?
    ) {
        try {
            val request = SetTokenRequest().apply {
                // apply runs first, so each assignment below overrides any field that apply also
                // sets; the other methods use the same order.
                apply(networkProvider)
                this.token = token
                // The same token goes into both token and fcmToken, and a null token leaves both
                // null.
                this.fcmToken = token
                this.login = login
                this.bundleId = bundleId
                // The platform is fixed here rather than taken from a parameter.
                this.operationSystem = "Android"
                this.osVersion = osVersion
                this.appVersion = appVersion
                this.phoneManufacturer = phoneManufacturer
                this.phoneModel = phoneModel
            }

            val response = userRetrofitApi.setToken(request)

            // Server-reported errors become exceptions here, before data is inspected.
            response.throwIfErrorInResponse()

            // Nothing is returned, but a response without data still fails the call with
            // NoResponseDataException.
            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            // If the peek helper finds a network exception in e, that one is thrown instead;
            // otherwise e itself is rethrown. The interceptors see exactly the exception the
            // caller receives.
            val proceededException = e.peekOlimpNetworkException() ?: e
            nonAuthErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Returns the balance as the raw string sent by the server.
     */
    override suspend fun getBalance(): NetworkV1Bundle<BalanceRequest, String> {
        return try {
            val request = BalanceRequest().apply {
                // This check sits inside the try, so NotAuthException is thrown before any request
                // is sent and also passes through the auth interceptors before it reaches the
                // caller.
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                // After apply, the session is moved into session1 and session is cleared, so this
                // endpoint receives it only under session1.
                session1 = networkProvider.session
                session = null
            }

            val response = userRetrofitApi.getBalance(request)

            response.throwIfErrorInResponse()

            // A response without data yields the string "0" instead of failing.
            val responseData = response.data ?: "0"

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            // The session-checked calls report to authErrorInterceptors; only setToken and
            // getInfoSilence use nonAuthErrorInterceptors.
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    override suspend fun getInfo(): NetworkV1Bundle<InfoRequest, InfoResponse> {
        return try {
            val request = InfoRequest().apply {
                // Unlike getInfoSilence, this call requires the stored session and reports
                // failures to the auth interceptors.
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
            }

            val response = userRetrofitApi.getInfo(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Fetches the same info as getInfo, but for an explicitly passed session. It skips the
     * stored-session check and sends failures to nonAuthErrorInterceptors.
     */
    override suspend fun getInfoSilence(session: String?): NetworkV1Bundle<InfoRequest, InfoResponse> {
        return try {
            val request = InfoRequest().apply {
                apply(networkProvider)
                // This is set after apply, so the argument replaces whatever session apply filled
                // in; a null argument sends a null session.
                this.session = session
            }

            val response = userRetrofitApi.getInfo(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            nonAuthErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Fetches the in/out list starting at offset.
     */
    override suspend fun getInout(offset: Int): NetworkV1Bundle<InOutListRequest, InOutListResponse> {
        return try {
            val request = InOutListRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                // offset is passed through unchecked; any paging arithmetic is left to the caller.
                this.offset = offset
            }

            val response = userRetrofitApi.getInOutList(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    override suspend fun getMessagesCount(): NetworkV1Bundle<MessagesCountRequest, MessagesCountResponse> {
        return try {
            val request = MessagesCountRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
            }

            val response = userRetrofitApi.getMessagesCount(request)

            response.throwIfErrorInResponse()

            // A response without data becomes an empty MessagesCountResponse rather than an error.
            val responseData = response.data ?: MessagesCountResponse()

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    override suspend fun getMessages(type: MessageType): NetworkV1Bundle<MessagesRequest, List<MessagesResponse>> {
        return try {
            val request = MessagesRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                // The enum is sent as its serverType value, not as its name.
                this.type = type.serverType
            }

            val response = userRetrofitApi.getMessages(request)

            response.throwIfErrorInResponse()

            // Missing data becomes an empty list, so an absent payload looks the same as no
            // messages.
            val responseData = response.data ?: arrayListOf()

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Marks one message as read by id. Like setToken it returns nothing, yet it still fails when
     * the response has no data.
     */
    override suspend fun readMessage(messageId: Long) {
        try {
            val request = MessageReadRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                this.id = messageId
            }

            val response = userRetrofitApi.readMessage(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Sends the back-transaction request for id; a null id is sent as null.
     */
    override suspend fun backTransaction(id: String?): NetworkV1Bundle<BackTransactionRequest, BackTransactionResponse> {
        return try {
            val request = BackTransactionRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                this.id = id
            }

            val response = userRetrofitApi.backTransaction(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Same flow as backTransaction, but against the L2L endpoint and its response type.
     */
    override suspend fun backL2LTransaction(id: String?): NetworkV1Bundle<BackL2LTransactionRequest, BackL2LTransactionResponse> {
        return try {
            val request = BackL2LTransactionRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                this.id = id
            }

            val response = userRetrofitApi.backL2LTransaction(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    override suspend fun getHistory(offset: Int, filter: String?): NetworkV1Bundle<HistoryRequest, HistoryResponse> {
        return try {
            val request = HistoryRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                this.filter = filter
                this.offset = offset
                // timeShift is always sent as 0; callers cannot set it.
                this.timeShift = 0
            }

            val response = userRetrofitApi.getHistory(request)

            response.throwIfErrorInResponse()

            // Missing data becomes an empty HistoryResponse, so an empty page does not fail.
            val responseData = response.data ?: HistoryResponse()

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Requests a cash-out of amount for the bet identified by id.
     */
    override suspend fun cashOut(id: Long, amount: String?): NetworkV1Bundle<CashOutRequest, CashOutResponse> {
        return try {
            val request = CashOutRequest().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                // The id parameter is sent as betId. amount stays a string and is neither parsed
                // nor checked here.
                this.betId = id
                this.amount = amount
            }

            val response = userRetrofitApi.cashOut(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * The profile edit is a sequence of three calls: step 0, then step 1 with the new data, then
     * step 2 with the code. Each call sets only its own step number and does not check that the
     * previous step ran.
     */
    override suspend fun editUserStep0(): NetworkV1Bundle<UserEditStep0Request, UserEditStep0Response> {
        return try {
            val request = UserEditStep0Request().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                // step is the string "0", not a number, matching the "1" and "2" of the later
                // calls.
                step = "0"
            }

            val response = userRetrofitApi.userEditStep0(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Submits the edited profile fields as step 1; every field is nullable and is sent unchanged.
     */
    override suspend fun editUserStep1(
        firstName: String?,
        lastName: String?,
        patronymic: String?,
        email: String?,
        phone: String?,
        passportSeriesAndNumber: String?,
        controlQuestion: String?,
        answer: String?
    ): NetworkV1Bundle<UserEditStep1Request, UserEditStep1Response> {
        return try {
            val request = UserEditStep1Request().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                step = "1"
                this.patronymic = patronymic
                this.lastName = lastName
                this.firstName = firstName
                this.email = email
                // Two parameter names differ from the request fields: controlQuestion goes to
                // question and passportSeriesAndNumber goes to passport.
                this.question = controlQuestion
                this.answer = answer
                this.passport = passportSeriesAndNumber
                this.phone = phone
            }

            val response = userRetrofitApi.userEditStep1(request)

            response.throwIfErrorInResponse()

            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }

    /**
     * Finishes the edit by sending code as emailCode; the server's Boolean result is returned as
     * is.
     */
    override suspend fun editUserStep2(code: String?): NetworkV1Bundle<UserEditStep2Request, Boolean> {
        return try {
            val request = UserEditStep2Request().apply {
                if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                step = "2"
                this.emailCode = code
            }

            val response = userRetrofitApi.userEditStep2(request)

            response.throwIfErrorInResponse()

            // A missing Boolean fails with NoResponseDataException rather than defaulting to
            // false.
            val responseData = response.data ?: throw NoResponseDataException

            NetworkV1Bundle(request, responseData)
        } catch (e: Throwable) {
            val proceededException = e.peekOlimpNetworkException() ?: e
            // As in every session-checked call, the auth interceptors see the failure before it is
            // rethrown.
            authErrorInterceptors.forEach { it.proceed(proceededException) }
            throw proceededException
        }
    }
}
