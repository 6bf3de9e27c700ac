/*
 * Builds the InfoSettings model from the "InfoSettings" section of a remote config, one field at a
 * time. Each nested section is read as a loosely typed map, and its values go through the shared
 * toX conversions; most values fall back to the matching entry in
 * RemoteSettingsDefaults.infoSettings when they are absent or cannot be converted, so a partial or
 * malformed config still yields a complete object. Availability conditions are passed to
 * parseAvailabilityCondition with the default conditions as fallback. The private helpers rebuild
 * check-code items and password-protected feature items, and filterCountryInfoList narrows the
 * country list for each phone flow. The object keeps no state beyond a logger that is resolved
 * lazily.
 */
package app.remote.parser

import app.remote.parser.AvailabilityConditionParser.parseAvailabilityCondition
import app.actions.Logger
import app.common.util.sameAs
import app.common.util.toAnyList
import app.common.util.toBooleanOrNull
import app.common.util.toInteger
import app.common.util.toLong
import app.common.util.toNonNullHashMap
import app.common.util.toStringList
import app.common.util.toStringMap
import app.common.util.toStringOrNull
import app.common.util.toTimestamp
import app.common.util.toValidUrl
import app.config.RemoteConfigProvider
import app.config2.RemoteSettingsDefaults
import app.drive.BonusInfo
import app.util2.isTruthy
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.Language
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.fullCountryInfoList
import com.welteza.app.model.fullCountryInfoMap
import com.welteza.app.model.minimumSupportedLanguages
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.remote.model.AdditionalInfoSettings
import com.welteza.app.remote.model.AdditionalPhoneSettings
import com.welteza.app.remote.model.AuthSettings
import com.welteza.app.remote.model.BestExpressSettings
import com.welteza.app.remote.model.CheckCodeSettings
import com.welteza.app.remote.model.CheckCodeSettingsItem
import com.welteza.app.remote.model.ClickHouseAnalyticSettings
import com.welteza.app.remote.model.CodeInputTypeRemote
import com.welteza.app.remote.model.CodeLength
import com.welteza.app.remote.model.DriveSettings
import com.welteza.app.remote.model.HelpOfUserSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.Insure10000PromoSettings
import com.welteza.app.remote.model.MatchAdditionalInfoSettings
import com.welteza.app.remote.model.OneSignalSettings
import com.welteza.app.remote.model.PhoneSettings
import com.welteza.app.remote.model.PostGetUserHandlerSettings
import com.welteza.app.remote.model.RemoteWebGameModel
import com.welteza.app.remote.model.SbaSettings
import com.welteza.app.remote.model.StatisticsSettings
import com.welteza.app.remote.model.TeamsLogoSettings
import com.welteza.app.remote.model.UserEditSettings
import com.welteza.app.remote.model.WebGamesSettings

/**
 * Holds no mutable state, so each parseInfoSettings call rebuilds the whole model from the
 * provider's current data.
 */
object InfoSettingsParser {

    /**
     * The one_signal_settings section and its parsed result are both logged under this tag, so the
     * raw input and the output can be filtered together.
     */
    private const val TAG = "ONE_SIGNAL_DEBUG_TAG"

    /**
     * Resolved lazily, so KoinHelper is first accessed only when the first log line is written,
     * not when the object is initialized.
     */
    private val logger: Logger by lazy { KoinHelper.logger }

