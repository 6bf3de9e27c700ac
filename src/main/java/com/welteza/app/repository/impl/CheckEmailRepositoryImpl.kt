/*
 * Decides whether an email is accepted: when remote settings disable third-party verification
 * every email passes, otherwise the external API's verdict is used.
 */
package com.welteza.app.repository.impl

import com.welteza.app.network.DebounceApiProvider
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.CheckEmailRepository

class CheckEmailRepositoryImpl(
    private val debounceApiProvider: DebounceApiProvider,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : CheckEmailRepository {

    override suspend fun checkEmail(email: String): Boolean {
        if (remoteSettingsGetter.infoSettings.enableThirdPartyEmailVerification) {
            kotlin.runCatching {
                val api = debounceApiProvider.provideDebounceApi()
                // Only success "1" with debounce code 4, 5, 7 or 8 returns true; for example, code
                // "6" falls through to false.
                api.checkEmail(email).let { res ->
                    if (res.success == "1" && (res.debounce?.code == "4" || res.debounce?.code == "5" || res.debounce?.code == "7" || res.debounce?.code == "8") //emailCheckDeliverable
                    ) return true
                }
            }.onFailure { return true } // a failed check does not block the email

            // Reached only when the call completed without an exception but the result was not
            // accepted.
            return false
        } else return true
    }
}
