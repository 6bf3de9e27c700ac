/*
 * InfoSettings holds the app's remote configuration. Most fields default to
 * RemoteSettingsDefaults.infoSettings, while inviteOneLinkId, supportedLanguages,
 * bonusCalcLogicList, bonusCalcLogicDefault and enableThirdPartyEmailVerification must always be
 * passed. The trailing fields take their defaults from earlier parameters (bonusUrl from
 * bonusesUrl, the livechat values from livechatSettings, dalvaZaSettings from
 * additionalInfoSettings). Kotlin evaluates parameter defaults in declaration order, so those
 * source fields must stay declared before the fields that read them. The nested settings classes
 * mostly pair an enabled flag with an AvailabilityCondition that is checked against ACCheckParams,
 * and several provide a companion default.
 */
package com.welteza.app.remote.model

import app.config2.RemoteSettingsDefaults
import app.drive.BonusInfo
import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.Language
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.SupportedLanguage
import java.io.Serializable

/**
 * Fields that createInfoSettings (com.welteza.app.remote) does not read fall back to
 * app.config2.RemoteSettingsDefaults.
 */
data class InfoSettings(
    val source: RemoteConfigSource = RemoteSettingsDefaults.infoSettings.source,
    val testLinks: List<String> = RemoteSettingsDefaults.infoSettings.testLinks,
    val bonusesUrl: Map<String, String> = RemoteSettingsDefaults.infoSettings.bonusesUrl,
    val authSettings: AuthSettings = RemoteSettingsDefaults.infoSettings.authSettings,
    val driveSettings: DriveSettings = RemoteSettingsDefaults.infoSettings.driveSettings,
    val phoneSettings: PhoneSettings = RemoteSettingsDefaults.infoSettings.phoneSettings,
    val notReportKeys: List<String> = RemoteSettingsDefaults.infoSettings.notReportKeys,
    val inviteOneLinkId: String?,
    val bonusInfoLangMap: Map<Int, Map<String, BonusInfo>> = RemoteSettingsDefaults.infoSettings.bonusInfoLangMap,
    val disabledSportIds: Set<Int> = RemoteSettingsDefaults.infoSettings.disabledSportIds,
    val lineKzTopEnabled: Boolean = RemoteSettingsDefaults.infoSettings.lineKzTopEnabled,
    val livechatSettings: LivechatSettings = RemoteSettingsDefaults.infoSettings.livechatSettings,
    val timelineSettings: TimelineSettings = RemoteSettingsDefaults.infoSettings.timelineSettings,
    val webGamesSettings: WebGamesSettings = RemoteSettingsDefaults.infoSettings.webGamesSettings,
    val teamsLogoSettings: TeamsLogoSettings = RemoteSettingsDefaults.infoSettings.teamsLogoSettings,
    val checkCodeSettings: CheckCodeSettings = RemoteSettingsDefaults.infoSettings.checkCodeSettings,
    val oneSignalSettings: OneSignalSettings = RemoteSettingsDefaults.infoSettings.oneSignalSettings,
    val supportedLanguages: List<Language>,
    val helpOfUserSettings: HelpOfUserSettings = RemoteSettingsDefaults.infoSettings.helpOfUserSettings,
    val bonusCalcLogicList: Map<Int, BonusCalcLogic>,
    val statisticsSettings: StatisticsSettings = RemoteSettingsDefaults.infoSettings.statisticsSettings,
    val pushWaitingInterval: Long = RemoteSettingsDefaults.infoSettings.pushWaitingInterval,
    val adminReportSettings: AdminReportSettings = RemoteSettingsDefaults.infoSettings.adminReportSettings,
    val checkVideoV2Conditions: AvailabilityCondition = RemoteSettingsDefaults.infoSettings.checkVideoV2Conditions,
    val bonusCalcLogicDefault: BonusCalcLogic,
    val champMatchesLoadLimit: Int = RemoteSettingsDefaults.infoSettings.champMatchesLoadLimit,
    val newYear2024Conditions: AvailabilityCondition = RemoteSettingsDefaults.infoSettings.newYear2024Conditions,
    val additionalInfoSettings: AdditionalInfoSettings = RemoteSettingsDefaults.infoSettings.additionalInfoSettings,
    val clickHouseAnalyticSettings: ClickHouseAnalyticSettings = RemoteSettingsDefaults.infoSettings.clickHouseAnalyticSettings,
    val remoteSplashScreenSettings: RemoteSplashScreenSettings = RemoteSettingsDefaults.infoSettings.remoteSplashScreenSettings,
    val matchAdditionalInfoSettings: MatchAdditionalInfoSettings = RemoteSettingsDefaults.infoSettings.matchAdditionalInfoSettings,
    val featuresWithPasswordsSettings: FeaturesWithPasswordsSettings = RemoteSettingsDefaults.infoSettings.featuresWithPasswordsSettings,
    val enableNotificationsFlowSettings: EnableNotificationsFlowSettings = RemoteSettingsDefaults.infoSettings.enableNotificationsFlowSettings,
    val enableThirdPartyEmailVerification: Boolean,
    // Filled by createInfoSettings and its defaults (com.welteza.app.remote); an InfoSettings built
    // from the app.config2 defaults or InfoSettingsParser takes them from the fields above.
    val bonusUrl: Map<String, String> = bonusesUrl,
    val livechatLicense: String = livechatSettings.licenseId,
    val livechatThreadsLimit: Int = livechatSettings.nativeThreadsLimit,
    val livechatNativeSinceVersion: Int = 0,
    val livechatNativeSinceOSVersion: Int = 0,
    val shareBetText: Map<String, String?>? = null,
    val dalvaZaSettings: BestExpressSettings = additionalInfoSettings.dalvaZaSettings,
    val euroDriveSettings: EuroDriveSettings = EuroDriveSettings("", emptyMap()),
    val identificationUrl: String = "",
    val identificationNativeSinceVersion: Int = 0,
    val identificationNativeSinceOSVersion: Int = 0,
) {

    // Admin reporting is gated twice: the remote flag switches it off entirely, and the condition
    // narrows it down for the current context.
    data class AdminReportSettings(
        val enabled: Boolean,
        val conditions: AvailabilityCondition,
    ) {
        /**
         * The && short-circuits, so conditions.check is never called while enabled is false. The
         * result is true only when both the flag and the condition pass.
         */
        fun isAvailable(params: ACCheckParams): Boolean {
            return enabled && conditions.check(params)
        }

        companion object {
            /**
             * The default is disabled, so AvailabilityCondition.default never matters unless a
             * remote value turns the flag on.
             */
            val default = AdminReportSettings(false, AvailabilityCondition.default)
        }
    }

    // The InfoSettings default is EuroDriveSettings("", emptyMap()), which gives an empty apiUrl.
    // getRulesUrl then returns "" for every language, because no key can match
    // SupportedLanguage.defaultRemoteKey.
    data class EuroDriveSettings(
        val apiUrl: String,
        val rulesUrl: Map<String, String>,
    ) {
        /** The rules page for the language ("ru", "kz", "en"...), "" when there is none. */
        fun getRulesUrl(language: SupportedLanguage): String = rulesUrl[language.defaultRemoteKey].orEmpty()
    }

    data class RemoteSplashScreenSettings(
        val enabled: Boolean,
    ) {
        companion object {
            /**
             * Unlike the other defaults in this file, the remote splash screen is on unless the
             * config says otherwise.
             */
            val default = RemoteSplashScreenSettings(
                enabled = true,
            )
        }
    }

    // licenseId and nativeThreadsLimit also supply the defaults of InfoSettings.livechatLicense
    // and livechatThreadsLimit when those are not passed.
    data class LivechatSettings(
        val licenseId: String,
        val nativeEnabled: Boolean,
        val organizationId: String,
        val nativeConditions: AvailabilityCondition,
        val nativeThreadsLimit: Int,
        val showWelcomeMessagesConditions: AvailabilityCondition,
    ) {
        /**
         * Native chat needs all three checks in this order. For example, enabled with
         * organizationId "  " returns false before conditions.check runs, because isBlank treats
         * whitespace-only text as blank. The condition is therefore evaluated only when the flag
         * and the organization id pass.
         */
        fun isNativeAvailable(params: ACCheckParams): Boolean {
            if (!nativeEnabled) return false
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
         * This works like AdminReportSettings.isAvailable: the result is true only when enabled is
         * true and conditions.check(params) passes, and the condition is skipped while the flag is
         * off.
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
            /**
             * The default leaves the flow off, with the default availability condition.
             */
            val default =
                EnableNotificationsFlowSettings(false, AvailabilityCondition.default)
        }
    }

    // The class implements java.io.Serializable, so every property type it holds, Item included,
    // must also be Serializable, or serializing an instance fails at runtime.
    data class FeaturesWithPasswordsSettings(
        val secret: Item,
        val screens: Item,
        val liveVideos: Item,
        val shareConfig: Item,
        val viewNetworkTraffic: Item,
    ) : Serializable {
        companion object {
            /**
             * In the default, every item has needPassword set to true. Screens, liveVideos,
             * shareConfig and viewNetworkTraffic share Item.default, which has an empty password
             * list. The secret item alone carries one list entry.
             */
            val default = FeaturesWithPasswordsSettings(
                secret = Item(listOf("PASSWORD_PLACEHOLDER"), needPassword = true),
                screens = Item.default,
                liveVideos = Item.default,
                shareConfig = Item.default,
                viewNetworkTraffic = Item.default,
            )
        }

        /**
         * An Item pairs the accepted passwords for a feature with whether a password is asked for
         * at all.
         */
        data class Item(
            val passwords: List<String>,
            val needPassword: Boolean,
        ) : Serializable {
            companion object {
                /**
                 * The default has no accepted passwords but still sets needPassword to true.
                 */
                val default = Item(emptyList(), true)
            }
        }
    }

    /**
     * The identification web page for the signed-in user, with the query the app's other web forms
     * carry (language, platform, session).
     */
    fun createIdentificationUrl(olimpAppEnvironment: OlimpAppEnvironment): String =
        identificationUrl + "?lang_id=${olimpAppEnvironment.getLanguageId()}" +
                "&platforma=${olimpAppEnvironment.getPlatform()}&session=${olimpAppEnvironment.getSession()}"

    // The lookup falls back to bonusCalcLogicDefault whenever there is no specific entry. For
    // example, with bonusCalcLogicList = {5 → A}, bonusId 5 gives A, bonusId 7 gives
    // bonusCalcLogicDefault, and null gives bonusCalcLogicDefault.
    fun findBonusCalcLogic(bonusId: Int?): BonusCalcLogic {
        // The map is keyed by non-null Int, so a null id returns the default here without doing a
        // lookup.
        if (bonusId == null) return bonusCalcLogicDefault
        return bonusCalcLogicList[bonusId] ?: bonusCalcLogicDefault
    }
}
