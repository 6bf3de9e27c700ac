/*
 * Reads every remote configuration section from a RemoteConfigProvider, turns each raw map into a
 * typed settings object and hands it to AppSettingsWriter. applyConfig works section by section:
 * fetch the map by its section name, read each key through the app.common.util converters, and
 * fall back field by field to the matching defaults object. Some sections are replaced wholesale
 * by their defaults when required keys are absent. Each section is written to the writer as soon
 * as it is built, in the fixed order of the method body. The last step clears balances and states
 * in the balance store.
 */
package app.config

import android.app.Application
import app.contracts.BalanceStore
import com.welteza.app.model.PaymentDirection
import app.remote.parser.AvailabilityConditionParser
import app.remote.parser.InfoSettingsParser
import app.remote.parser.RemotePaymentsBuilder
import app.remote.parser.SecuritySettingsLoader
import app.remote.parser.UpdateDescriptionParser
import app.storage.BetSettingsStorage
import app.common.util.toBigDecimalMap
import app.common.util.toBooleanOrNull
import app.common.util.toInteger
import app.common.util.toLong
import app.common.util.toNonNullHashMap
import app.common.util.toNonNullList
import app.common.util.toStringList
import app.common.util.toStringMap
import app.common.util.toStringMapKeepNulls
import app.common.util.toStringOrNull
import app.common.util.toTimestamp
import app.common.util.toValidUrl
import app.config2.RemoteSettingsDefaults
import app.config.AppSettingsWriter
import com.welteza.app.model.ApiSign
import com.welteza.app.model.Defaults
import com.welteza.app.model.MenuItem
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.emergencyKeys
import com.welteza.app.model.flavorEmergencyKeys
import com.welteza.app.model.navCmd.EmergencyNavCmd
import com.welteza.app.remote.model.AdditionalApiSettings
import com.welteza.app.remote.model.AdditionalPaymentsSettings
import com.welteza.app.remote.model.AllGamesSettings
import com.welteza.app.remote.model.ApiSettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.BetaTestSettings
import com.welteza.app.remote.model.BetsHistorySettings
import com.welteza.app.remote.model.EmergencySettings
import com.welteza.app.remote.model.HomeSettings
import com.welteza.app.remote.model.JsCheckerSettings
import com.welteza.app.remote.model.LogSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.SecuritySettings
import com.welteza.app.remote.model.UpdateSettings
import com.welteza.app.remote.model.VersionSettingsV1
import com.welteza.app.remote.model.VersionSettingsV2
import com.welteza.app.remote.model.VideoBetSettings
import http.logging.HttpData

/**
 * Holds no state beyond its three collaborators. Each call to applyConfig rebuilds every section
 * from scratch, so repeated calls with the same provider write the same values again.
 */
