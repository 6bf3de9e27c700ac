/*
 * Holds the built-in fallback values for every remotely configurable setting, each property
 * building one settings model from literal values and nested defaults. Many blocks build the same
 * AvailabilityCondition shape, every auth type plus the default extra condition, so only its
 * enabled flag changes what is switched on. Several constructors take positional arguments between
 * named ones, so their meaning depends on each constructor's parameter order. The only link
 * between properties is menuSettings, which wraps menuItems and names its keys, so it must come
 * later in the object.
 */
package app.config2

import com.welteza.app.kz.R
import com.welteza.app.model.AdditionalAvailabilityCondition
import com.welteza.app.model.AuthTypeCondition
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.MenuItem
import com.welteza.app.model.OtherScreens
import app.payments.Payment
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.fullCountryInfoList
import com.welteza.app.model.minimumSupportedLanguages
import com.welteza.app.model.forScreens.mainFlow.BestExpressNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.MainMatchesNavCmd
import com.welteza.app.model.navCmd.OddinNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.navCmd.TwainSportNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.remote.model.AdditionalApiSettings
import com.welteza.app.remote.model.AdditionalInfoSettings
import com.welteza.app.remote.model.AdditionalPaymentsSettings
import com.welteza.app.remote.model.AdditionalPhoneSettings
import com.welteza.app.remote.model.AllGamesSettings
import com.welteza.app.remote.model.ApiSettings
import com.welteza.app.remote.model.AuthSettings
import com.welteza.app.remote.model.BestExpressSettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.BetsHistorySettings
import com.welteza.app.remote.model.CheckCodeSettings
import com.welteza.app.remote.model.CheckCodeSettingsItem
import com.welteza.app.remote.model.ClickHouseAnalyticSettings
import com.welteza.app.remote.model.CodeInputTypeRemote
import com.welteza.app.remote.model.CodeLength
import com.welteza.app.remote.model.DriveSettings
import com.welteza.app.remote.model.EmergencySettings
import com.welteza.app.remote.model.HelpOfUserSettings
import com.welteza.app.remote.model.HomeSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.Insure10000PromoSettings
import com.welteza.app.remote.model.JsCheckerSettings
import com.welteza.app.remote.model.MarketLayoutSettings
import com.welteza.app.remote.model.MatchAdditionalInfoSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.OneSignalSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.PhoneSettings
import com.welteza.app.remote.model.PostGetUserHandlerSettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.RemoteWebGameModel
import com.welteza.app.remote.model.SbaSettings
import com.welteza.app.remote.model.StatisticsSettings
import com.welteza.app.remote.model.TeamsLogoSettings
import com.welteza.app.remote.model.UpdateSettings
import com.welteza.app.remote.model.UserEditSettings
import com.welteza.app.remote.model.VersionSettingsV1
import com.welteza.app.remote.model.VersionSettingsV2
import com.welteza.app.remote.model.VideoBetSettings
import com.welteza.app.remote.model.WebGamesSettings
import java.math.BigDecimal
import com.welteza.app.model.PaymentDirection

/**
 * As a Kotlin object, its properties are built once, in declaration order, on the first access to
 * the object, and every reader then shares the same instances. So menuSettings.menuItems is the
 * very list held in menuItems, not a copy of it.
 */
object RemoteSettingsDefaults {
    /**
     * No extra headers and an empty proxy list under ProxyMode.DEFAULT. The rotator URL stays
     * null. The config API timeout is 5000 ms.
     */
    val apiSettings = ApiSettings(
        headers = emptyMap(),
        proxyMode = ProxyMode.DEFAULT,
        proxyUrls = ApiSettings.ProxyUrls(emptyList()),
        adminApiUrl = "https://api.bookmaker.example/",
        videoApiUrl = "https://video.bookmaker.example/",
        defaultApiUrl = "https://site.bookmaker.example/",
        rotatorFullUrl = null,
        configApiTimeoutMs = 5000,
        additionalApiSettings = AdditionalApiSettings()
    )

