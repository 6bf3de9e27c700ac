/*
 * Wraps the user-edit network calls: loading goes through the step-0 request and the mapper, while
 * both submit steps pass their arguments straight to the user API, fetching a network scope on
 * each call.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.UserEditMapper
import com.welteza.app.model.UserEditBundle
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.UserEditRepository
import com.welteza.app.util.removeFromBeginIfCan
import com.work.api_v1.model.UserEditStep0Response

class UserEditRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val userEditMapper: UserEditMapper,
) : UserEditRepository {

    override suspend fun loadBundle(): UserEditBundle {
        // Any failure while loading leaves the mapper with no response
        val response: UserEditStep0Response? = try {
            networkScopeV1Provider.provideNetworkScopeV1().userApi.editUserStep0().response
        } catch (e: Throwable) {
            null
        }

        // The mapper receives null both on failure and when the call returns no response, so it
        // must accept null.
        return userEditMapper.mapFromUserEdit0Response(response)
    }

    override suspend fun step1(
        firstName: String?,
        lastName: String?,
        patronymic: String?,
        email: String?,
        phone: String?,
        passportSeriesAndNumber: String?,
        controlQuestion: String?,
        answer: String?
    ) {
        // Unlike loadBundle, errors here are not caught and reach the caller.
        networkScopeV1Provider.provideNetworkScopeV1().userApi.editUserStep1(
            firstName,
            lastName,
            patronymic,
            email,
            phone?.removeFromBeginIfCan("+"),
            passportSeriesAndNumber,
            controlQuestion,
            answer,
        )
    }

    override suspend fun step2(code: String?) {
        networkScopeV1Provider.provideNetworkScopeV1().userApi.editUserStep2(code)
    }
}
