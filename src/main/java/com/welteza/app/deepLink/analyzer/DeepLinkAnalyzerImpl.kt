/*
 * Maps a direction string, supplied by AbstractDeepLinkAnalyzer, together with its deep link to a
 * navigation command. Directions are compared case-insensitively. Most directions map straight to
 * a fixed command. Payment instead reads the id and direction query parameters, needs a signed-in
 * user from UserSession, and asks PaymentMapper to build a payment whose command opens in the
 * current stack. Unknown directions give null.
 */
package com.welteza.app.deepLink.analyzer

import android.app.Application
import com.welteza.app.deepLink.impl.AbstractDeepLinkAnalyzer
import app.domain.auth.UserSession
import app.mapping2.PaymentMapper
import com.welteza.app.model.OpeningFormat
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.forScreens.EuroDriveNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.mainFlow.BestExpressNavCmd
import com.welteza.app.model.forScreens.mainFlow.ForceUpdateCmd
import com.welteza.app.model.forScreens.mainFlow.SportGamesTvNavCmd
import com.welteza.app.uiCore.DeepLink

class DeepLinkAnalyzerImpl(
    application: Application,
    private val paymentMapper: PaymentMapper,
    private val userSession: UserSession
) : AbstractDeepLinkAnalyzer(application) {

    companion object {
        private const val DIRECTION_SPORT_GAMES_TV = "sportGamesTV"
        private const val DIRECTION_EURO_DRIVE = "euroDrive"
        private const val DIRECTION_PAYMENT = "payment"
        private const val DIRECTION_BEST_EXPRESS = "dalvaZa"
        private const val DIRECTION_FORCE_UPDATE = "forceUpdate"
        private const val DIRECTION_LINK_TV = "olimpTV"
        private const val DIRECTION_DRIVE = "drive"

        private const val PARAMETER_ID = "id"
        private const val PARAMETER_DIRECTION = "direction"
    }

    /**
     * Every deep link is accepted here, so links with unknown directions are turned away only when
     * analyze returns null.
     */
    override fun canAnalyze(deepLink: DeepLink): Boolean = true

    override fun analyze(direction: String, deepLink: DeepLink): NavCmd? {
        // The branches are checked in order and the first match wins; for example, "EURODRIVE"
        // matches euroDrive and gives EuroDriveNavCmd.
        return when {
            direction.equals(DIRECTION_EURO_DRIVE, ignoreCase = true) -> EuroDriveNavCmd()
            direction.equals(DIRECTION_BEST_EXPRESS, ignoreCase = true) -> BestExpressNavCmd()
            direction.equals(DIRECTION_FORCE_UPDATE, ignoreCase = true) -> ForceUpdateCmd()
            direction.equals(DIRECTION_SPORT_GAMES_TV, ignoreCase = true) -> SportGamesTvNavCmd()
            direction.equals(DIRECTION_LINK_TV, ignoreCase = true) -> LinkTvNavCmd()
            direction.equals(DIRECTION_DRIVE, ignoreCase = true) -> DriveNavCmd()
            direction.equals(DIRECTION_PAYMENT, ignoreCase = true) -> {
                val id = getQueryParameter(deepLink.link, PARAMETER_ID)
                // Whatever fromString returns for the direction parameter, a null result makes the
                // payment branch give null.
                val paymentDirection = PaymentDirection.fromString(getQueryParameter(deepLink.link, PARAMETER_DIRECTION))
                val user = userSession.user
                when {
                    // A payment link needs a signed-in user, a non-blank id and a direction
                    // PaymentDirection recognises; otherwise there is no command.
                    id.isNullOrBlank() || paymentDirection == null || user == null -> null

                    // The payment form screen takes the payment that the payment lists build;
                    // buildPayment may return null, which also gives no command.
                    else -> paymentMapper.buildPayment(user, id, paymentDirection)?.createNavCmd(OpeningFormat.ADD_TO_CURRENT_STACK)
                }
            }

            else -> null
        }
    }

    override fun wrapForceUpdate(): String {
        return "$siteScheme1://$siteHost1/$DIRECTION_FORCE_UPDATE"
    }
}
