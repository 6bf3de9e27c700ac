package com.welteza.app.remote.defaults

import android.os.Build
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.minimumSupportedLanguages
import com.welteza.app.remote.model.APISettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.GifSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.ProxySettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.RivalsSettings
import com.welteza.app.remote.model.VersionSettingsFull
import com.welteza.app.util.createDateTimeFormatter

/**
 * Fallback values for RemoteSettingsStorage. All of them are built together on first access to
 * this object.
 */
object RemoteSettingsDefaults {
    private const val ddMMyyPattern = "dd.MM.yyyy"
    /**
     * Both promo date strings must match ddMMyyPattern, because ddMMyyDate parses them while the
     * object initializes.
     */
    private const val BES_START_DATE_STR = "01.12.2020"
    private const val BES_END_DATE_STR = "31.03.2021"

    val defaultRivalsSettings = RivalsSettings(emptyList())

    val defaultAPISettings = APISettings(
        baseUrl = "https://api.settings.example/",
        widgetUrl = null,
        spareBaseUrl = null,
        settingsUrl = "https://api.settings.example/api/fb/app-settings/app-android",
        testCellClickCount = 3,
        redirectDomain = null,
        appDomain = "https://betting-site.example/",
        challengeCoeffs = emptyMap(),
        platform = "ABETKZ2",
        proxyMode = ProxyMode.DEFAULT,
        dohUrl = null,
        customDohUrl = null,
        dohApiKey = "YOUR_DOH_API_KEY",
        widgetUrl2 = "https://widget.wager.su/widget/match-center/multi-live/",
        widgetUrl3 = null
    )

    /**
     * Maps are keyed by bet-type strings, and only "1" and "3" have entries. For example, the
     * minimum sum is 30 for "1" and 10 for "3".
     */
    val defaultBetSettings = BetSettings(
        maxBetSum = mapOf("1" to 100.toBigDecimal(), "3" to 100.toBigDecimal()),
        betTypeToMinOddCount = mapOf("1" to 100.toBigDecimal(), "3" to 100.toBigDecimal()),
        betTypeToOddMaxVal = mapOf("1" to 100.toBigDecimal(), "3" to 100.toBigDecimal()),
        betTypeToBetSumMinVal = mapOf("1" to 30.toBigDecimal(), "3" to 10.toBigDecimal()),
        betSumMaxValForRegisteredUsers = -1
    )

    /**
     * Returns epoch milliseconds. A null parse result makes `!!` throw, and since this runs during
     * object initialization, the first access to any default would then fail.
     */
    private fun ddMMyyDate(dateStr: String) =
        createDateTimeFormatter(ddMMyyPattern).parse(dateStr)!!.time

    /**
     * minSdk and isEnabled2 take the running device's API level, read once when the object
     * initializes. As a result, minSdk here always equals the device's own level.
     */
    val defaultGifSettings = GifSettings(
        dirNames = emptyList(),
        minSdk = Build.VERSION.SDK_INT,
        isEnabled2 = Build.VERSION.SDK_INT,
        appVersion = 142
    )

    val defaultInfoSettings = InfoSettings(
        bonusCalcLogic = BonusCalcLogic.BonusSum,
        sportIdToBonusCalcLogic = mapOf(57 to BonusCalcLogic.NetGain),
        sportIdToBonusPer = emptyMap(),
        urlToShowOverExternal = null,
        showExternalOnlyToRegisteredUsers = false,
        cloudflareStreamKey = "YOUR_STREAM_KEY",
        bonusOwnPrecision = 1,
        bonusWSPrecision = 1142,
        isEnabled2 = Build.VERSION.SDK_INT,
        minBookersVersion = minimumSupportedLanguages,
        dalvaZaSettings = InfoSettings.DalvaZaSettings(
            baseUrl = "https://be.promo-site.example/",
            hour = "23:59",
            currency = "₸",
            endDate = ddMMyyDate(BES_END_DATE_STR),
            minOdds = 2000,
            maxOdds = 500000,
            coeffSum = "150000,100000,75000,50000,40000,30000,20000,15000,10000,10000",
            rulesUrlKZ = "https://betting-site.example/promo/dalvaza/kz/rules.php",
            rulesUrlRU = "https://betting-site.example/promo/dalvaza/ru/rules.php",
            startDate = ddMMyyDate(BES_START_DATE_STR)
        ),
        eurodriveSettings = InfoSettings.EuroDriveSettings(
            baseUrl = "https://cars.promo-site.example/",
            rulesUrlMap = mapOf(
                "ru" to "https://betting-site.example/promo/euro_drive/ru/rules.html",
                "kz" to "https://betting-site.example/promo/euro_drive/kz/rules.html",
                "en" to "https://betting-site.example/promo/euro_drive/en/rules.html "
            )
        ),
        videoVerificationSettings = null,
        identVerificationSettings = "https://betting-site.example/ident_webview.php",
        minBookersVersionForDFM = 0,
        lowestBalance = 0,
    )

    /**
     * mainTitleIds is titleIds without "history", in the same order.
     */
    val defaultMenuSettings = MenuSettings(
        titleIds = listOf(
            "line",
            "live",
            "history",
            "promotions",
            "results",
            "support",
            "info",
            "settings"
        ), mainTitleIds = listOf("line", "live", "promotions", "results", "support", "info", "settings")
    )

    /**
     * Consent texts contain HTML markup and exist only for en, kz and ru.
     */
    val defaultRegisterSettings = RegisterSettings(
        mapOf(
            "en" to "I accept <a href=\"https://betting-site.example/api/rules?lang_id=2\">Terms & Conditions</a>.<br>I confirm that i am over 21 years old.",
            "kz" to "<a href=\"https://betting-site.example/api/rules?lang_id=1\">Ережелерімен</a> келісемін.<br>Мен өзімнің 21 жасқа толғанымды растаймын.",
            "ru" to "Я согласен с <a href=\"https://betting-site.example/api/rules?lang_id=0\">Правилами</a>.<br>Я подтверждаю, что мне уже исполнился 21 год."
        ), emptyMap()
    )

    val defaultVersionSettings = VersionSettingsFull(
        latestVersionCode = 142,
        minVersionCode = 142,
        testVersionCode = 142,
        link = null,
        link2 = null,
        shellVersion = "15.0",
        shellVersionLink = "https://downloads.example/App.apk",
        isEnabled = 0L,
        minVersionName = "2.13",
        alternativeDomain = "https://www.mirror-site.example/"
    )

    val defaultPaymentsSettings = PaymentsSettings(
        paymentsHidden = emptyList(),
        paymentsDisabled = emptyList(),
        paymentsBrandNew = emptyList(),
        paymentsHiddenForUnregistered = emptyList(),
        dividerEnabled = null,
        dividerPosition = null
    )

    val defaultProxySettings = ProxySettings(0, emptyList())
}
