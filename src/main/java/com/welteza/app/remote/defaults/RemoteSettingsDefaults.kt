/*
 * Holds the built-in fallback values that RemoteSettingsStorage starts from before any setter
 * replaces them. Each value is created once, when the object first initializes. That includes the
 * promo dates parsed from fixed strings and the fields copied from Build.VERSION.SDK_INT, so those
 * reflect the device and moment of first access.
 */
package com.welteza.app.remote.defaults

import android.os.Build
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.minimumSupportedLanguages
import com.welteza.app.remote.model.APISettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.BestExpressSettings
import com.welteza.app.remote.model.GifSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.ProxySettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.RivalsSettings
import com.welteza.app.remote.model.VersionSettingsFull
import com.welteza.app.util.createDateTimeFormatter

object RemoteSettingsDefaults {
    /**
     * Day.month.four-digit-year pattern, which both promo date constants below must match for
     * ddMMyyDate to parse them.
     */
    private const val ddMMyyPattern = "dd.MM.yyyy"
    private const val BES_START_DATE_STR = "01.12.2020"
    private const val BES_END_DATE_STR = "31.03.2021"

    /**
     * No rivals are configured until remote settings supply them.
     */
    val defaultRivalsSettings = RivalsSettings(emptyList())

    /**
     * Optional endpoints and secrets are left null here. Only the URLs, platform and proxy mode
     * shown have built-in values.
     */
    val defaultAPISettings = APISettings(
        adminApiUrl = "https://api.settings.example/",
        adminApiSecret = null,
        sportClubApiUrl = null,
        configUrl = "https://api.settings.example/api/fb/app-settings/app-android",
        configTimeout = 3,
        cyberGamesUrl = null,
        defaultApiUrl = "https://betting-site.example/",
        headers = emptyMap(),
        platform = "ABETKZ2",
        proxyMode = ProxyMode.DEFAULT,
        pushApiUrl = null,
        rotatorUrl = null,
        secret = "YOUR_DOH_API_KEY",
        statisticsEndPoint = "https://widget.wager.su/widget/match-center/multi-live/",
        formsUrl = null
    )

    /**
     * All four maps use the same two keys, "1" and "3", so a lookup by either key finds a value in
     * each map and any other key finds none.
     */
    val defaultBetSettings = BetSettings(
        minBets = mapOf("1" to 100.toBigDecimal(), "3" to 100.toBigDecimal()),
        betStepsMinus = mapOf("1" to 100.toBigDecimal(), "3" to 100.toBigDecimal()),
        betStepsPlus = mapOf("1" to 100.toBigDecimal(), "3" to 100.toBigDecimal()),
        defaultStakes = mapOf("1" to 30.toBigDecimal(), "3" to 10.toBigDecimal()),
        liveCountdown = -1
    )

    /**
     * Returns the parsed date as epoch milliseconds. The !! turns a null parse result into an
     * exception during object initialization, which would break first access to every default
     * here.
     */
    private fun ddMMyyDate(dateStr: String) =
        createDateTimeFormatter(ddMMyyPattern).parse(dateStr)!!.time

    /**
     * minAndroid and maxAndroid take the running device's API level, read once when the object
     * initializes. As a result, minAndroid here always equals the device's own level.
     */
    val defaultGifSettings = GifSettings(
        list = emptyList(),
        minAndroid = Build.VERSION.SDK_INT,
        maxAndroid = Build.VERSION.SDK_INT,
        sinceVersion = 142
    )