    /**
     * Sections are independent of each other, so a bad value in one section affects only its own
     * field. The values computed before the constructor call (bonus logic, languages, and the
     * livechat, timeline, statistics and admin report maps) are only hoisted and do not depend on
     * one another's order. source is copied from the provider unchanged.
     */
    fun parseInfoSettings(wrapper: RemoteConfigProvider): InfoSettings {
        // Indexed by key throughout the method, and a key that is absent reads as null, which
        // sends that field down its fallback path.
        val infoSettingsDataMap = wrapper.getConfig("InfoSettings")
        val defaults = RemoteSettingsDefaults.infoSettings

        // The whole default is used only when the value cannot be read as a string map; otherwise
        // entries are filtered one by one. For example, {"5": known, "x": known, "6": unknown}
        // keeps only key 5, because "x" fails toIntOrNull and findImpl returns null for the
        // unknown name.
        val bonusCalcLogicList: Map<Int, BonusCalcLogic> = run {
            val map = infoSettingsDataMap["bonus_calc_logic_list"].toStringMap()
                ?: return@run defaults.bonusCalcLogicList
            val newMap = HashMap<Int, BonusCalcLogic>().apply {
                map.forEach {
                    val key = it.key.toIntOrNull() ?: return@forEach
                    val value = BonusCalcLogic.findImpl(it.value) ?: return@forEach
                    set(key, value)
                }
            }
            // Can be empty when every entry was dropped; an empty map is kept and does not fall
            // back to the defaults.
            newMap
        }

        // Languages in minimumSupportedLanguages are always added first and cannot be switched off
        // remotely, so the remote map can only add languages. Using a Set means a language reached
        // through two keys appears once.
        val supportedLanguages: Set<Language> = mutableSetOf<Language>().apply {
            addAll(minimumSupportedLanguages)
            val langMap = infoSettingsDataMap["supported_languages"].toNonNullHashMap() ?: return@apply
            for ((key, value) in langMap) {
                val langKey = key.toString()
                // Values are turned into strings before the truthiness check, so boolean and
                // string values go through the same test; any entry that is not truthy is skipped.
                val isAvailable = value.toString().isTruthy()
                if (!isAvailable) continue
                // Keys that findByRemoteKey does not recognize are skipped instead of failing the
                // parse.
                val language = Language.findByRemoteKey(langKey) ?: continue
                add(language)
            }
        }

        // A missing section becomes an empty map rather than the default object, so each
        // LivechatSettings field below falls back to its default on its own.
        val livechatSettingsMap = (infoSettingsDataMap["livechat_settings"]
            .toNonNullHashMap()) ?: emptyMap()

        val timlineSettingsMap = (infoSettingsDataMap["timeline_settings"]
            .toNonNullHashMap()) ?: emptyMap()

        // The statistics URL maps below have no default, so they become null when this section or
        // those keys are missing, while conditions still fall back.
        val statisticsSettingsMap = (infoSettingsDataMap["statistics_settings"]
            .toNonNullHashMap()) ?: emptyMap()

        val adminReportSettingsMap = (infoSettingsDataMap["admin_report_settings"]
            .toNonNullHashMap()) ?: emptyMap()

        // Each argument follows the pattern of reading, converting, and falling back to a default.
        // For example, disabled_sport_ids "1, 2,x" becomes {1, 2}: the string is split on commas,
        // each part is trimmed, and parts that are not numbers are dropped. Only a missing or
        // non-string value uses defaults.disabledSportIds.
        return InfoSettings(
            source = wrapper.source,
            testLinks = infoSettingsDataMap["test_links"].toStringList() ?: defaults.testLinks,
            bonusesUrl = infoSettingsDataMap["bonus_url"].toStringMap() ?: defaults.bonusesUrl,
            authSettings = run {
                // When auth_settings is not a map, the whole default AuthSettings is returned;
                // otherwise the classic and compose settings are resolved separately.
                val authSettingsMap = infoSettingsDataMap["auth_settings"].toNonNullHashMap()
                authSettingsMap ?: return@run defaults.authSettings

                // The classic section's contents are not read: its presence alone builds a fresh
                // ClassicSettings, and its absence keeps the default instance.
                val classicSettings = if (authSettingsMap["classic"].toNonNullHashMap() != null) {
                    AuthSettings.ClassicSettings()
                } else {
                    defaults.authSettings.classicSettings
                }

                // Compose settings fall back as a whole when their map is missing; otherwise the
                // conditions and the recovery flag each fall back separately.
                val composeSettings = run {
                    val composeMap = authSettingsMap["compose"].toNonNullHashMap()
                    composeMap ?: return@run defaults.authSettings.composeSettings

                    AuthSettings.ComposeSettings(
                        conditions = parseAvailabilityCondition(
                            defaults.authSettings.composeSettings.conditions,
                            composeMap["conditions"].toNonNullHashMap(),
                        ),
                        isRecoveryEnabled = composeMap["is_recovery_enabled"].toBooleanOrNull()
                            ?: defaults.authSettings.composeSettings.isRecoveryEnabled,
                    )
                }

                AuthSettings(
                    classicSettings = classicSettings,
                    composeSettings = composeSettings,
                )
            },
            driveSettings = infoSettingsDataMap["drive_settings"].toNonNullHashMap()
                .let { driveSettingsMap ->
                    val driveSettings = defaults.driveSettings
                    // Without a drive_settings map, the default is returned unchanged. With one,
                    // each field falls back on its own, so a section that contains only api_url
                    // keeps every other default value.
                    driveSettingsMap ?: return@let driveSettings

                    DriveSettings(
                        apiUrl = driveSettingsMap["api_url"].toStringOrNull() ?: driveSettings.apiUrl,
                        apiPath = driveSettingsMap["api_path"].toStringOrNull() ?: driveSettings.apiPath,
                        promoId = driveSettingsMap["id"].toStringOrNull() ?: driveSettings.promoId,
                        nameLangMap = driveSettingsMap["name"].toStringMap() ?: driveSettings.nameLangMap,
                        rulesUrlLangMap = driveSettingsMap["rules_url"].toStringMap() ?: driveSettings.rulesUrlLangMap,
                        participationEnabled = driveSettingsMap["participation_enabled"].toBooleanOrNull() ?: driveSettings.participationEnabled,
                        timerImageUrlLightLangMap = driveSettingsMap["timer_image_url_light"].toStringMap() ?: driveSettings.timerImageUrlLightLangMap,
                        timerImageUrlDarkLangMap = driveSettingsMap["timer_image_url_dark"].toStringMap() ?: driveSettings.timerImageUrlDarkLangMap,
                        location = driveSettingsMap["location"].toStringOrNull() ?: driveSettings.location,
                    )
                },
            phoneSettings = infoSettingsDataMap["phone_settings"].toNonNullHashMap()
                .let { phoneSettingsMap ->
                    val phoneSettings = RemoteSettingsDefaults.infoSettings.phoneSettings

                    // When phone_settings is missing, the default PhoneSettings is returned,
                    // including its dialog list. Once the section is present, each subsection that
                    // is missing becomes an empty map.
                    phoneSettingsMap ?: return@let phoneSettings

                    // Values in common are shared: they are merged with each flow's own section
                    // below, and they are the only source for the dialog codes.
                    val commonPhoneSettingsMap = phoneSettingsMap["common"].toNonNullHashMap()
                        ?: emptyMap()
                    val registrationPhoneSettingsMap = phoneSettingsMap["registration"].toNonNullHashMap()
                        ?: emptyMap()
                    val authorizationPhoneSettingsMap = phoneSettingsMap["authorization"].toNonNullHashMap()
                        ?: emptyMap()
                    val recoveryPhoneSettingsMap = phoneSettingsMap["recovery"].toNonNullHashMap()
                        ?: emptyMap()

                    val additionalPhoneSettings = AdditionalPhoneSettings()

                    // values of the specific section override the common ones
                    val recoveryCountryInfoList = filterCountryInfoList(
                        phoneSettings.recoveryCountryInfoList,
                        commonPhoneSettingsMap + recoveryPhoneSettingsMap
                    )

                    // Map addition keeps the right-hand value when keys clash, and otherwise keeps
                    // both keys. For example, common {region_codes_allowed: [A]} plus registration
                    // {region_codes_not_allowed: [B]} passes both lists on, and
                    // filterCountryInfoList prefers the allowed list, so registration sees only A.
                    val registrationCountryInfoList = filterCountryInfoList(
                        phoneSettings.registrationCountryInfoList,
                        commonPhoneSettingsMap + registrationPhoneSettingsMap
                    )

                    val authorizationCountryInfoList = filterCountryInfoList(
                        phoneSettings.authorizationCountryInfoList,
                        commonPhoneSettingsMap + authorizationPhoneSettingsMap
                    )

                    // An empty list is turned into null, so it is treated the same as a missing
                    // key in the when below.
                    val regionCodesAllowed = commonPhoneSettingsMap["region_codes_allowed"].toStringList()?.ifEmpty { null }
                    val regionCodesDialog = commonPhoneSettingsMap["region_codes_dialog"].toStringList()?.ifEmpty { null }
                    PhoneSettings(
                        additionalPhoneSettings = additionalPhoneSettings,
                        recoveryCountryInfoList = recoveryCountryInfoList,
                        registrationCountryInfoList = registrationCountryInfoList,
                        authorizationCountryInfoList = authorizationCountryInfoList,
                        dialogCountryInfoList = when {
                            // Without an allow-list, the dialog offers every country, whatever
                            // region_codes_dialog contains.
                            regionCodesAllowed == null -> fullCountryInfoList
                            // With an allow-list but no dialog list, the dialog gets no countries
                            // at all.
                            regionCodesDialog == null -> emptyList()
                            else -> regionCodesDialog.mapNotNull {
                                // Dialog codes keep their own order and must appear in the
                                // allow-list exactly, because the in check here is case-sensitive;
                                // codes missing from fullCountryInfoMap are dropped. For example,
                                // allowed [A, B] with dialog [B, C] gives only B's entry.
                                if (it in regionCodesAllowed) fullCountryInfoMap[it] else null
                            }
                        },
                    )
                },
            notReportKeys = infoSettingsDataMap["not_report_keys"].toStringList() ?: defaults.notReportKeys,
            inviteOneLinkId = infoSettingsDataMap["invite_one_link_id"].toStringOrNull() ?: defaults.inviteOneLinkId,
            bonusInfoLangMap = infoSettingsDataMap["bonuses_info"].toNonNullHashMap()
                ?.let { bonusInfoMap ->
                    mutableMapOf<Int, Map<String, BonusInfo>>().apply {
                        // The outer keys are bonus ids; a key that toInteger cannot convert skips
                        // that bonus. The whole default map is used only when bonuses_info is not
                        // a map.
                        bonusInfoMap.forEach {
                            val bonusId = it.key.toInteger() ?: return@forEach

                            // A bonus whose value is not a map is skipped entirely. A bonus whose
                            // languages all fail still stores an empty language map under its id.
                            val langMap = it.value.toNonNullHashMap() ?: return@forEach
                            val remoteBonusInfoLangMap = mutableMapOf<String, BonusInfo>().apply {
                                langMap.forEach {
                                    val lang = it.key.toStringOrNull() ?: return@forEach

                                    val map = it.value.toNonNullHashMap() ?: return@forEach
                                    // A language entry is stored only when the HTML rules URL is
                                    // present; the PDF URL is optional and can stay null in the
                                    // BonusInfo.
                                    val hmtlRulesUrl: String? = map["rules_html_url"].toStringOrNull()
                                    if (hmtlRulesUrl != null) {
                                        val pdfRulesUrl: String? = map["rules_pdf_url"].toStringOrNull()
                                        val bonusInfo = BonusInfo(
                                            id = bonusId,
                                            pdfUrl = pdfRulesUrl,
                                            htmlUrl = hmtlRulesUrl,
                                        )
                                        set(lang, bonusInfo)
                                    }
                                }
                            }
                            set(bonusId, remoteBonusInfoLangMap)
                        }
                    }
                } ?: defaults.bonusInfoLangMap,
            disabledSportIds = infoSettingsDataMap["disabled_sport_ids"].toStringOrNull()
                ?.split(",")
                ?.mapNotNull { it.trim().toIntOrNull() }
                ?.toSet()
                ?: defaults.disabledSportIds,
            lineKzTopEnabled = infoSettingsDataMap["line_kz_top_enabled"].toBooleanOrNull() ?: defaults.lineKzTopEnabled,
            livechatSettings = InfoSettings.LivechatSettings(
                licenseId = livechatSettingsMap["license_id"].toStringOrNull() ?: defaults.livechatSettings.licenseId,
                nativeEnabled = livechatSettingsMap["native_enabled"].toBooleanOrNull() ?: defaults.livechatSettings.nativeEnabled,
                organizationId = livechatSettingsMap["organization_id"].toStringOrNull() ?: defaults.livechatSettings.organizationId,
                nativeConditions = parseAvailabilityCondition(
                    defaults.livechatSettings.nativeConditions,
                    livechatSettingsMap["native_conditions"].toNonNullHashMap(),
                ),
                nativeThreadsLimit = livechatSettingsMap["native_threads_limit"].toInteger() ?: defaults.livechatSettings.nativeThreadsLimit,
                showWelcomeMessagesConditions = parseAvailabilityCondition(
                    defaults.livechatSettings.showWelcomeMessagesConditions,
                    livechatSettingsMap["show_welcome_messages_conditions"].toNonNullHashMap(),
                ),
            ),
            timelineSettings = InfoSettings.TimelineSettings(
                enabled = timlineSettingsMap["enabled"].toBooleanOrNull() ?: defaults.timelineSettings.enabled,
                conditions = parseAvailabilityCondition(
                    defaults.timelineSettings.conditions,
                    timlineSettingsMap["conditions"].toNonNullHashMap(),
                ),
            ),
            webGamesSettings = run {
                // The whole default list is used when either the section or its items list is
                // missing.
                val defaultSettings = defaults.webGamesSettings
                val webGamesSettingsMap = infoSettingsDataMap["web_games_settings"].toNonNullHashMap()
                    ?: return@run defaultSettings
                val items = webGamesSettingsMap["items"].toAnyList() ?: return@run defaultSettings

                // a remote item replaces the default model with the same screen, other defaults are kept
                val remainingModels = defaultSettings.remoteWebGameModels.toMutableList()
                // Remote models are collected separately and appended after the defaults that were
                // not replaced. The final order is the remaining defaults first, then the remote
                // items in config order.
                val remoteModels = ArrayList<RemoteWebGameModel>()
                for (item in items) {
                    // Items that are not maps, or that have no screen, are skipped and leave the
                    // defaults untouched.
                    val itemMap = item.toNonNullHashMap() ?: continue
                    val screenName = itemMap["screen"].toStringOrNull() ?: continue
                    // Matching uses sameAs, and each default can be consumed only once. A second
                    // remote item for the same screen finds no default and falls back to the fixed
                    // values.
                    val defaultModel = remainingModels.firstOrNull { it.screenName.sameAs(screenName) }
                    if (defaultModel != null) {
                        remainingModels.remove(defaultModel)
                    }
                    // Each flag takes the remote value, then the matched default's value, then a
                    // fixed value: true for needAuth, false for orientation and balance, and null
                    // for the gesture flag. For example, an unmatched item {screen: S} gets
                    // needAuth true and the orientation and balance flags false.
                    remoteModels.add(
                        RemoteWebGameModel(
                            itemMap["need_auth"].toBooleanOrNull() ?: defaultModel?.needAuth ?: true,
                            screenName,
                            itemMap["is_any_orientation"].toBooleanOrNull() ?: defaultModel?.isAnyOrientation ?: false,
                            itemMap["is_balance_visible"].toBooleanOrNull() ?: defaultModel?.isBalanceVisible ?: false,
                            itemMap["media_playback_requires_user_gesture"].toBooleanOrNull()
                                ?: defaultModel?.mediaPlaybackRequiresUserGesture,
                        )
                    )
                }
                // For example, defaults [A, B] with items [b, C], where b matches B through
                // sameAs, give [A, b, C].
                WebGamesSettings(remainingModels + remoteModels)
            },
            teamsLogoSettings = infoSettingsDataMap["teams_logo_settings"].toNonNullHashMap()
                .let { teamsLogoSettingsMap ->
                    val teamsLogoSettings = RemoteSettingsDefaults.infoSettings.teamsLogoSettings

                    // A missing section returns the default unchanged. Otherwise, api_url passes
                    // through toValidUrl and falls back to the default URL whenever that returns
                    // null.
                    teamsLogoSettingsMap ?: return@let teamsLogoSettings

                    TeamsLogoSettings(
                        apiUrl = teamsLogoSettingsMap["api_url"].toStringOrNull().toValidUrl() ?: teamsLogoSettings.apiUrl,
                        conditions = parseAvailabilityCondition(teamsLogoSettings.conditions, teamsLogoSettingsMap["conditions"].toNonNullHashMap())
                    )
                },
            checkCodeSettings = infoSettingsDataMap["check_code_settings"].toNonNullHashMap()
                .let { checkCodeSettingsMap ->
                    val checkCodeSettings = RemoteSettingsDefaults.infoSettings.checkCodeSettings

                    // A missing check_code_settings section keeps both default items; otherwise
                    // each item is rebuilt from common merged with its own subsection.
                    checkCodeSettingsMap ?: return@let checkCodeSettings

                    // Subsections that are absent become empty maps, so the merges still work and
                    // each field falls back inside parseCheckCodeSettingsItem. For example, common
                    // {code_length: 6} with recovery {code_length: 4} resolves length 4 for
                    // recovery and 6 for registration.
                    val commonMap = checkCodeSettingsMap["common"].toNonNullHashMap() ?: emptyMap()
                    val registrationMap = checkCodeSettingsMap["registration"].toNonNullHashMap() ?: emptyMap()
                    val recoveryMap = checkCodeSettingsMap["recovery"].toNonNullHashMap() ?: emptyMap()

                    // values of the item override the common ones
                    CheckCodeSettings(
                        registrationCodeDigitCount = parseCheckCodeSettingsItem(
                            commonMap + registrationMap, checkCodeSettings.registrationCodeDigitCount
                        ),
                        recoveryCodeDigitCount = parseCheckCodeSettingsItem(
                            commonMap + recoveryMap, checkCodeSettings.recoveryCodeDigitCount
                        ),
                    )
                },
            oneSignalSettings = infoSettingsDataMap["one_signal_settings"].toNonNullHashMap()
                .also { logger.logWithTag("data[ONE_SIGNAL_SETTINGS_KEY]= $it", TAG) }
                .let {
                    // The raw section is logged before this point, even when it is null, and the
                    // built object is logged afterwards, both under TAG.
                    val oneSignalSettingsDafault = RemoteSettingsDefaults.infoSettings.oneSignalSettings
                    // Without a map, the default OneSignalSettings is returned as it is, and only
                    // the log line is written.
                    val oneSignalSettingsMap = it ?: return@let oneSignalSettingsDafault

                    OneSignalSettings(
                        availableScreensMap = run {
                            // Read as a string map. An empty map falls back just like a missing
                            // one, so the remote config cannot clear the default screens.
                            val remoteAvailableScreensMap = oneSignalSettingsMap["available_screens_map"]
                                .toStringMap()

                            when {
                                remoteAvailableScreensMap.isNullOrEmpty() -> {
                                    oneSignalSettingsDafault.availableScreensMap // defaultConfig map
                                }
                                else -> remoteAvailableScreensMap
                            }
                        },
                        availableSportIdsMap = run {
                            val remoteAvailableSportIdsMapValue = oneSignalSettingsMap["available_sport_ids_map"]
                            // Entries are dropped when their key or value is null or their key
                            // cannot be converted by toInteger; values are turned into strings.
                            // For example, {"1": "a", "x": "b"} gives {1: "a"}, and if every entry
                            // is dropped, the empty result falls back to the default map.
                            val remoteAvailableSportIdsMap = (remoteAvailableSportIdsMapValue as? Map<*, *>)
                                ?.mapNotNull {
                                    val key = it.key?.toInteger()
                                    val value = it.value?.toString()
                                    if (key != null && value != null) {
                                        key to value
                                    } else {
                                        null
                                    }
                                }?.toMap()

                            when {
                                remoteAvailableSportIdsMap.isNullOrEmpty() -> {
                                    oneSignalSettingsDafault.availableSportIdsMap // defaultConfig map
                                }
                                else -> remoteAvailableSportIdsMap
                            }
                        },
                        sendingEventsAvailableConditions = parseAvailabilityCondition(
                            oneSignalSettingsDafault.sendingEventsAvailableConditions,
                            oneSignalSettingsMap["events_conditions"].toNonNullHashMap(),
                        )
                    ).also {
                        logger.logWithTag("result oneSignalSettings = $it", TAG)
                    }
                },
            supportedLanguages = supportedLanguages.toList(),
            helpOfUserSettings = run {
                // Without the section, the default is returned whole. Otherwise, each text map is
                // wrapped only when present, and each field falls back separately.
                val defaultSettings = RemoteSettingsDefaults.infoSettings.helpOfUserSettings
                val helpOfUserSettingsMap = infoSettingsDataMap["help_of_user_settings"].toNonNullHashMap()
                    ?: return@run defaultSettings

                HelpOfUserSettings(
                    titleText = helpOfUserSettingsMap["title"].toStringMap()?.toTextWrapper() ?: defaultSettings.titleText,
                    descriptionText = helpOfUserSettingsMap["description"].toStringMap()?.toTextWrapper() ?: defaultSettings.descriptionText,
                    buttonText = helpOfUserSettingsMap["button_text"].toStringMap()?.toTextWrapper() ?: defaultSettings.buttonText,
                    buttonLink = helpOfUserSettingsMap["button_link"].toStringOrNull() ?: defaultSettings.buttonLink,
                    reportKeys = helpOfUserSettingsMap["report_keys"].toStringList() ?: defaultSettings.reportKeys,
                    conditions = parseAvailabilityCondition(defaultSettings.conditions, helpOfUserSettingsMap["conditions"].toNonNullHashMap()),
                )
            },
            bonusCalcLogicList = bonusCalcLogicList,
            statisticsSettings = StatisticsSettings(
                urlsDark = statisticsSettingsMap["url_dark"].toStringMap(),
                urlsLight = statisticsSettingsMap["url_light"].toStringMap(),
                conditions = parseAvailabilityCondition(defaults.statisticsSettings.conditions, statisticsSettingsMap["conditions"].toNonNullHashMap()),
            ),
            pushWaitingInterval = infoSettingsDataMap["push_waiting_interval"].toLong() ?: defaults.pushWaitingInterval,
            adminReportSettings = InfoSettings.AdminReportSettings(
                enabled = adminReportSettingsMap["enabled"].toBooleanOrNull() ?: defaults.adminReportSettings.enabled,
                conditions = parseAvailabilityCondition(
                    defaults.adminReportSettings.conditions,
                    adminReportSettingsMap["conditions"].toNonNullHashMap(),
                ),
            ),
            checkVideoV2Conditions = parseAvailabilityCondition(
                defaults.checkVideoV2Conditions,
                infoSettingsDataMap["check_video_v2_conditions"].toNonNullHashMap(),
            ),
            bonusCalcLogicDefault = BonusCalcLogic.findImpl(infoSettingsDataMap["bonus_calc_logic_default"].toStringOrNull()) ?: defaults.bonusCalcLogicDefault,
            champMatchesLoadLimit = infoSettingsDataMap["champ_matches_load_limit"].toInteger() ?: defaults.champMatchesLoadLimit,
            newYear2024Conditions = parseAvailabilityCondition(
                defaults.newYear2024Conditions,
                infoSettingsDataMap["new_year_2024_conditions"].toNonNullHashMap(),
            ),
            additionalInfoSettings = run {
                // The nested settings are built from several top-level keys (sba_settings,
                // rules_url, support_phone, user_edit_settings, best_express, insure_10000_promo),
                // not from a single nested section.
                val defaultSettings = defaults.additionalInfoSettings

                AdditionalInfoSettings(
                    sbaSettings = run {
                        val defaultSbaSettings = defaultSettings.sbaSettings
                        val sbaSettingsMap = infoSettingsDataMap["sba_settings"].toNonNullHashMap()
                        // A missing sba_settings section returns the default SbaSettings whole;
                        // when the section is present, each field falls back separately.
                        sbaSettingsMap ?: return@run defaultSbaSettings

                        SbaSettings(
                            sinceVersion = sbaSettingsMap["since_version"].toInteger() ?: defaultSbaSettings.sinceVersion,
                            upToVersion = sbaSettingsMap["up_to_version"].toInteger() ?: defaultSbaSettings.upToVersion,
                            rulesUrl = sbaSettingsMap["rules_url"].toStringMap() ?: defaultSbaSettings.rulesUrl,
                            chestShiningGifUrl = sbaSettingsMap["chest_shining_gif_url"].toStringOrNull(),
                            levelsWithBonusIds = sbaSettingsMap["levels_with_bonus_ids"].toNonNullHashMap()
                                .let {
                                    // A missing map keeps the default pairs. A present map is
                                    // rebuilt, dropping any entry whose key or value is not an
                                    // integer; for example, {"1": 10, "2": "x"} gives {1: 10}.
                                    it ?: return@let defaultSbaSettings.levelsWithBonusIds
                                    mutableMapOf<Int, Int>().apply {
                                        // The return@forEach inside put's arguments skips the
                                        // whole entry before put runs, so a half-converted pair is
                                        // never stored.
                                        it.forEach { (key, value) ->
                                            put(
                                                key = key.toInteger() ?: return@forEach,
                                                value = value.toInteger() ?: return@forEach,
                                            )
                                        }
                                    }
                                },
                            levelInfoListValidPeriodMs = sbaSettingsMap["level_static_info_list_valid_period_ms"].toLong()
                                ?: defaultSbaSettings.levelInfoListValidPeriodMs,
                            postGetUserHandlerSettings = sbaSettingsMap["post_get_user_handler_settings"].toNonNullHashMap()
                                .let {
                                    // Both version bounds are required: if either is missing or
                                    // not an integer, the whole default is returned, while the
                                    // four flags each fall back individually.
                                    val defaultPostGetUserSettings = defaultSettings.sbaSettings.postGetUserHandlerSettings
                                    it ?: return@let defaultPostGetUserSettings
                                    PostGetUserHandlerSettings(
                                        sinceVersion = it["since_version"].toInteger() ?: return@let defaultPostGetUserSettings,
                                        upToVersion = it["up_to_version"].toInteger() ?: return@let defaultPostGetUserSettings,
                                        transactionsHandlingEnabled = it["transactions_handling_enabled"].toBooleanOrNull() ?: defaultPostGetUserSettings.transactionsHandlingEnabled,
                                        transactionsShowByLevel = it["transactions_show_by_level"].toBooleanOrNull() ?: defaultPostGetUserSettings.transactionsShowByLevel,
                                        bonusHandlingEnabled = it["bonus_handling_enabled"].toBooleanOrNull() ?: defaultPostGetUserSettings.bonusHandlingEnabled,
                                        bonusShowByLevel = it["bonus_show_by_level"].toBooleanOrNull() ?: defaultPostGetUserSettings.bonusShowByLevel,
                                    )
                                },
                        )
                    },
                    rulesUrlMap = infoSettingsDataMap["rules_url"].toStringMap(),
                    supportPhone = infoSettingsDataMap["support_phone"].toStringOrNull()
                        ?: defaultSettings.supportPhone,
                    userEditSettings = infoSettingsDataMap["user_edit_settings"].toNonNullHashMap()
                        .let {
                            // Built even when the section is missing: in that case every field
                            // falls back on its own, and the conditions parser receives a null
                            // map.
                            val defaultUserEditSettings = defaultSettings.userEditSettings
                            UserEditSettings(
                                enabled = it?.get("enabled").toBooleanOrNull()
                                    ?: defaultUserEditSettings.enabled,
                                conditions = parseAvailabilityCondition(
                                    defaultUserEditSettings.conditions,
                                    it?.get("conditions").toNonNullHashMap(),
                                ),
                            )
                        },
                    dalvaZaSettings = run {
                        // A missing best_express section becomes an empty map, so each field below
                        // falls back individually. The dates go through toTimestamp, toDate and
                        // time, and fall back if any step yields null.
                        val defaultBestExpressSettings = defaultSettings.dalvaZaSettings
                        val bestExpressSettingsMap = infoSettingsDataMap["best_express"].toNonNullHashMap()
                            ?: emptyMap()

                        BestExpressSettings(
                            apiUrl = bestExpressSettingsMap["api_url"].toStringOrNull()
                                ?: defaultBestExpressSettings.apiUrl,
                            minBet = bestExpressSettingsMap["min_bet"].toInteger()
                                ?: defaultBestExpressSettings.minBet,
                            endDate = bestExpressSettingsMap["end_date"]
                                .toTimestamp()
                                ?.toDate()
                                ?.time
                                ?: defaultBestExpressSettings.endDate,
                            prizeSum = bestExpressSettingsMap["prize_sum"].toInteger()
                                ?: defaultBestExpressSettings.prizeSum,
                            rulesUrl = bestExpressSettingsMap["rules_url"]
                                .toStringMap()
                                ?: defaultBestExpressSettings.rulesUrl,
                            startDate = bestExpressSettingsMap["start_date"]
                                .toTimestamp()
                                ?.toDate()
                                ?.time
                                ?: defaultBestExpressSettings.startDate,
                            betsUntil = bestExpressSettingsMap["bets_until"].toStringOrNull()
                                ?: defaultBestExpressSettings.betsUntil,
                            prizesList = bestExpressSettingsMap["prizes_list"].toStringOrNull()
                                ?: defaultBestExpressSettings.prizesList,
                        )
                    },
                    insure10000PromoSettings = run {
                        // As with best_express, an absent section becomes an empty map, so enabled
                        // and the promo code triggers each fall back separately.
                        val defaultInsure10000PromoSettings = defaultSettings.insure10000PromoSettings
                        val insure10000PromoSettingsMap = infoSettingsDataMap["insure_10000_promo"]
                            .toNonNullHashMap()
                            ?: emptyMap()

                        Insure10000PromoSettings(
                            enabled = insure10000PromoSettingsMap["enabled"]
                                .toBooleanOrNull()
                                ?: defaultInsure10000PromoSettings.enabled,
                            promoCodeTriggers = insure10000PromoSettingsMap["promo_code_triggers"]
                                .toStringList()
                                ?: defaultInsure10000PromoSettings.promoCodeTriggers,
                        )
                    },
                )
            },
            clickHouseAnalyticSettings = infoSettingsDataMap["click_house_analytics_settings"].toNonNullHashMap()
                .let {
                    val defaultSettings = defaults.clickHouseAnalyticSettings

                    // Without a map, the default is returned. With one, api_url is checked with
                    // toValidUrl, timeout_ms is read as a Long, and each field falls back
                    // separately.
                    it ?: return@let defaultSettings

                    ClickHouseAnalyticSettings(
                        apiUrl = it["api_url"].toStringOrNull().toValidUrl()
                            ?: defaultSettings.apiUrl,
                        domain = it["domain"].toStringOrNull()
                            ?: defaultSettings.domain,
                        platform = it["platform"].toStringOrNull()
                            ?: defaultSettings.platform,
                        isEnabled = it["enabled"].toBooleanOrNull()
                            ?: defaultSettings.isEnabled,
                        conditions = parseAvailabilityCondition(defaultSettings.conditions, it["conditions"].toNonNullHashMap()),
                        apiTimeoutMs = it["timeout_ms"].toLong()
                            ?: defaultSettings.apiTimeoutMs,
                    )
                },
            remoteSplashScreenSettings = infoSettingsDataMap["remote_splash_screen_settings"].toNonNullHashMap()
                .let {
                    val defaultSettings = defaults.remoteSplashScreenSettings

                    // Only enabled is read, so a section that is present but lacks that key yields
                    // the default flag in a new object.
                    it ?: return@let defaultSettings

                    InfoSettings.RemoteSplashScreenSettings(
                        enabled = it["enabled"].toBooleanOrNull()
                            ?: defaultSettings.enabled,
                    )
                },
            matchAdditionalInfoSettings = infoSettingsDataMap["match_additional_info"].toStringMap()
                .let {
                    // Read as a string map, so both URLs are looked up among string values; a
                    // missing map keeps both defaults.
                    val defaultSettings = defaults.matchAdditionalInfoSettings

                    it ?: return@let defaultSettings

                    // The arguments are positional: the tags URL comes first and the category
                    // hints URL second.
                    MatchAdditionalInfoSettings(
                        it["tags_url"].toStringOrNull()
                            ?: defaultSettings.tagsUrl,
                        it["category_hints_url"].toStringOrNull()
                            ?: defaultSettings.categoryHintsUrl,
                    )
                },
            featuresWithPasswordsSettings = InfoSettings.FeaturesWithPasswordsSettings(
                secret = infoSettingsDataMap["secret_settings"].toNonNullHashMap()
                    .parsePasswordItem(defaults.featuresWithPasswordsSettings.secret),
                screens = infoSettingsDataMap["screens"].toNonNullHashMap()
                    .parsePasswordItem(defaults.featuresWithPasswordsSettings.screens),
                liveVideos = infoSettingsDataMap["live_videos_settings"].toNonNullHashMap()
                    .parsePasswordItem(defaults.featuresWithPasswordsSettings.liveVideos),
                shareConfig = infoSettingsDataMap["share_config_settings"].toNonNullHashMap()
                    .parsePasswordItem(defaults.featuresWithPasswordsSettings.shareConfig),
                viewNetworkTraffic = infoSettingsDataMap["view_network_traffic_settings"].toNonNullHashMap()
                    .parsePasswordItem(defaults.featuresWithPasswordsSettings.viewNetworkTraffic),
            ),
            enableNotificationsFlowSettings = infoSettingsDataMap["enable_notifications_flow_settings"].toNonNullHashMap()
                .let {
                    val defaultSettings = defaults.enableNotificationsFlowSettings

                    // A missing section returns the default object; otherwise enabled falls back
                    // on its own.
                    it ?: return@let defaultSettings

                    InfoSettings.EnableNotificationsFlowSettings(
                        enabled = it["enabled"].toBooleanOrNull()
                            ?: defaultSettings.enabled,
                        conditions = parseAvailabilityCondition(null, it["conditions"].toNonNullHashMap()),
                    )
                },
            enableThirdPartyEmailVerification = infoSettingsDataMap["enable_third_party_email_verification"].toBooleanOrNull()
                ?: RemoteSettingsDefaults.infoSettings.enableThirdPartyEmailVerification,
        )
    }

