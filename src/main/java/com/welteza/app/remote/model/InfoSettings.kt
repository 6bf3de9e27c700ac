package com.welteza.app.remote.model

import app.drive.BonusInfo
import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.Language
import com.welteza.app.model.RemoteConfigSource
import java.io.Serializable

data class InfoSettings(
    val source: RemoteConfigSource,
    val testLinks: List<String>,
    val bonusesUrl: Map<String, String>,
    val authSettings: AuthSettings,
    val driveSettings: DriveSettings,
    val phoneSettings: PhoneSettings,
    val notReportKeys: List<String>,
    val inviteOneLinkId: String?,
    val bonusInfoLangMap: Map<Int, Map<String, BonusInfo>>,
    val disabledSportIds: Set<Int>,
    val lineKzTopEnabled: Boolean,
    val livechatSettings: LivechatSettings,
    val timelineSettings: TimelineSettings,
    val webGamesSettings: WebGamesSettings,
    val brareRexSettings: BrareRexSettings,
    val checkCodeSettings: CheckCodeSettings,
    val oneSignalSettings: OneSignalSettings,
    val supportedLanguages: List<Language>,
    val helpOfUserSettings: HelpOfUserSettings,
    val bonusCalcLogicList: Map<Int, BonusCalcLogic>,
    val statisticsSettings: StatisticsSettings,
    val pushWaitingInterval: Long,
    val adminReportSettings: AdminReportSettings,
    val checkVideoV2Conditions: AvailabilityCondition,
    val bonusCalcLogicDefault: BonusCalcLogic,
    val talleNixLoadLimit: Int,
    val newYear2024Conditions: AvailabilityCondition,
    val additionalInfoSettings: AdditionalInfoSettings,
    val clickHouseAnalyticSettings: ClickHouseAnalyticSettings,
    val remoteSplashScreenSettings: RemoteSplashScreenSettings,
    val matchAdditionalInfoSettings: MatchAdditionalInfoSettings,
    val featuresWithPasswordsSettings: FeaturesWithPasswordsSettings,
    val enableNotificationsFlowSettings: EnableNotificationsFlowSettings,
    val enableThirdPartyEmailVerification: Boolean,
) {

    data class AdminReportSettings(
        val enabled: Boolean,
        val conditions: AvailabilityCondition,
    ) {
        /**
         * && short-circuits, so conditions are only checked when the feature is enabled.
         */
        fun isAvailable(params: ACCheckParams): Boolean {
            return enabled && conditions.check(params)
        }

        companion object {
            /**
             * Off by default, so the feature stays hidden until config enables it.
             */
            val default = AdminReportSettings(false, AvailabilityCondition.default)
        }
    }

    data class RemoteSplashScreenSettings(
        val enabled: Boolean,
    ) {
        companion object {
            /**
             * Unlike the other defaults here, the splash screen is on unless config turns it off.
             */
            val default = RemoteSplashScreenSettings(
                enabled = true,
            )
        }
    }

    data class LivechatSettings(
        val licenseId: String,
        val nativeEnabled: Boolean,
        val organizationId: String,
        val nativeConditions: AvailabilityCondition,
        val nativeThreadsLimit: Int,
        val showWelcomeMessagesConditions: AvailabilityCondition,
    ) {
        /**
         * Native chat needs all three checks to pass. Conditions are evaluated last, so they are
         * skipped when the flag is off or there is no organization.
         */
        fun isNativeAvailable(params: ACCheckParams): Boolean {
            if (!nativeEnabled) return false
            // isBlank treats an empty or whitespace-only id as absent.
            if (organizationId.isBlank()) return false
            if (!nativeConditions.check(params)) return false
            return true
        }
    }

    data class TimelineSettings(
        val enabled: Boolean,
        val conditions: AvailabilityCondition,
    ) {
        /**
         * && short-circuits, so conditions are only checked when the feature is enabled.
         */
        fun isAvailable(params: ACCheckParams): Boolean {
            return enabled && conditions.check(params)
        }

        companion object {
            val default = TimelineSettings(false, AvailabilityCondition.default)
        }
    }

    data class EnableNotificationsFlowSettings(
        val enabled: Boolean,
        private val conditions: AvailabilityCondition,
    ) {
        companion object {
            val default =
                EnableNotificationsFlowSettings(false, AvailabilityCondition.default)
        }
    }

    data class FeaturesWithPasswordsSettings(
        val secret: Item,
        val screens: Item,
        val mellaVex: Item,
        val shareConfig: Item,
        val viewNetworkTraffic: Item,
    ) : Serializable {
        companion object {
            val default = FeaturesWithPasswordsSettings(
                secret = Item(listOf("PASSWORD_PLACEHOLDER"), needPassword = true),
                screens = Item.default,
                mellaVex = Item.default,
                shareConfig = Item.default,
                viewNetworkTraffic = Item.default,
            )
        }

        /**
         * Its fields must stay Serializable for FeaturesWithPasswordsSettings to serialize.
         */
        data class Item(
            val passwords: List<String>,
            val needPassword: Boolean,
        ) : Serializable {
            companion object {
                /**
                 * No passwords while still requiring one.
                 */
                val default = Item(emptyList(), true)
            }
        }
    }

    // Never returns null: a null bonusId and an id missing from bonusCalcLogicList both fall back
    // to bonusCalcLogicDefault.
    fun findBonusCalcLogic(bonusId: Int?): BonusCalcLogic {
        if (bonusId == null) return bonusCalcLogicDefault
        return bonusCalcLogicList[bonusId] ?: bonusCalcLogicDefault
    }
}