    /**
     * All four maps are keyed by the same two currency ids, "1" and "3", and any new key belongs in
     * every map. Minimum bets and both bet steps are 100 for both keys, while the default stake
     * is 30 for "1" and 10 for "3". Video bets start disabled for every auth type.
     */
    val betSettings = BetSettings(
        minBets = mapOf("1" to BigDecimal(100), "3" to BigDecimal(100)),
        betStepsMinus = mapOf("1" to BigDecimal(100), "3" to BigDecimal(100)),
        betStepsPlus = mapOf("1" to BigDecimal(100), "3" to BigDecimal(100)),
        defaultStakes = mapOf("1" to BigDecimal(30), "3" to BigDecimal(10)),
        videoBetSettings = VideoBetSettings(
            conditions = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                enabled = false
            ),
        ),
    )

    /**
     * A single CheckCodeSettingsItem instance, a fixed 6-digit code, serves both recovery and
     * registration, so the two cannot differ unless it is split. In the promo settings the ten
     * prizesList amounts add up to prizeSum:
     * 150000+100000+75000+50000+40000+30000+20000+15000+10000+10000 = 500000. Bonus ids 110 to 113
     * for SBA levels 1 to 4 are also keys in bonusCalcLogicList. levelInfoListValidPeriodMs is
     * 24×60×60×1000 ms, one day. DriveSettings and ClickHouseAnalyticSettings take bare positional
     * nulls, flags and 5000L, so any change to their parameter order moves these values onto other
     * fields.
     */
    val infoSettings = InfoSettings(
        source = RemoteConfigSource.DEFAULT,
        testLinks = emptyList(),
        bonusesUrl = emptyMap(),
        authSettings = AuthSettings(
            classicSettings = AuthSettings.ClassicSettings(),
            composeSettings = AuthSettings.ComposeSettings(
                conditions = AvailabilityCondition(
                    authType = AuthTypeCondition.ALL,
                    additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                    enabled = false
                ),
                isRecoveryEnabled = false
            ),
        ),
        driveSettings = DriveSettings(
            null,
            apiPath = "eurocars/api/user/",
            location = "KZ",
            promoId = "default_drive",
            null,
            null,
            false,
            null,
            null
        ),
        phoneSettings = PhoneSettings(
            additionalPhoneSettings = AdditionalPhoneSettings(),
            recoveryCountryInfoList = fullCountryInfoList,
            registrationCountryInfoList = fullCountryInfoList,
            authorizationCountryInfoList = fullCountryInfoList,
            dialogCountryInfoList = fullCountryInfoList,
        ),
        notReportKeys = emptyList(),
        inviteOneLinkId = "MHUd",
        bonusInfoLangMap = emptyMap(),
        disabledSportIds = setOf(49, 95, 98, 100, 102, 103, 104, 105, 106, 107, 108, 109, 110, 122, 124),
        lineKzTopEnabled = false,
        livechatSettings = InfoSettings.LivechatSettings(
            licenseId = "<LIVECHAT_LICENSE_ID>",
            nativeEnabled = false,
            organizationId = "<LIVECHAT_BOOK_ID>",
            nativeConditions = AvailabilityCondition.default,
            nativeThreadsLimit = 1,
            showWelcomeMessagesConditions = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                enabled = true
            )
        ),
        timelineSettings = InfoSettings.TimelineSettings.default,
        webGamesSettings = WebGamesSettings(
            listOf(
                RemoteWebGameModel(true, OtherScreens.TWAIN_SPORT.analyticsValue, true, false, null),
                RemoteWebGameModel(true, Screen.SPORT_GAMES_TV.analyticsValue, true, false, false),
                RemoteWebGameModel(false, Screen.ODDIN.analyticsValue, true, false, null),
            )
        ),
        teamsLogoSettings = TeamsLogoSettings(
            "https://api.skaut.app/",
            conditions = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                enabled = false
            ),
        ),
        // Both code checks share one settings item
        checkCodeSettings = CheckCodeSettingsItem(
            codeLength = CodeLength.Fixed(value = 6),
            codeInputTypeRemote = CodeInputTypeRemote.SPECIAL
        ).let { item ->
            CheckCodeSettings(
                recoveryCodeDigitCount = item,
                registrationCodeDigitCount = item,
            )
        },
        oneSignalSettings = OneSignalSettings(
            availableScreensMap = mapOf(
                Screen.ODDIN.analyticsValue to "cyberboom",
                Screen.SPORT_GAMES_TV.analyticsValue to "fastgames",
            ),
            availableSportIdsMap = mapOf(
                1 to "football",
                3 to "tennis",
                5 to "basketball",
                2 to "hockey",
                12 to "box",
                96 to "mma",
                112 to "esports"
            ),
            sendingEventsAvailableConditions = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                enabled = true
            )
        ),
        supportedLanguages = minimumSupportedLanguages,
        helpOfUserSettings = HelpOfUserSettings(
            titleText = EmptyTextWrapper,
            buttonLink = "",
            buttonText = EmptyTextWrapper,
            reportKeys = emptyList(),
            conditions = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                enabled = false
            ),
            descriptionText = EmptyTextWrapper
        ),
        bonusCalcLogicList = mapOf(
            57 to BonusCalcLogic.NetGain,
            109 to BonusCalcLogic.NetGain,
            110 to BonusCalcLogic.NetGain,
            111 to BonusCalcLogic.NetGain,
            112 to BonusCalcLogic.NetGain,
            113 to BonusCalcLogic.NetGain
        ),
        statisticsSettings = StatisticsSettings.default,
        pushWaitingInterval = 15L,
        adminReportSettings = InfoSettings.AdminReportSettings.default,
        checkVideoV2Conditions = AvailabilityCondition(
            authType = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            enabled = false
        ),
        bonusCalcLogicDefault = BonusCalcLogic.BonusSum,
        champMatchesLoadLimit = 6,
        newYear2024Conditions = AvailabilityCondition(
            authType = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            enabled = true
        ),
        additionalInfoSettings = AdditionalInfoSettings(
            sbaSettings = SbaSettings(
                sinceVersion = 770,
                upToVersion = 771,
                rulesUrl = null,
                chestShiningGifUrl = null,
                levelsWithBonusIds = mapOf(
                    1 to 110,
                    2 to 111,
                    3 to 112,
                    4 to 113
                ),
                levelInfoListValidPeriodMs = 86400000L,
                postGetUserHandlerSettings = PostGetUserHandlerSettings(770, 771, false, false, false, false)
            ),
            null,
            userEditSettings = UserEditSettings.default,
            dalvaZaSettings = BestExpressSettings(
                apiUrl = "https://be.bookmaker.example/",
                minBet = 2000,
                endDate = 1646049600000,
                prizeSum = 500000,
                rulesUrl = mapOf(
                    "ru" to "https://www.bookmaker.example/promo/rules/L0bonus61.html",
                    "kz" to "https://www.bookmaker.example/promo/rules/L1bonus61.html",
                    "en" to "https://www.bookmaker.example/promo/rules/L2bonus61.html"
                ),
                startDate = 1635768000000,
                betsUntil = "23:59 (GMT+6)",
                prizesList = "150000,100000,75000,50000,40000,30000,20000,15000,10000,10000"
            ),
            supportPhone = "7757",
            insure10000PromoSettings = Insure10000PromoSettings(false, emptyList()),
        ),
        clickHouseAnalyticSettings = ClickHouseAnalyticSettings(
            apiUrl = "https://dwh.bookmaker.example/",
            domain = "KZ",
            platform = "ANDROID",
            false,
            conditions = AvailabilityCondition.default,
            5000L
        ),
        remoteSplashScreenSettings = InfoSettings.RemoteSplashScreenSettings.default,
        matchAdditionalInfoSettings = MatchAdditionalInfoSettings(
            "https://app.bookmaker.example/markets/matchTabs.json",
            "https://app.bookmaker.example/markets/helper.json"
        ),
        featuresWithPasswordsSettings = InfoSettings.FeaturesWithPasswordsSettings.default,
        enableNotificationsFlowSettings = InfoSettings.EnableNotificationsFlowSettings.default,
        enableThirdPartyEmailVerification = false,
    )

    /**
     * The minimal, recommended and latest version codes share the same value, 769. The APK size
     * is kept as a string, "45", not a number. Updates default to APK download.
     */
    val versionSettingsV1 = VersionSettingsV1(
        siteUrl = "https://google.com/",
        null,
        null,
        latestApkSize = "45",
        updateDescription = UpdateDescription.default,
        null,
        minimalAppVersionCode = 769,
        recommendedAppVersionCode = 769,
        downloadBy = UpdateSettings.DownloadBy.APK,
        downloadLink = "https://google.com/",
        latestAppVersionCode = 769,
        latestAppVersionName = "107.1"
    )

    /**
     * The newer version settings start disabled for every auth type and have no URLs.
     */
    val versionSettingsV2 = VersionSettingsV2(
        condition = AvailabilityCondition(
            authType = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            enabled = false
        ),
        urlLangMap = mapOf(),
    )

    /**
     * Market ids here are strings, not numbers. "40" and "172" sit in the column set and also in
     * the column-count map, both with value 3. lineTwoRateWithHeader holds short outcome names in
     * Russian and English.
     */
    val marketLayoutSettings = MarketLayoutSettings(
        column =
        setOf("6", "40", "51", "120", "124", "125", "127", "172", "1019", "1021"),
        columnCountForMarketId = mapOf("40" to 3, "172" to 3),
        lineTwoRate = setOf("5", "166"),
        lineTwoRateWithHeader = setOf("да", "нет", "б", "м", "yes", "no", "totu", "toto"),
        lineTwoRateWithoutNamesProvider = setOf("4", "11", "935")
    )

    /**
     * Each confirmation text is an HTML fragment joined with + across lines, with escaped quotes
     * around the href and <br> between the rules link and the age confirmation. The rules link's
     * lang_id follows one numbering: ru is 0, kz is 1 and en is 2. The promo rules URLs in
     * infoSettings use the same order, L0 for ru, L1 for kz and L2 for en, so a new language needs
     * a new id in both places. The last two arguments are positional, an empty map and null.
     */
    val registerSettings = RegisterSettings(
        confirmText = mapOf(
            "en" to "I accept <a href=\"https://site.bookmaker.example/api/rules?lang_id=2\">Terms & Conditions</a>.<br>" +
                    "I confirm that i am over 21 years old.",

            "kz" to "<a href=\"https://site.bookmaker.example/api/rules?lang_id=1\">Ережелерімен</a> келісемін.<br>" +
                    "Мен өзімнің 21 жасқа толғанымды растаймын.",

            "ru" to "Я согласен с <a href=\"https://site.bookmaker.example/api/rules?lang_id=0\">Правилами</a>.<br>" +
                    "Я подтверждаю, что мне уже исполнился 21 год."
        ),
        emptyMap(),
        null
    )

    /**
     * The JS checker has no URL by default and is disabled.
     */
    val garriRoSettings = JsCheckerSettings(
        url = null,
        false,
        conditions = AvailabilityCondition.default
    )

    /**
     * Payment limits are on by default. Both remote payment lists are empty and no payment is
     * forced into view.
     */
    val paymentsSettings = PaymentsSettings(
        isLimitsEnabled = true,
        depositRemotePayments = emptyList(),
        withdrawalRemotePayments = emptyList(),
        forcedDisplayRemotePayment = false,
        additionalPaymentsSettings = AdditionalPaymentsSettings(),
    )

    /**
     * A payment whose identifying fields are all zero, empty or null. It is an enabled web-view
     * deposit whose limit is not exhausted.
     */
    val payment = Payment(
        order = 0,
        paymentId = "",
        minAmount = null,
        maxAmount = null,
        descriptionMap = null,
        webDisplayType = WebDisplayType.WEB_VIEW,
        paymentDirection = PaymentDirection.DEPOSIT,
        isLimitExhausted = false,
        imageUrlDark = null,
        imageUrlLight = null,
        isFavoritePayment = false,
        nameMap = null,
        isEnabled = true,
        conditions = AvailabilityCondition.default,
        paymentUrl = "",
        null,
    )

    /**
     * The home screen is enabled, uses the cached main data and replaces live, under the default
     * availability condition.
     */
    val homeSettings = HomeSettings(
        enabled = true,
        conditions = AvailabilityCondition.default,
        useCachedMain = true,
        liveReplacing = true,
    )

    /**
     * The set of match ids allowed a QR code is empty, so no match id matches it by default.
     */
    val betsHistorySettings = BetsHistorySettings(
        qrCodeAvailableForMatchIds = emptySet()
    )

    /**
     * Every constructor parameter keeps its default value.
     */
    val allGamesSettings = AllGamesSettings()

    /**
     * With an empty map, no emergency entry exists by default.
     */
    val emergencySettings = EmergencySettings(
        emergencies = emptyMap()
    )


    /**
     * The order values run from 0 to 15 with no gaps and every key is distinct; "oddingg" is a key
     * and must be used with that spelling. Nine items are enabled and seven are not. Only main,
     * live and line set visibleInBottomMenu to false and visibleInBurgerMenu to true; the others
     * keep the constructor defaults. Only favourites uses AuthTypeCondition.AUTH, and info uses
     * AvailabilityCondition.default. The signed-in list in menuSettings holds exactly the enabled
     * keys other than main, and the signed-out list drops history, so renaming a key also means
     * editing those lists. Those lists put line before live and info before settings, unlike the
     * order values here.
     */
    val menuItems: List<MenuItem> = listOf(
        MenuItem(
            key = "main",
            enabled = true,
            order = 0,
            navCmd = MainMatchesNavCmd(),
            null,
            iconResId = R.drawable.ic_main,
            null,
            labelResId = R.string.main_,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                visibleInBottomMenu = false,
                visibleInBurgerMenu = true
            )
        ),
        MenuItem(
            key = "live",
            enabled = true,
            order = 1,
            navCmd = LiveMatchesNavCmd(),
            null,
            iconResId = R.drawable.ic_live,
            null,
            labelResId = R.string.live_bets,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                visibleInBottomMenu = false,
                visibleInBurgerMenu = true
            )
        ),
        MenuItem(
            key = "line",
            enabled = true,
            order = 2,
            navCmd = LineNavCmd(),
            null,
            iconResId = R.drawable.ic_calendar,
            null,
            labelResId = R.string.line,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                visibleInBottomMenu = false,
                visibleInBurgerMenu = true
            )
        ),
        MenuItem(
            key = "drive",
            enabled = false,
            order = 3,
            navCmd = DriveNavCmd(),
            null,
            iconResId = R.drawable.ic_drive_default,
            null,
            labelResId = R.string.drive_name_default,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "best_express",
            enabled = false,
            order = 4,
            navCmd = BestExpressNavCmd(),
            null,
            iconResId = R.drawable.ic_money_bag,
            null,
            labelResId = R.string.best_express,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "sport_games_tv",
            enabled = false,
            order = 5,
            navCmd = SportGamesTvNavCmd(product = null, noAnim = true),
            null,
            iconResId = R.drawable.ic_sports_games_tv,
            null,
            labelResId = R.string.sport_games_tv_title,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "oddingg",
            enabled = false,
            order = 6,
            navCmd = OddinNavCmd(),
            null,
            iconResId = R.drawable.ic_oddin,
            null,
            labelResId = R.string.oddin,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "twain_sport",
            enabled = false,
            order = 7,
            navCmd = TwainSportNavCmd(),
            null,
            iconResId = R.drawable.ic_twain_sport,
            null,
            labelResId = R.string.twain_sport,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "history",
            enabled = true,
            order = 8,
            navCmd = HistoryNavCmd(),
            null,
            iconResId = R.drawable.ic_history,
            null,
            labelResId = R.string.menu_item_history,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "promotions",
            enabled = true,
            order = 9,
            navCmd = PromotionsNavCmd(),
            null,
            iconResId = R.drawable.ic_gift_1,
            null,
            labelResId = R.string.promotions_and_promo_code,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "favourites",
            enabled = false,
            order = 10,
            navCmd = FavouriteMatchesNavCmd(),
            null,
            iconResId = R.drawable.ic_star,
            null,
            labelResId = R.string.favourites,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.AUTH,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "results",
            enabled = true,
            order = 11,
            navCmd = ResultsNavCmd(),
            null,
            iconResId = R.drawable.ic_cup,
            null,
            labelResId = R.string.results,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "search_matches",
            enabled = false,
            order = 12,
            navCmd = SearchMatchesNavCmd(screen = Screen.MENU, false),
            null,
            iconResId = R.drawable.ic_search,
            null,
            labelResId = R.string.search_by_matches,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "support",
            enabled = true,
            order = 13,
            navCmd = SupportNavCmd(),
            null,
            iconResId = R.drawable.ic_support,
            null,
            labelResId = R.string.support,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "settings",
            enabled = true,
            order = 14,
            navCmd = SettingsNavCmd(),
            null,
            iconResId = R.drawable.ic_settings_1,
            null,
            labelResId = R.string.settings,
            null,
            availabilityCondition = AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default
            )
        ),
        MenuItem(
            key = "info",
            enabled = true,
            order = 15,
            navCmd = RulesNavCmd(),
            null,
            iconResId = R.drawable.ic_info_1,
            null,
            labelResId = R.string.about_company,
            null,
            availabilityCondition = AvailabilityCondition.default
        ),
    )

    /**
     * This must stay below menuItems, because object properties are initialised in declaration
     * order. It wraps that same list instance; the signed-in and signed-out menus list the keys of
     * com.welteza.app.remote's defaults.
     */
    val menuSettings: MenuSettings = MenuSettings(
        menuItems = menuItems,
        loggedInItems = listOf("line", "live", "history", "promotions", "results", "support", "info", "settings"),
        loggedOutItems = listOf("line", "live", "promotions", "results", "support", "info", "settings"),
    )
}
