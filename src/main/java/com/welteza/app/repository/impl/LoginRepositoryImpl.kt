/*
 * Logs a user in either with a session or with a credential and password through the v1 network
 * scope, turning the info response into a user and an optional server answer. Session and password
 * logins both end in handleAfterLogin, which aborts on a blocking answer and otherwise registers
 * the user with the app environment, reports the login, calls clearUnsuccessfulLoginAttempts and
 * returns a bundle with optional toast text. The silent password login only maps the response to a
 * user and does none of those steps.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.LoginMapper
import com.welteza.app.mapper.UserInfoMapper
import com.welteza.app.model.LoginAnswer
import com.welteza.app.model.LoginBundle
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.report.OlimpReport
import com.welteza.app.repository.LoginRepository
import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_v1.model.InfoResponse

class LoginRepositoryImpl(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val userInfoMapper: UserInfoMapper,
    private val loginMapper: LoginMapper,
    private val olimpReport: OlimpReport,
) : LoginRepository {
    /**
     * A session login has no password, so the mapper receives an empty one.
     */
    override suspend fun loginViaSession(session: String): LoginBundle {
        return networkScopeV1Provider.provideNetworkScopeV1()
            .userApi
            .getInfoSilence(session)
            .response
            .let { handleAfterLogin(password = "", infoResponse = it) }
    }

    override suspend fun loginViaPassword(credential: String, password: String): LoginBundle {
        return networkScopeV1Provider.provideNetworkScopeV1()
            .loginApi
            .login(credential, password)
            .response
            .let { handleAfterLogin(password, it) }
    }

    /**
     * Unlike loginViaPassword, this neither logs the user into the environment nor reports the
     * login, and any server answer is ignored.
     */
    override suspend fun loginViaPasswordSilence(credential: String, password: String): User {
        return userInfoMapper.mapFromLoginResponse(
            password = password,
            infoResponse = networkScopeV1Provider.provideNetworkScopeV1()
                .loginApi
                .login(credential, password)
                .response
        )
    }

    private fun handleAfterLogin(password: String, infoResponse: InfoResponse): LoginBundle {
        val user = userInfoMapper.mapFromLoginResponse(
            password = password,
            infoResponse = infoResponse
        )
        val loginAnswer = loginMapper.mapLoginAnswer(infoResponse = infoResponse)

        val showDialog: Boolean
        val dialogMessage: String

        // With no answer, the bundle carries needShowToast false and an empty toast message.
        if (loginAnswer != null) {
            showDialog = true
            // A BLOCK answer throws before logIn is reached, so the environment, the report and
            // the failed-attempt records stay untouched.
            when (loginAnswer.type) {
                // A blocking answer aborts the login
                LoginAnswer.Type.BLOCK -> throw OlimpNetworkException(code = 0, msg = loginAnswer.message)
                LoginAnswer.Type.TEXT -> {
                    dialogMessage = loginAnswer.message
                }
            }
        } else {
            showDialog = false
            dialogMessage = ""
        }

        olimpAppEnvironment.logIn(user = user)
        olimpReport.sendLogin(login = user.login, currency = user.currencyName)
        clearUnsuccessfulLoginAttempts()
        return LoginBundle(user = user, needShowToast = showDialog, toastMessage = dialogMessage)
    }
}