class RemoteConfigApplier(
    private val application: Application,
    gameSettings: BetSettingsStorage,
    remoteSettingsSetter: AppSettingsWriter
) {
    /**
     * The constructor takes a BetSettingsStorage but keeps it only as a BalanceStore. The one call
     * made on it is clearBalancesAndStates, at the end of applyConfig.
     */
    private val gameSettings: BalanceStore = gameSettings
    /**
     * This writer receives every parsed section. Each setter is called once per applyConfig, in
     * the order the sections appear below.
     */
    private val remoteSettingsSetter: AppSettingsWriter = remoteSettingsSetter

    /**
     * Runs synchronously and touches only the provider, the parser objects and the writer. A
     * section that is missing or malformed never aborts the pass; it resolves to defaults, either
     * per field or for the whole section.
     */
    fun applyConfig(configWrapper: RemoteConfigProvider) {
        val defSecuritySettings = SecuritySettingsLoader.DEFAULT_SECURITY_SETTINGS
        val securitySettingsMap = configWrapper.getConfig("SecuritySettings")
        // Remote security values override what SecuritySettingsLoader reads for this application.
        // Each key that is absent from the remote map, or converts to null, keeps the locally
        // loaded value. additionalSecuritySettings is never read from remote and always comes from
        // the loaded settings.
        val loadedSecuritySettings = SecuritySettingsLoader.loadSecuritySettings(application)
        val apiSignSection = ApiSign(
            secret = securitySettingsMap["api_secret"].toStringOrNull() ?: loadedSecuritySettings.apiSign.secret,
            platform = securitySettingsMap["api_platform"].toStringOrNull() ?: loadedSecuritySettings.apiSign.platform
        )
        val settings = SecuritySettings(
            apiSign = apiSignSection,
            apiRsaPublicKey = securitySettingsMap["api_rsa_public_key"].toStringOrNull() ?: loadedSecuritySettings.apiRsaPublicKey,
            adminApiSecret = securitySettingsMap["admin_api_secret"].toStringOrNull() ?: loadedSecuritySettings.adminApiSecret,
            adminRSAKey = securitySettingsMap["admin_rsa_key"].toStringOrNull() ?: loadedSecuritySettings.adminRSAKey,
            additionalSecuritySettings = loadedSecuritySettings.additionalSecuritySettings,
            configApiSecret = securitySettingsMap["config_api_secret"].toStringOrNull() ?: loadedSecuritySettings.configApiSecret,
        )

        // Security settings are written before any other section.
        remoteSettingsSetter.setSecuritySettings(settings)

        val apiSettingsMap = configWrapper.getConfig("APISettings")
        val defApiSettings = RemoteSettingsDefaults.apiSettings
        // Every field falls back to RemoteSettingsDefaults.apiSettings except trusted proxy URLs,
        // which fall back to an empty list. URLs pass through toValidUrl before the fallback is
        // applied. The config timeout is kept only when it is strictly greater than 1000: a value
        // of 1500 is kept, while 1000 or 500 falls back to the default.
        val apiSettings = ApiSettings(
            headers = apiSettingsMap["headers"].toStringMap() ?: defApiSettings.headers,
            proxyMode = apiSettingsMap["proxy_mode"].toInteger().let {
                // The proxy mode and its default both go to ProxyMode.fromInt. The parsed integer
                // may be null here, because no elvis is applied before the call.
                ProxyMode.fromInt(
                    defApiSettings.proxyMode,
                    it
                )
            },
            proxyUrls = ApiSettings.ProxyUrls(
                trusted = apiSettingsMap["trusted_proxy_urls"].toStringList() ?: emptyList(),
            ),
            adminApiUrl = apiSettingsMap["admin_api_url"].toStringOrNull().toValidUrl() ?: defApiSettings.adminApiUrl,
            videoApiUrl = apiSettingsMap["video_api_url"].toStringOrNull().toValidUrl() ?: defApiSettings.videoApiUrl,
            defaultApiUrl = apiSettingsMap["default_api_url"].toStringOrNull().toValidUrl() ?: defApiSettings.defaultApiUrl,
            rotatorFullUrl = apiSettingsMap["rotator_url_2"].toStringOrNull() ?: defApiSettings.rotatorFullUrl,
            configApiTimeoutMs = (apiSettingsMap["config_api_timeout_ms"].toLong()?.takeIf { it > 1000L }) ?: defApiSettings.configApiTimeoutMs,
            additionalApiSettings = AdditionalApiSettings(
            )
        )

        remoteSettingsSetter.setApiSettings(apiSettings)


        val homeSettingsMap = configWrapper.getConfig("HomeSettings")
        val defHomeSettings = RemoteSettingsDefaults.homeSettings
        val homeSettings = HomeSettings(
            enabled = homeSettingsMap["enabled"].toBooleanOrNull() ?: defHomeSettings.enabled,
            conditions = homeSettingsMap["conditions"].toNonNullHashMap().let {
                // The parser receives the default condition and the raw map, which may be null.
                // Choosing between them is left to AvailabilityConditionParser; the same pattern
                // repeats in every section below.
                AvailabilityConditionParser.parseAvailabilityCondition(
                    defaultValue = defHomeSettings.conditions,
                    data = it
                )
            },
            useCachedMain = homeSettingsMap["use_cached_main"].toBooleanOrNull() ?: defHomeSettings.useCachedMain,
            liveReplacing = homeSettingsMap["live_replacing"].toBooleanOrNull() ?: defHomeSettings.liveReplacing,
        )

        remoteSettingsSetter.setHomeSettings(homeSettings)


        val betSettingsMap = configWrapper.getConfig("BetSettings")
        val defBetSettings = RemoteSettingsDefaults.betSettings
        // The four stake maps fall back to defaults one by one. videoBetSettings behaves
        // differently: if "video_bet_settings" does not convert to a map, the whole default object
        // is used. If it does convert, only its conditions are parsed, with the default conditions
        // passed to the parser.
        val betSettings = BetSettings(
            betStepsMinus = betSettingsMap["bet_steps_minus"].toBigDecimalMap() ?: defBetSettings.betStepsMinus,
            betStepsPlus = betSettingsMap["bet_steps_plus"].toBigDecimalMap() ?: defBetSettings.betStepsPlus,
            defaultStakes = betSettingsMap["default_stakes"].toBigDecimalMap() ?: defBetSettings.defaultStakes,
            minBets = betSettingsMap["min_bets"].toBigDecimalMap() ?: defBetSettings.minBets,
            videoBetSettings = betSettingsMap["video_bet_settings"].toNonNullHashMap()?.let { videoBetSettingsMap ->
                VideoBetSettings(
                    conditions = videoBetSettingsMap["conditions"].toNonNullHashMap().let {
                        AvailabilityConditionParser.parseAvailabilityCondition(
                            defaultValue = defBetSettings.videoBetSettings.conditions,
                            data = it
                        )
                    },
                )
            } ?: defBetSettings.videoBetSettings
        )

        remoteSettingsSetter.setBetSettings(betSettings)


        // Starts from Defaults.logSettings and is replaced only when InfoSettings contains a
        // "log_settings" map. Inside that map, every missing field falls back to the corresponding
        // default field. A blank "key" also counts as missing, so the default key is kept.
        var logSettings = Defaults.logSettings
        configWrapper.getConfig("InfoSettings").let { infoSettingsMap ->
            infoSettingsMap["log_settings"].toNonNullHashMap()?.let { logSettingsMap ->
                ///////////////////////////////// Log settings
                val key = logSettingsMap["key"].toStringOrNull()
                    ?.takeUnless { it.isBlank() }
                    ?: logSettings.key

                ///////////////////////////////// config
                val logConfigIsFullUrl = logSettingsMap["is_full_url_for_key"].toBooleanOrNull() ?: logSettings.config.fullUrlForKey

                // The request and response body limits are taken exactly as converted, with no
                // range check. A zero or negative value from the config passes straight into
                // HttpData.LogConfig.
                val maxRequestBodyLength = logSettingsMap["max_request_body_length"].toInteger() ?: logSettings.config.maxRequestBodyLength

                val maxResponseBodyLength = logSettingsMap["max_response_body_length"].toInteger() ?: logSettings.config.maxResponseBodyLength

                val logConfig = HttpData.LogConfig(
                    maxRequestBodyLength = maxRequestBodyLength,
                    maxResponseBodyLength = maxResponseBodyLength,
                    fullUrlForKey = logConfigIsFullUrl,
                )

                ///////////////////////////////// conds
                val logAvailabilityCond = logSettingsMap["conditions"].toNonNullHashMap().let {
                    AvailabilityConditionParser.parseAvailabilityCondition(
                        defaultValue = logSettings.conditions,
                        data = it
                    )
                }
                // Device-token logging has its own condition, parsed separately from "conditions"
                // and defaulting to forDeviceTokenConditions.
                val logAvailabilityCondForToken = logSettingsMap["device_token_conditions"].toNonNullHashMap().let {
                    AvailabilityConditionParser.parseAvailabilityCondition(
                        defaultValue = logSettings.forDeviceTokenConditions,
                        data = it
                    )
                }

                // The whole LogSettings is rebuilt only inside the map branch. When "log_settings"
                // is absent, the defaults object written below is the untouched
                // Defaults.logSettings.
                logSettings = LogSettings(
                    key = key,
                    config = logConfig,
                    conditions = logAvailabilityCond,
                    forDeviceTokenConditions = logAvailabilityCondForToken,
                )
            }
        }

        remoteSettingsSetter.setLogSettings(logSettings)
        // InfoSettingsParser is given the provider itself rather than a section map.
        remoteSettingsSetter.setInfoSettings(InfoSettingsParser.parseInfoSettings(configWrapper))


        val betsHistorySettingsMap = configWrapper.getConfig("BetsHistorySettings")
        val defBetsHistorySettings = RemoteSettingsDefaults.betsHistorySettings
        // Each string in the list may hold several comma-separated ids. For example, ["1,2,23", "
        // 4 "] splits into "1", "2", "23", " 4 ", is trimmed and converted to 1, 2, 23 and 4, and
        // becomes the set {1, 2, 23, 4}. Pieces whose conversion yields null are dropped. An empty
        // result falls back to the default id set.
        val betsHistorySettings = BetsHistorySettings(
            qrCodeAvailableForMatchIds = betsHistorySettingsMap["qr_code_available_for_match_ids"]
                .toStringList()
                ?.flatMap { it.split(",") } // если элемент таков "1,2,23" - преобразуем их в "1", "2", "23"
                ?.mapNotNull { it.trim().toLong() }
                ?.distinct()
                ?.toSet()
                ?.takeIf { it.isNotEmpty() }
                ?: defBetsHistorySettings.qrCodeAvailableForMatchIds,
        )

        remoteSettingsSetter.setBetsHistorySettings(betsHistorySettings)


        val menuSettingsMap = configWrapper.getConfig("MenuSettings") 
        val defMenuSettings = RemoteSettingsDefaults.menuSettings
        // The menu is built only from the "items" map. If that map is absent, the whole default
        // menu is used. If it is present, only the items listed in it appear; default items not
        // named remotely are not added. The list keeps the map's iteration order, and no sorting
        // by order happens here.
        val menuSettings = menuSettingsMap["items"].toNonNullHashMap()?.let { itemsMap ->
            MenuSettings(
                menuItems = ArrayList<MenuItem>().apply {
                    // An entry is skipped when its key does not convert to a string or its value
                    // is not a map.
                    itemsMap.entries.forEach entries@ { entry ->
                        val key = entry.key.toStringOrNull() ?: return@entries
                        val itemMap = entry.value.toNonNullHashMap()
                        itemMap ?: return@entries

                        // The default item with the same key supplies fallbacks. navCmd, iconResId
                        // and labelResId come only from that default, so a key with no default
                        // item gets null for all three.
                        val defMenuItem = RemoteSettingsDefaults.menuItems.find { it.key == key }

                        // If neither "sort" nor the default item gives an order, the
                        // return@entries inside the argument list exits before add runs, and the
                        // item is dropped. A missing "enabled" falls back to the default item,
                        // then to false.
                        add(
                            MenuItem(
                                key = key,
                                enabled = itemMap["enabled"].toBooleanOrNull() ?: defMenuItem?.enabled ?: false,
                                order = itemMap["sort"].toInteger() ?: defMenuItem?.order ?: return@entries,
                                navCmd = defMenuItem?.navCmd,
                                link = itemMap["link"].toStringOrNull() ?: defMenuItem?.link,
                                iconResId = defMenuItem?.iconResId,
                                iconUrl = itemMap["icon"].toStringOrNull(),
                                labelResId = defMenuItem?.labelResId,
                                labelLangMap = itemMap["name"].toStringMap() ?: defMenuItem?.labelLangMap,
                                availabilityCondition = itemMap["conditions"].toNonNullHashMap().let {
                                    AvailabilityConditionParser.parseAvailabilityCondition(
                                        defaultValue = defMenuItem?.availabilityCondition,
                                        data = it
                                    )
                                }
                            )
                        )

                    }
                }
            )
        } ?: defMenuSettings

        remoteSettingsSetter.setMenuSettings(menuSettings)


        val versionSettingsMap = configWrapper.getConfig("VersionSettings")
        val defVersionSettings = RemoteSettingsDefaults.versionSettingsV1

        // The four nested lets require latest_apk_url and all three version codes to be present.
        // If any one converts to null, every other key in VersionSettings is ignored and
        // defVersionSettings is written unchanged.
        val versionSettings = versionSettingsMap["latest_apk_url"].toStringOrNull()?.let { latestApkUrl ->
            versionSettingsMap["latest_app_version_code"].toInteger()?.let { latestAppVersionCode ->
                versionSettingsMap["minimal_app_version_code"].toInteger()?.let { minimalAppVersionCode ->
                    versionSettingsMap["recommended_app_version_code"].toInteger()?.let { recommendedAppVersionCode ->

                        var downloadBy = versionSettingsMap["by"].toStringOrNull()?.lowercase().let {
                            // The "by" value is lowercased before matching, so "APK" and "apk"
                            // both select APK. Any other value, or none, selects the default's
                            // downloadBy.
                            when (it) {
                                "apk" -> UpdateSettings.DownloadBy.APK
                                "web" -> UpdateSettings.DownloadBy.BROWSER
                                else -> defVersionSettings.downloadBy
                            }
                        }

                        // latest_web_url is read before the mode is known and may be overwritten
                        // just below.
                        var latestWebUrl = versionSettingsMap["latest_web_url"].toStringOrNull() ?: ""// на случай если "by" == "web"

                        val siteUrl = versionSettingsMap["site_url"].toStringOrNull() ?: defVersionSettings.siteUrl

                        val postUrlMap = versionSettingsMap["post_url"].toStringMap()
                        val postsUrlMap = versionSettingsMap["posts_url"].toStringMap()

                        // With APK, the download link becomes the APK URL and latest_web_url is
                        // discarded. With BROWSER, the link stays as latest_web_url or its
                        // fallback.
                        when (downloadBy) {
                            UpdateSettings.DownloadBy.APK -> {
                                latestWebUrl = latestApkUrl
                            }

                            UpdateSettings.DownloadBy.BROWSER -> {}
                        }

                        // The APK size is kept as a string and never parsed.
                        val latestApkFileSize = versionSettingsMap["latest_apk_size"].toStringOrNull() ?: defVersionSettings.latestApkSize

                        // When "description" is not a map, the result is null and the default
                        // updateDescription is used at construction. When it is a map, the list,
                        // header and footer are built from it. Each section's params fall back to
                        // the Params companion's default when parsing yields null.
                        val versionDescription = versionSettingsMap["description"].toNonNullHashMap().let { description ->
                            if (description == null) null else {
                                val descPar = with(UpdateDescription.Params.Companion) {
                                    description["params"].toNonNullHashMap().let { paramsMap ->
                                        val listPar = paramsMap?.get("list").toNonNullHashMap().let {
                                            UpdateDescriptionParser.parseParams(it)
                                        }

                                        val headerPar = UpdateDescriptionParser.parseParams(paramsMap?.get("header")?.toNonNullHashMap())
                                        val footerPar = UpdateDescriptionParser.parseParams(paramsMap?.get("footer")?.toNonNullHashMap())

                                        UpdateDescription(
                                            list = UpdateDescription.List(
                                                params = listPar ?: default,
                                                format = UpdateDescription.List.ListFormat.fromServerKey(paramsMap?.get("list").toNonNullHashMap()?.get("format")?.toStringOrNull()),
                                                content = description["list"]?.let {
                                                    // Builds a language-to-lines map. Keys that are not
                                                    // strings, or are blank, are skipped, and non-string
                                                    // lines are dropped. A language left with no lines
                                                    // is omitted. For example, {"en": ["a", 1, "b"], "":
                                                    // ["x"], "ru": []} becomes {"en": ["a", "b"]}. A
                                                    // "list" that is not a map gives an empty map.
                                                    if (it is Map<*, *>) {
                                                        val langMap = hashMapOf<String?, List<String>>()
                                                        it.entries.forEach { localeLists ->
                                                            val lang = localeLists.key as? String ?: return@forEach
                                                            if (lang.isBlank()) return@forEach
                                                            val descList = arrayListOf<String>()
                                                            val values = localeLists.value as? List<*>
                                                            values?.forEach { desc ->
                                                                if (desc is String) {
                                                                    descList.add(desc)
                                                                }
                                                            }
                                                            if (descList.isNotEmpty()) {
                                                                langMap[lang] = descList
                                                            }
                                                        }
                                                        langMap
                                                    } else null
                                                } ?: emptyMap()
                                            ),

                                            header = UpdateDescription.Header(
                                                params = headerPar ?: default,
                                                content = description["header"].toStringMapKeepNulls()
                                            ),
                                            footer = UpdateDescription.Footer(
                                                params = footerPar ?: default,
                                                content = description["footer"].toStringMapKeepNulls()
                                            )
                                        )
                                    }
                                }
                                descPar
                            }
                        }

                        // The date is read through toTimestamp and ends as the Date's time value.
                        // It is null if any step yields null, and there is no default for this
                        // field.
                        val latestAppVersionUpdatedAtTimestamp = versionSettingsMap["latest_app_version_date"]
                            .toTimestamp()?.toDate()?.time

                        val latestAppVersionName = versionSettingsMap["latest_app_version_name"].toStringOrNull() ?: defVersionSettings.latestAppVersionName

                        // minimal, recommended and latest version codes come only from the
                        // required keys above. The other fields have already been resolved to
                        // remote values or defaults.
                        VersionSettingsV1(
                            siteUrl = siteUrl,
                            postUrlLangMap = postUrlMap,
                            postsUrlLangMap = postsUrlMap,
                            latestApkSize = latestApkFileSize,
                            updateDescription = versionDescription ?: defVersionSettings.updateDescription,
                            latestAppVersionDate = latestAppVersionUpdatedAtTimestamp,
                            minimalAppVersionCode = minimalAppVersionCode,
                            recommendedAppVersionCode = recommendedAppVersionCode,
                            downloadBy = downloadBy,
                            downloadLink = latestWebUrl,
                            latestAppVersionCode = latestAppVersionCode,
                            latestAppVersionName = latestAppVersionName,
                        )
                    }
                }
            }
        } ?: defVersionSettings

        remoteSettingsSetter.setVersionV1Settings(versionSettings)


        val betaTestSettingsMap = configWrapper.getConfig("BetaTestSettings")
        val defBetaTestSettings = BetaTestSettings.default
        // Defaults here come from BetaTestSettings.default, not RemoteSettingsDefaults.
        val betaTestSettings = BetaTestSettings(
            enabled = betaTestSettingsMap["enabled"].toBooleanOrNull() ?: defBetaTestSettings.enabled,
            conditions = betaTestSettingsMap["conditions"].toNonNullHashMap().let {
                AvailabilityConditionParser.parseAvailabilityCondition(
                    defaultValue = defBetaTestSettings.conditions,
                    data = it
                )
            },
            contactDevelopersUrl = betaTestSettingsMap["contact_developers_url"].toStringOrNull() ?: defBetaTestSettings.contactDevelopersUrl,
            subscribeToUpdatesUrl = betaTestSettingsMap["subscribe_to_updates_url"].toStringOrNull() ?: defBetaTestSettings.subscribeToUpdatesUrl,
        )

        remoteSettingsSetter.setBetaTestSettings(betaTestSettings)


        val registerSettingsMap = configWrapper.getConfig("RegisterSettings")
        val defRegisterSettings = RemoteSettingsDefaults.registerSettings
        // Each text map falls back through the defaults' getter methods. A present but empty map
        // is still used as it is.
        val registerSettings = RegisterSettings(
            confirmText = registerSettingsMap["confirm_text"].toStringMap() ?: defRegisterSettings.getConfirmText(),
            promoAliases = registerSettingsMap["promo_aliases"].toStringMap() ?: defRegisterSettings.getPromoAliases(),
            confirmTextPart2 = registerSettingsMap["confirm_text_part_2"].toStringMap() ?: defRegisterSettings.getConfirmTextPart2()
        )

        remoteSettingsSetter.setRegisterSettings(registerSettings)


        val paymentsSettingsMap = configWrapper.getConfig("PaymentsSettings")
        val defPaymentSettings = RemoteSettingsDefaults.paymentsSettings
        // Both directions always pass through RemotePaymentsBuilder: the remote item list when it
        // converts, the default list otherwise. Default payments are therefore built and tagged
        // with their direction in the same way as remote ones.
        val paymentSettings = PaymentsSettings(
            depositRemotePayments = paymentsSettingsMap["deposit_payment_items"].toNonNullList().let { items ->
                RemotePaymentsBuilder.buildRemotePayments(
                    data = items ?: defPaymentSettings.depositRemotePayments,
                    paymentDirection = PaymentDirection.DEPOSIT,
                )
            },
            withdrawalRemotePayments = paymentsSettingsMap["withdrawal_payment_items"].toNonNullList().let { items ->
                RemotePaymentsBuilder.buildRemotePayments(
                    data = items ?: defPaymentSettings.withdrawalRemotePayments,
                    paymentDirection = PaymentDirection.WITHDRAWAL,
                )
            },
            isLimitsEnabled = paymentsSettingsMap["is_limits_enabled"].toBooleanOrNull() ?: defPaymentSettings.isLimitsEnabled,
            additionalPaymentsSettings = AdditionalPaymentsSettings(
            ),
            forcedDisplayRemotePayment = paymentsSettingsMap["forced_display_remote_payment"].toBooleanOrNull() ?: defPaymentSettings.forcedDisplayRemotePayment,
        )

        remoteSettingsSetter.setPaymentsSettings(paymentSettings)


        val webGamesSettingsMap = configWrapper.getConfig("WebGamesSettings")
        remoteSettingsSetter.setAllGamesSettings(
            AllGamesSettings(
            )
        )

        val versionSettingsV2Map = configWrapper.getConfig("VersionSettingsV2")
        val defVersionSettingsV2 = RemoteSettingsDefaults.versionSettingsV2
        remoteSettingsSetter.setVersionV2Settings(
            VersionSettingsV2(
                condition = versionSettingsV2Map["conditions"].toNonNullHashMap().let {
                    AvailabilityConditionParser.parseAvailabilityCondition(
                        defaultValue = defVersionSettingsV2.condition,
                        data = it
                    )
                },
                urlLangMap = versionSettingsV2Map["url"].toStringMap().takeIf {
                    it?.isEmpty() == false
                } ?: defVersionSettingsV2.urlLangMap,
            )
        )

        val emergencySettingsMap = configWrapper.getConfig("EmergencySettings")

        // Only emergencies that are active for this build end up in the map. Keys that are
        // missing, disabled or out of range are simply absent, so the resulting map can be empty.
        // Keys come from both key lists; a key present in both would be checked twice and stored
        // under the same entry.
        remoteSettingsSetter.setEmergencySettings(
            EmergencySettings(
                emergencies = HashMap<String, EmergencyNavCmd>().apply {
                    (flavorEmergencyKeys + emergencyKeys).forEach { key ->
                        val emergencySettingsFieldMap = emergencySettingsMap[key].toNonNullHashMap()

                        val isEnabled = emergencySettingsFieldMap?.get("enabled").toBooleanOrNull()
                        val toAppVersionCode = emergencySettingsFieldMap?.get("to_version").toInteger()
                        val fromAppVersionCode = emergencySettingsFieldMap?.get("from_version").toInteger()
                        val url = emergencySettingsFieldMap?.get("url").toStringOrNull()

                        // 769 is the version code of this build
                        val emergencyNavCmd = when {
                            // Requires "enabled" to be exactly true, a url, and both version
                            // bounds, with the build inside them inclusively. A range from 700 to
                            // 769 activates, while from 770 upward, or up to 768, does not.
                            isEnabled == true &&
                                toAppVersionCode != null && 769 <= toAppVersionCode &&
                                fromAppVersionCode != null && 769 >= fromAppVersionCode &&
                                url != null -> {
                                // A missing title stays null. The toolbar defaults to visible and
                                // external opening defaults to off.
                                EmergencyNavCmd(
                                    key = key,
                                    url = url,
                                    title = emergencySettingsFieldMap?.get("title").toStringMap(),
                                    isToolbarVisible = emergencySettingsFieldMap?.get("is_toolbar_visible").toBooleanOrNull() ?: true,
                                    isExternalOpening = emergencySettingsFieldMap?.get("is_external_opening").toBooleanOrNull() ?: false,
                                )
                            }

                            else -> null
                        }
                        if (emergencyNavCmd != null) {
                            this[key] = emergencyNavCmd
                        }
                    }
                }
            )
        )


        // Follows the same pattern as the log settings, reading InfoSettings a second time. It
        // starts from RemoteSettingsDefaults.garriRoSettings and rebuilds only when
        // "js_checker_settings" is a map. A blank url keeps the default url.
        var garriRoSettings: JsCheckerSettings = RemoteSettingsDefaults.garriRoSettings
        configWrapper.getConfig("InfoSettings").let { infoSettingsMap ->
            infoSettingsMap["js_checker_settings"].toNonNullHashMap()?.let { settingsMap ->
                val url = settingsMap["url"].toStringOrNull()
                    ?.takeUnless { it.isBlank() }
                    ?: garriRoSettings.url
                val enabled = settingsMap["enabled"].toBooleanOrNull() ?: garriRoSettings.isEnabled
                val availabilityCondition = settingsMap["conditions"].toNonNullHashMap().let {
                    AvailabilityConditionParser.parseAvailabilityCondition(
                        defaultValue = garriRoSettings.conditions,
                        data = it
                    )
                }

                garriRoSettings = JsCheckerSettings(
                    url = url,
                    isEnabled = enabled,
                    conditions = availabilityCondition
                )
            }
        }

        // This is the last settings write in applyConfig.
        remoteSettingsSetter.setJsCheckerSettings(garriRoSettings)

        // Runs after every section has been written, so each applyConfig call ends by clearing the
        // store's balances and states.
        gameSettings.clearBalancesAndStates()

    }

}