    /**
     * Resolves one code-check item from a merged map. code_length goes through CodeLength.getBy
     * and falls back when it is missing or unmatched. The input type string comes from the map, or
     * else from the default's remoteValue, and is then resolved together with the final length.
     */
    private fun parseCheckCodeSettingsItem(
        checkCodeItemMap: Map<*, *>,
        checkCodeSettingsItem: CheckCodeSettingsItem,
    ): CheckCodeSettingsItem {
        val codeLength = checkCodeItemMap["code_length"].toInteger()
            ?.let { CodeLength.getBy(it) }
            ?: checkCodeSettingsItem.codeLength
        val inputType = checkCodeItemMap["input_type"].toStringOrNull()
            ?: checkCodeSettingsItem.codeInputTypeRemote.remoteValue
        // The input type is resolved again using the final length, so a remote code_length on its
        // own can change the type. For example, with no input_type and code_length 4, the result
        // is getBy(default remoteValue, length 4), not the default's stored type.
        val codeInputTypeRemote = CodeInputTypeRemote.getBy(inputType, codeLength)

        return CheckCodeSettingsItem(
            codeLength = codeLength,
            codeInputTypeRemote = codeInputTypeRemote,
        )
    }

    /**
     * Chooses the countries for one phone flow from a merged map. An allow-list takes priority
     * over a deny-list, and an empty list counts as missing. Any result that would be empty falls
     * back to fullCountryInfoList.
     */
    fun filterCountryInfoList(default: List<CountryInfo>, map: Map<*, *>): List<CountryInfo> {
        val regionCodesAllowed = map["region_codes_allowed"].toStringList()?.ifEmpty { null }
        val regionCodesNotAllowed = map["region_codes_not_allowed"].toStringList()?.ifEmpty { null }
        return when {
            // Allowed codes keep their config order and match regionCode ignoring case; unknown
            // codes drop out and duplicates are removed. For example, [a, A, ZZ] with ZZ unknown
            // gives A's entry once.
            regionCodesAllowed != null -> regionCodesAllowed
                .mapNotNull { regionCode ->
                    fullCountryInfoMap[regionCode]
                    fullCountryInfoList.firstOrNull { it.regionCode.equals(regionCode, ignoreCase = true) }
                }
                .distinct()
                .ifEmpty { null }
                ?: fullCountryInfoList
            // The deny-list keeps the order of fullCountryInfoList and removes every entry whose
            // regionCode matches any listed code, ignoring case. Denying every country gives the
            // full list back.
            regionCodesNotAllowed != null -> fullCountryInfoList
                .filterNot { info ->
                    regionCodesNotAllowed.any { info.regionCode.equals(it, ignoreCase = true) }
                }
                .distinct()
                .ifEmpty { null }
                ?: fullCountryInfoList
            else -> fullCountryInfoList
        }
    }

    /**
     * An extension on a nullable map, so it can be chained straight after toNonNullHashMap. A null
     * receiver returns the default item; otherwise passwords and needPassword each fall back
     * separately.
     */
    private fun Map<*, *>?.parsePasswordItem(
        defaultItem: InfoSettings.FeaturesWithPasswordsSettings.Item
    ): InfoSettings.FeaturesWithPasswordsSettings.Item {
        val map = this ?: return defaultItem
        return InfoSettings.FeaturesWithPasswordsSettings.Item(
            passwords = map["passwords"].toStringList() ?: defaultItem.passwords,
            needPassword =  map["need_password"].toBooleanOrNull() ?: defaultItem.needPassword,
        )
    }
}
