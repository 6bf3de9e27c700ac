/*
 * Wraps the email API of a v1 network scope to verify, set and change the user's email. For each
 * of the three, one call sends no code and a second call submits the code or codes. Each method
 * asks the provider for the scope again, so nothing is cached between calls. Only confirming a
 * newly set email reports its outcome: success when the server's flag reads true, or failure with
 * an error location, after which the error is rethrown.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.report.OlimpReport
import com.welteza.app.repository.ChangeEmailRepository
import com.welteza.app.repository.SetEmailRepository
import com.welteza.app.repository.VerifyEmailRepository
import com.welteza.app.util.getKazakhBoolean
import com.work.api_common.exceptions.OlimpNetworkException

class EmailRepository(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val olimpReport: OlimpReport,
    private val olimpAppEnvironment: OlimpAppEnvironment
) : VerifyEmailRepository, SetEmailRepository, ChangeEmailRepository {

    override suspend fun sendCodeOnEmailForVerification() {
        networkScopeV1Provider.provideNetworkScopeV1().emailApi
            .verifyEmail()
    }

    override suspend fun approveVerificationCodeForEmail(code: String) {
        networkScopeV1Provider.provideNetworkScopeV1().emailApi
            .verifyEmail(code = code)
    }

    override suspend fun setNewEmail(email: String) {
        networkScopeV1Provider.provideNetworkScopeV1().emailApi
            .setNewEmail(newEmail = email)
    }

    override suspend fun approveSetNewEmail(code: String, email: String) {
        // Failures from both the request and the success report land in onFailure, which reports
        // them as a failure and rethrows them, so callers still see the exception.
        runCatching {
            val result = networkScopeV1Provider.provideNetworkScopeV1().emailApi
                .setNewEmail(code = code)
            if (result.response.emailSet.getKazakhBoolean()) {
                // With no user, this returns early from the lambda and skips the report, and the
                // call still completes normally.
                val user = olimpAppEnvironment.user() ?: return@runCatching
                olimpReport.sendSetEmail(
                    login = user.login,
                    emailValue = email,
                    isSuccess = true,
                    location = null
                )
            }
        }.onFailure { e ->
            val user = olimpAppEnvironment.user() ?: throw e
            // Report the server message, or the error code when the message is empty
            val location = if (e is OlimpNetworkException) {
                // For example, an empty message with code 500 gives the location "api 500".
                e.msg.ifEmpty { "api ${e.code}" }
            } else "api undefined"
            olimpReport.sendSetEmail(
                login = user.login,
                emailValue = email,
                isSuccess = false,
                location = location
            )
            // The rethrow comes only after the failure report has been sent.
            throw e
        }
    }

    override suspend fun changeEmailOnNewEmail(newEmail: String) {
        networkScopeV1Provider.provideNetworkScopeV1().emailApi
            .changeEmail(
                newEmail = newEmail
            )
    }

    /**
     * Both codes go in a single request, and no outcome is reported.
     */
    override suspend fun approveChangingEmail(oldCode: String, newCode: String) {
        networkScopeV1Provider.provideNetworkScopeV1().emailApi
            .changeEmail(
                oldCode = oldCode,
                newCode = newCode
            )
    }
}
