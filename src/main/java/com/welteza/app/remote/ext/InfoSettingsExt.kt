/*
 * Builds InfoSettings from the remote "InfoSettings" section map, with the wrapper overload only
 * extracting that section and delegating. Scalar fields pass through getOrDefault with values from
 * defaultInfoSettings. The bonus calculation table is parsed from string keys and logic names, and
 * the supported language list is grown from a fixed minimum set. The nested "best_express" and
 * "euro_drive" maps are turned into their own settings objects, each field with its own fallback.
 */
package com.welteza.app.remote.ext

import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.Language
import com.welteza.app.model.minimumSupportedLanguages
import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.model.BestExpressSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.util.anyMapOrNull
import com.welteza.app.util.booleanOrNull
import com.welteza.app.util.get
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.intOrNull
import com.welteza.app.util.stringMapOrNull
import com.welteza.app.util.stringNullableMapOrNull
import com.welteza.app.util.stringOrNull
import com.welteza.app.util.timestampOrNull

fun createInfoSettings(wrapper: ConfigWrapper): InfoSettings {
    return createInfoSettings(wrapper.getData("InfoSettings").orEmpty())
}

fun createInfoSettings(data: Map<String, Any?>): InfoSettings {
    val default = RemoteSettingsDefaults.defaultInfoSettings

    // Whenever findImpl returns null, because the key is absent or the name is not recognised, the
    // default logic is used.
    val bonusCalcLogicDefault = BonusCalcLogic.findImpl(data["bonus_calc_logic_default"].stringOrNull())
        ?: default.bonusCalcLogicDefault

    // Maps numeric string keys to logic implementations. An entry is skipped if its key does not
    // parse as an Int or its value does not resolve, so {"3": a resolvable name, "x": a resolvable
    // name} yields only key 3. The default applies only when the whole map is absent, so a present
    // map whose entries all fail gives an empty table.
    val bonusCalcLogicList =
        data["bonus_calc_logic_list"].stringMapOrNull()?.let { stringMap ->
            HashMap<Int, BonusCalcLogic>().apply {
                stringMap.forEach { (key, value) ->
                    val keyInt = key.toIntOrNull() ?: return@forEach
                    val logic = BonusCalcLogic.findImpl(value) ?: return@forEach

                    this[keyInt] = logic
                }
            }
        } ?: default.bonusCalcLogicList

    val bonusUrl = data["bonus_url"].stringMapOrNull()
        .getOrDefault(default.bonusUrl)
    val inviteOneLinkId = data["invite_one_link_id"].stringOrNull()
        .getOrDefault(default.inviteOneLinkId)
    val isEnableThirdPartyEmailVerification = data["enable_third_party_email_verification"].booleanOrNull()
        .getOrDefault(default.enableThirdPartyEmailVerification)

    val livechatLicense = data["livechat_license"].stringOrNull()
        .getOrDefault(default.livechatLicense)
    val livechatThreadsLimit = data["livechat_threads_limit"].intOrNull()
        .getOrDefault(default.livechatThreadsLimit)
    val livechatNativeSinceVersion = data["livechat_native_since_version"].intOrNull()
        .getOrDefault(default.livechatNativeSinceVersion)
    val livechatNativeSinceOsVersion = data["livechat_native_since_os_version"].intOrNull()
        .getOrDefault(default.livechatNativeSinceOSVersion)

    // Starts from minimumSupportedLanguages, so remote data can add languages but cannot remove
    // those. The HashSet drops duplicates, and toList returns them in the set's iteration order,
    // not in config order.
    val supportedLanguages = HashSet<Language>().apply {
        addAll(minimumSupportedLanguages)

        data["supported_languages"].anyMapOrNull()?.forEach {
            val key = it.key.toString()
            // Key and value are stringified first. A language is added only when getKazakhBoolean
            // accepts the value and findByRemoteKey recognises the key; other entries are skipped.
            val value = it.value.toString()

            if (value.getKazakhBoolean()) {
                val language = Language.findByRemoteKey(key) ?: return@forEach

                add(language)
            }
        }
    }.toList()

    val defaultBestExpressSettings = default.dalvaZaSettings
    // get() yields a non-null map, so each field below is looked up and falls back independently,
    // whether the nested section or a single key is missing.
    val bestExpressData = data["best_express"].anyMapOrNull().get()
    // startDate and endDate are converted from the stored timestamp to epoch milliseconds via
    // toDate().time. Either one takes its default when timestampOrNull returns null.
    val dalvaZaSettings = BestExpressSettings(
        apiUrl = bestExpressData["api_url"].stringOrNull()
            .getOrDefault(defaultBestExpressSettings.apiUrl),
        betsUntil = bestExpressData["bets_until"].stringOrNull()
            .getOrDefault(defaultBestExpressSettings.betsUntil),
        currency = bestExpressData["currency"].stringOrNull()
            .getOrDefault(defaultBestExpressSettings.currency),
        endDate = bestExpressData["end_date"].timestampOrNull()?.toDate()?.time
            ?: defaultBestExpressSettings.endDate,
        minBet = bestExpressData["min_bet"].intOrNull()
            .getOrDefault(defaultBestExpressSettings.minBet),
        prizeSum = bestExpressData["prize_sum"].intOrNull()
            .getOrDefault(defaultBestExpressSettings.prizeSum),
        prizesList = bestExpressData["prizes_list"].stringOrNull()
            .getOrDefault(defaultBestExpressSettings.prizesList),
        rulesUrlKZ = bestExpressData["rules_url_kz"].stringOrNull()
            .getOrDefault(defaultBestExpressSettings.rulesUrlKZ),
        rulesUrlRU = bestExpressData["rules_url_ru"].stringOrNull()
            .getOrDefault(defaultBestExpressSettings.rulesUrlRU),
        startDate = bestExpressData["start_date"].timestampOrNull()?.toDate()?.time
            ?: defaultBestExpressSettings.startDate,
    )

    val defaultEuroDriveSettings = default.euroDriveSettings
    val euroDriveData = data["euro_drive"].anyMapOrNull().get()
    // rulesUrl falls back through an elvis on the stringMapOrNull result, not through getOrDefault
    // like apiUrl.
    val euroDriveSettings = InfoSettings.EuroDriveSettings(
        apiUrl = euroDriveData["api_url"].stringOrNull()
            .getOrDefault(defaultEuroDriveSettings.apiUrl),
        rulesUrl = euroDriveData["rules_url"].stringMapOrNull()
            ?: default.euroDriveSettings.rulesUrl,
    )

    // The values of this map may be null, and the field has no default.
    val shareBetText = data["share_bet_text"].stringNullableMapOrNull()
    val identificationUrl = data["identification_url"].stringOrNull()
        .getOrDefault(default.identificationUrl)
    val identificationNativeSinceVersion = data["identification_native_since_version"].intOrNull()
        .getOrDefault(default.identificationNativeSinceVersion)
    val identificationNativeSinceOsVersion = data["identification_native_since_os_version"].intOrNull()
        .getOrDefault(default.identificationNativeSinceOSVersion)

    return InfoSettings(
        bonusCalcLogicDefault = bonusCalcLogicDefault,
        bonusCalcLogicList = bonusCalcLogicList,
        bonusUrl = bonusUrl,
        inviteOneLinkId = inviteOneLinkId,
        enableThirdPartyEmailVerification = isEnableThirdPartyEmailVerification,
        livechatLicense = livechatLicense,
        livechatThreadsLimit = livechatThreadsLimit,
        livechatNativeSinceVersion = livechatNativeSinceVersion,
        livechatNativeSinceOSVersion = livechatNativeSinceOsVersion,
        supportedLanguages = supportedLanguages,
        shareBetText = shareBetText,
        dalvaZaSettings = dalvaZaSettings,
        euroDriveSettings = euroDriveSettings,
        identificationUrl = identificationUrl,
        identificationNativeSinceVersion = identificationNativeSinceVersion,
        identificationNativeSinceOSVersion = identificationNativeSinceOsVersion,
    )
}