    /**
     * Only key 57 maps to NetGain, and the default field holds BonusSum. In the promo block, the
     * ten prizesList amounts add up to 500000, matching prizeSum. The start constant falls before
     * the end constant. Native identification thresholds are 0, while the native chat OS threshold
     * is the device's own API level.
     */
    val defaultInfoSettings = InfoSettings(
        bonusCalcLogicDefault = BonusCalcLogic.BonusSum,
        bonusCalcLogicList = mapOf(57 to BonusCalcLogic.NetGain),
        bonusUrl = emptyMap(),
        inviteOneLinkId = null,
        enableThirdPartyEmailVerification = false,
        livechatLicense = "YOUR_STREAM_KEY",
        livechatThreadsLimit = 1,
        livechatNativeSinceVersion = 1142,
        livechatNativeSinceOSVersion = Build.VERSION.SDK_INT,
        supportedLanguages = minimumSupportedLanguages,
        dalvaZaSettings = BestExpressSettings(
            apiUrl = "https://be.promo-site.example/",
            betsUntil = "23:59",
            currency = "₸",
            endDate = ddMMyyDate(BES_END_DATE_STR),
            minBet = 2000,
            prizeSum = 500000,
            prizesList = "150000,100000,75000,50000,40000,30000,20000,15000,10000,10000",
            rulesUrlKZ = "https://betting-site.example/promo/dalvaza/kz/rules.php",
            rulesUrlRU = "https://betting-site.example/promo/dalvaza/ru/rules.php",
            startDate = ddMMyyDate(BES_START_DATE_STR)
        ),
        euroDriveSettings = InfoSettings.EuroDriveSettings(
            apiUrl = "https://cars.promo-site.example/",
            rulesUrl = mapOf(
                "ru" to "https://betting-site.example/promo/euro_drive/ru/rules.html",
                "kz" to "https://betting-site.example/promo/euro_drive/kz/rules.html",
                "en" to "https://betting-site.example/promo/euro_drive/en/rules.html"
            )
        ),
        shareBetText = null,
        identificationUrl = "https://betting-site.example/ident_webview.php",
        identificationNativeSinceVersion = 0,
        identificationNativeSinceOSVersion = 0,
    )

    /**
     * loggedOutItems is loggedInItems without "history", in the same order.
     */
    val defaultMenuSettings = MenuSettings(
        loggedInItems = listOf(
            "line",
            "live",
            "history",
            "promotions",
            "results",
            "support",
            "info",
            "settings"
        ), loggedOutItems = listOf("line", "live", "promotions", "results", "support", "info", "settings")
    )

    /**
     * The keys "en", "kz" and "ru" match the languages used for the promo rules links above. Each
     * value is HTML text, and the second map starts empty.
     */
    val defaultRegisterSettings = RegisterSettings(
        mapOf(
            "en" to "I accept <a href=\"https://betting-site.example/api/rules?lang_id=2\">Terms & Conditions</a>.<br>I confirm that i am over 21 years old.",
            "kz" to "<a href=\"https://betting-site.example/api/rules?lang_id=1\">Ережелерімен</a> келісемін.<br>Мен өзімнің 21 жасқа толғанымды растаймын.",
            "ru" to "Я согласен с <a href=\"https://betting-site.example/api/rules?lang_id=0\">Правилами</a>.<br>Я подтверждаю, что мне уже исполнился 21 год."
        ), emptyMap()
    )

    /**
     * Latest, minimal and recommended codes are all 142, the same as the GIF sinceVersion, so with
     * defaults alone the three thresholds coincide.
     */
    val defaultVersionSettings = VersionSettingsFull(
        latestAppVersionCode = 142,
        minimalAppVersionCode = 142,
        recommendedAppVersionCode = 142,
        shortDescriptionText = null,
        descriptionText = null,
        latestApkSize = "15.0",
        latestApkUrl = "https://downloads.example/App.apk",
        latestAppVersionDate = 0L,
        latestAppVersionName = "2.13",
        siteUrl = "https://www.mirror-site.example/"
    )

    /**
     * Nothing is disabled or opened externally, and no favourite payment is preselected.
     */
    val defaultPaymentsSettings = PaymentsSettings(
        disabledPayments = emptyList(),
        disabledDepositPayments = emptyList(),
        disabledWithdrawalPayments = emptyList(),
        externalOpeningPayments = emptyList(),
        favouriteDepositPayment = null,
        favouriteWithdrawalPayment = null
    )

    /**
     * Starts with an empty list. RemoteSettingsStorage pairs it with its own construction
     * timestamp.
     */
    val defaultProxySettings = ProxySettings(0, emptyList())
}
