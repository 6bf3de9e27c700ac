/*
 * Starts user registration from an activity or a fragment, and can save a promo code first. Remote
 * auth settings, checked with parameters from the injected provider, pick the flow. The classic
 * format hands off to the SMS login command, the compose format opens the authorization activity
 * with a registration link, and any other format does nothing. The fragment entry point only
 * unwraps the fragment's activity, so both entry points share one code path and one result.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import app.navigation.AuthorizationPaths
import com.welteza.app.model.KoinHelper
import com.welteza.app.remote.model.AuthSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.ui.authorization.AuthorizationActivity

data class RegistrationNavCmd(
    private val phone: String?,
    private val promoCode: String?,
    private val needSavePromoCode: Boolean
) : AbstractNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "Registration"

    override fun description(): String {
        return "With phone = $phone"
    }

    /**
     * Returns false only when there is no activity. Otherwise it returns true whatever format was
     * chosen, even when nothing was opened.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        if (activity == null) return false

        // An explicit "save_promo_code" argument takes precedence over the stored flag
        val needSavePromoCode = (args["save_promo_code"] as? Boolean) ?: this.needSavePromoCode
        if (needSavePromoCode) {
            // A null or blank code is skipped, so nothing is stored for it.
            promoCode
                ?.takeIf { it.isNotBlank() }
                // SessionStorage keeps the registration promo code under setSessionId.
                ?.let(KoinHelper.commonStorage::setSessionId)
        }

        val infoSettings = remoteSettingsGetter.infoFlow.value
        val accCheckParams = KoinHelper.acCheckParamsProvider.buildCheckParams()
        when (infoSettings.authSettings.format(accCheckParams)) {
            AuthSettings.Format.CLASSIC -> {
                // The caller's argument map is passed through unchanged, including any
                // save_promo_code entry.
                LoginViaSmsNavCmd(true, null, promoCode, false, false).execute(activity, args)
            }
            AuthSettings.Format.COMPOSE -> {
                // For example, promoCode "ABC" gives ".../Registration?promocode=ABC". With a null code
                // there is no query string.
                val url = buildString {
                    append("https://com.work/authorization/${AuthorizationPaths.Registration}")

                    if (promoCode != null) {
                        append("?promocode=$promoCode")
                    }
                }

                AuthorizationActivity.Starter.start(activity, Uri.parse(url), null)
            }
            else -> Unit
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }

    companion object
}
