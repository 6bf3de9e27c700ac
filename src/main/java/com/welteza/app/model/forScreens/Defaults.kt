/*
 * Builds private fixtures and two lists of navigation commands for the general screens. Main-flow
 * entries include live and line listings, match pages, history, results, balance, settings, email
 * and password screens, web views and tool screens. Other-flow entries include bet sharing,
 * updates, rules, login, registration, recovery, PIN setup and support. Each command gets fixed
 * sample values such as a fake shared bet, one fake match, placeholder phone numbers, codes and
 * links. The fixtures are declared above the lists because Kotlin initialises top-level properties
 * in file order, and a list declared earlier would read them as null.
 */
package com.welteza.app.model.forScreens

import com.welteza.app.model.navCmd.NavCmd

import com.welteza.app.model.BallOwner
import com.welteza.app.model.BetResult
import com.welteza.app.model.LineType
import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import app.drive.Sport
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import com.welteza.app.model.Message
import com.welteza.app.model.PackageModel
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.model.RegisterModel
import com.welteza.app.model.SharingBet
import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.model.User
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.model.forScreens.authFlow.LoginViaPasswordNavCmd
import com.welteza.app.model.forScreens.authFlow.LoginViaPinCodeNavCmd
import com.welteza.app.model.forScreens.authFlow.LoginViaSessionNavCmd
import com.welteza.app.model.forScreens.authFlow.RecoveryStep1NavCmd
import com.welteza.app.model.forScreens.authFlow.RecoveryStep2NavCmd
import com.welteza.app.model.forScreens.authFlow.RecoveryStep3NavCmd
import com.welteza.app.model.forScreens.authFlow.RecoveryStep4NavCmd
import com.welteza.app.model.forScreens.authFlow.RegisterNavCmd
import com.welteza.app.model.forScreens.authFlow.RegisterStep1NavCmd
import com.welteza.app.model.forScreens.authFlow.RegisterStep2NavCmd
import com.welteza.app.model.forScreens.authFlow.RegisterStep3NavCmd
import com.welteza.app.model.forScreens.authFlow.SavePinCodeStep1NavCmd
import com.welteza.app.model.forScreens.authFlow.SavePinCodeStep2NavCmd
import com.welteza.app.model.navCmd.AppearanceNavCmd
import com.welteza.app.model.forScreens.mainFlow.BalanceNavCmd
import com.welteza.app.model.forScreens.mainFlow.ChangeEmailMainNavCmd
import com.welteza.app.model.forScreens.mainFlow.ChangePasswordNavCmd
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.model.forScreens.mainFlow.CyberGamesNavCmd
import com.welteza.app.model.forScreens.mainFlow.EmailInfoNavCmd
import com.welteza.app.model.forScreens.mainFlow.FavouritesNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineMatchesNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineSportsNavCmd
import com.welteza.app.model.forScreens.mainFlow.LiveMatchesNavCmd
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.model.forScreens.mainFlow.NotificationReadCmd
import com.welteza.app.model.forScreens.mainFlow.OthersNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.navCmd.ScreensNavCmd
import com.welteza.app.model.navCmd.SecretNavCmd
import com.welteza.app.model.forScreens.mainFlow.SecurityInfoNavCmd
import com.welteza.app.model.navCmd.SelectLanguageNavCmd
import com.welteza.app.model.forScreens.mainFlow.SetEmailNavCmd
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.model.navCmd.SettingsProxyNavCmd
import com.welteza.app.model.forScreens.mainFlow.VerifyEmailNavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.forScreens.othersFlow.ApplyPromoCodeNavCmd
import com.welteza.app.model.forScreens.othersFlow.ExternalLinkNavCmd
import com.welteza.app.model.forScreens.othersFlow.NotificationsSettingsNavCmd
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.forScreens.othersFlow.ShareBetNavCmd
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.model.forScreens.othersFlow.UpdateFullNavCmd
import com.welteza.app.model.forScreens.othersFlow.UpdateLiteNavCmd

/**
 * The arguments are positional, so reordering SharingBet's parameters would silently shift these
 * values. All text values are preformatted display strings. The 2 000 $ shown beside "Pos.
 * winnings" equals the 1 000 $ beside "Bet amount" times 2.00.
 */
private val fakeSharingBet = SharingBet(
    1,
    BetResult.NOT_CALCULATED,
    "Championship",
    "TeamOne - Team2",
    "01.01.2000 00:00",
    "Draw",
    "2.00",
    "1 000 $",
    "Bet amount",
    "2 000 $",
    "Pos. winnings",
)
/**
 * A line soccer match with a 9:0 score at 13'. The start time is read once, when this file is
 * initialised.
 */
