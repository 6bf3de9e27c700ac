package com.welteza.app.deepLink.analyzer

import android.app.Application
import com.welteza.app.deepLink.impl.AbstractDeepLinkAnalyzer
import com.welteza.app.mapper.PaymentsMapper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.forScreens.EuroDriveNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.mainFlow.DalvaZaNavCmd
import com.welteza.app.model.forScreens.mainFlow.ForceUpdateCmd
import com.welteza.app.model.forScreens.mainFlow.SportGamesTvNavCmd
import com.welteza.app.network.NetworkScopeV1Informant
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.DeepLink

/**
 * Maps a link's direction string to a navigation command; unknown directions give null.
 */
class DeepLinkAnalyzerImpl(
    application: Application,
    private val paymentsMapper: PaymentsMapper,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val networkScopeV1Informant: NetworkScopeV1Informant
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
     * Accepts every link; analyze does the filtering and returns null for unknown directions.
     */
    override fun canAnalyze(deepLink: DeepLink): Boolean = true

    /**
     * Matching ignores case, so "EuroDrive" and "eurodrive" lead to the same screen.
     */
    override fun analyze(direction: String, deepLink: DeepLink): NavCmd? {
        return when {
            direction.equals(DIRECTION_EURO_DRIVE, ignoreCase = true) -> EuroDriveNavCmd()
            direction.equals(DIRECTION_BEST_EXPRESS, ignoreCase = true) -> DalvaZaNavCmd()
            direction.equals(DIRECTION_FORCE_UPDATE, ignoreCase = true) -> ForceUpdateCmd()
            direction.equals(DIRECTION_SPORT_GAMES_TV, ignoreCase = true) -> SportGamesTvNavCmd()
            direction.equals(DIRECTION_LINK_TV, ignoreCase = true) -> LinkTvNavCmd()
            direction.equals(DIRECTION_DRIVE, ignoreCase = true) -> DriveNavCmd()
            direction.equals(DIRECTION_PAYMENT, ignoreCase = true) -> {
                val id = getQueryParameter(deepLink.link, PARAMETER_ID)
                val paymentDirection = PaymentDirection.fromString(getQueryParameter(deepLink.link, PARAMETER_DIRECTION))
                when {
                    // A payment link needs a non-blank id and a direction PaymentDirection
                    // recognises; otherwise there is no command.
                    id.isNullOrBlank() || paymentDirection == null -> null

                    else -> {
                        // Prefers the API URL currently in use, falling back to the remote default
                        // when there is none.
                        val currentBaseUrl = networkScopeV1Informant.currentApiUrl
                            ?: remoteSettingsGetter.APISettings.defaultApiUrl
                        // mapPayment may return null, which also gives no command.
                        paymentsMapper.mapPayment(currentBaseUrl, id, paymentDirection)?.createNavCmd(olimpAppEnvironment)
                    }
                }
            }

            else -> null
        }
    }

    /**
     * Builds <siteScheme>://<siteHost>/forceUpdate from the same constant analyze matches.
     */
    override fun wrapForceUpdate(): String {
        return "$siteScheme1://$siteHost1/$DIRECTION_FORCE_UPDATE"
    }
}