private val match = Match(
    id = 12345L,
    date = System.currentTimeMillis(),
    name = "Test match",
    type = MatchType.LINE,
    sport = Sport(1, "Soccer", null),
    status = MatchStatus.NORMAL,
    team1Name = "Team 1",
    team2Name = "Team 2",
    matchInfo = MatchInfo("13'", Pair("9", "0"), "Test comment", BallOwner.TEAM1),
    championship = Championship(12345L, "Test championship", "", null),
    additionalProperties = emptyMap()
)
/**
 * Each MatchNavCmd below gets its own copy through copy(type = ...), so all three share id 12345,
 * the same date and the same score while the source stays a LINE match. The copy with type LINE
 * equals the source in content. The live and line stake entries differ only in type, and the two
 * line entries differ only in using createForStakes or createForResults.
 */
private val fakeMatch = match

/**
 * The three MatchNavCmd entries share one matchId and differ in meta. They cover stakes of the
 * live match, stakes of the line match, and results of the line match.
 */
val testNavCmdListForMainFlow: List<NavCmd> = listOf(
    LiveMatchesNavCmd(),
    LineSportsNavCmd(),
    ConfigureSportsNavCmd(),
    LineMatchesNavCmd(
        sportId = 1,
        sportName = "Soccer",
        champId = 12345L,
        initialLineType = LineType.ALL,
    ),
    MatchNavCmd(
        matchId = fakeMatch.id,
        matchMeta = MatchMeta.createForStakes(fakeMatch.copy(type = MatchType.LIVE)),
    ),
    MatchNavCmd(
        matchId = fakeMatch.id,
        matchMeta = MatchMeta.createForStakes(fakeMatch.copy(type = MatchType.LINE)),
    ),
    MatchNavCmd(
        matchId = fakeMatch.id,
        matchMeta = MatchMeta.createForResults(fakeMatch.copy(type = MatchType.LINE)),
    ),
    HistoryNavCmd(),
    ResultsNavCmd(),
    BalanceNavCmd(fromBackStack = false),
    NotificationReadCmd(
        message = Message(
            id = 12345L,
            text = "Test text",
            date = 1L,
            isRead = false
        )
    ),
    OthersNavCmd(),
    PromotionsNavCmd(),
    FavouritesNavCmd(scrollIfCurrent = false),
    ApplyPromoCodeNavCmd(
        promoCode = "test-1234",
    ),
    SettingsNavCmd(),
    SelectLanguageNavCmd(),
    AppearanceNavCmd(),
    EmailInfoNavCmd(),
    ChangeEmailMainNavCmd(),
    SetEmailNavCmd(),
    VerifyEmailNavCmd(),
    SecurityInfoNavCmd(),
    ChangePasswordNavCmd(),
    WebViewNavCmd(
        url = "https://google.com",
    ),
    CyberGamesNavCmd(),
    SecretNavCmd(),
    SettingsProxyNavCmd(),
    ScreensNavCmd()
)

/**
 * UpdateLiteNavCmd appears three times, with AG, GS and PM, each given PackageModel(null).
 * Registration, recovery and step 2 registration all reuse the placeholder phone "1234567890". The
 * step 4 recovery bundle pairs that phone with "1234", and SavePinCodeStep2NavCmd receives the
 * same "1234". RegisterStep3NavCmd takes User.mock, and both login entries that accept a deep link
 * get null. ForceUpdateCmd is absent here and is listed in testNavCmdListForMainFlowAS instead.
 */
val testNavCmdListForOthersFlows: List<NavCmd> = listOf(
    ShareBetNavCmd(
        sharingBet = fakeSharingBet,
    ),
    // ForceUpdateCmd() already added in App lvl
    UpdateFullNavCmd(),
    UpdateLiteNavCmd(
        updateTypeDirection = UpdateTypeDirection.AG,
        packageModel = PackageModel(null)
    ),
    UpdateLiteNavCmd(
        updateTypeDirection = UpdateTypeDirection.GS,
        packageModel = PackageModel(null)
    ),
    UpdateLiteNavCmd(
        updateTypeDirection = UpdateTypeDirection.PM,
        packageModel = PackageModel(null)
    ),
    RulesNavCmd(),
    ExternalLinkNavCmd(
        url = "https://google.com",
    ),
    NotificationsSettingsNavCmd(),
    LoginNavCmd(),
    LoginViaPasswordNavCmd(asRoot = false, deepLink = null),
    LoginViaPinCodeNavCmd(deepLink = null),
    LoginViaSessionNavCmd(),
    RegisterNavCmd(
        phone = null,
        promoCode = "TestPromoCode",
    ),
    RegisterStep1NavCmd(
        phone = null,
        promoCode = "TestPromoCode",
    ),
    RegisterStep2NavCmd(
        registerModel = RegisterModel(
            phone = "1234567890",
            login = "1234567890",
            currency = "currency",
        ),
    ),
    RegisterStep3NavCmd(
        user = User.mock,
    ),
    RecoveryStep1NavCmd(
        phone = "1234567890",
    ),
    RecoveryStep2NavCmd(
        phone = "1234567890",
    ),
    RecoveryStep3NavCmd(
        phone = "1234567890",
    ),
    RecoveryStep4NavCmd(
        bundle = RecoveryStep4Bundle("1234567890", "1234"),
    ),
    SavePinCodeStep1NavCmd(),
    SavePinCodeStep2NavCmd("1234"),
    SupportNavCmd()
)
