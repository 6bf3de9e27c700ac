/*
 * Turns an incoming deep link into a navigation command, and builds the matching outgoing link
 * strings. The public analyze first checks canAnalyze. getDirection then pulls a direction name
 * from the link, and a case-insensitive match against the companion constants picks the command,
 * reading extra values through getQueryParameter. Directions not listed fall through to the
 * subclass's analyze overload. The scheme and host fields are read from resources at construction
 * and shared by parsing and by the wrap methods, so links this class builds parse back to the same
 * direction.
 */
package com.welteza.app.deepLink.impl

import android.app.Application
import android.net.Uri
import com.welteza.app.R
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.model.LineType
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.authFlow.RegisterNavCmd
import com.welteza.app.model.forScreens.mainFlow.BalanceNavCmd
import com.welteza.app.model.forScreens.mainFlow.CyberGamesNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.forScreens.mainFlow.FavouritesNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineMatchesNavCmd
import com.welteza.app.model.forScreens.mainFlow.LineSportsNavCmd
import com.welteza.app.model.forScreens.mainFlow.LiveMatchesNavCmd
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.navCmd.ApplyPromoCodeNavCmd
import com.welteza.app.model.forScreens.othersFlow.EnableProxyNavCmd
import com.welteza.app.model.forScreens.othersFlow.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.model.forScreens.othersFlow.UpdateFullNavCmd
import com.welteza.app.uiCore.DeepLink
import com.welteza.app.util.splitQuery
import java.util.Locale

abstract class AbstractDeepLinkAnalyzer(application: Application) : DeepLinkAnalyzer {

    /**
     * Returns null when the link is not accepted, has no direction, or a branch lacks a required
     * parameter. The first matching branch wins, and since equals ignores case, a direction of
     * LIVE or Live both give LiveMatchesNavCmd.
     */
    final override fun analyze(deepLink: DeepLink): NavCmd? {

        if (!canAnalyze(deepLink)) return null

        val direction = getDirection(deepLink.link) ?: return null

        return when {
            direction.equals(DIRECTION_LIVE, true) -> LiveMatchesNavCmd()
            direction.equals(DIRECTION_RULES, true) -> RulesNavCmd()
            direction.equals(DIRECTION_UPDATE, true) -> UpdateFullNavCmd()
            direction.equals(DIRECTION_CHAMPS, true) -> LineSportsNavCmd()
            direction.equals(DIRECTION_HISTORY, true) -> HistoryNavCmd()
            direction.equals(DIRECTION_PROFILE, true) -> BalanceNavCmd(fromBackStack = false)
            direction.equals(DIRECTION_RESULTS, true) -> ResultsNavCmd()
            direction.equals(DIRECTION_SUPPORT, true) -> SupportNavCmd()
            // liveChat and support lead to the same command.
            direction.equals(DIRECTION_LIVE_CHAT, true) -> SupportNavCmd()
            direction.equals(DIRECTION_DEPOSIT, true) -> DepositPaymentsNavCmd()
            direction.equals(DIRECTION_WITHDRAW, true) -> WithdrawalPaymentsNavCmd()
            direction.equals(DIRECTION_SETTINGS, true) -> SettingsNavCmd()
            direction.equals(DIRECTION_VIRTUAL_GAMES, true) -> CyberGamesNavCmd()
            // Both spellings, favorite and favourite, open favourites.
            direction.equals(DIRECTION_FAVORITE, true) -> FavouritesNavCmd(scrollIfCurrent = false)
            direction.equals(DIRECTION_FAVOURITE, true) -> FavouritesNavCmd(scrollIfCurrent = false)
            direction.equals(DIRECTION_PROMOTIONS, true) -> PromotionsNavCmd()
            // Registration opens even without a promo code; the code is passed along when present
            // and may be null.
            direction.equals(DIRECTION_REGISTRATION, true) -> {
                val promoCode = getQueryParameter(deepLink.link, PARAMETER_PROMO_CODE)
                RegisterNavCmd(null, promoCode)
            }
            // Unlike registration, this branch needs the code parameter and yields null without
            // it.
            direction.equals(DIRECTION_PROMO_CODE, true) -> {
                getQueryParameter(deepLink.link, PARAMETER_CODE)?.let { promoCode ->
                    ApplyPromoCodeNavCmd(promoCode = promoCode)
                }
            }
            direction.equals(DIRECTION_LINK, true) -> {
                getQueryParameter(deepLink.link, PARAMETER_URL)?.let { url ->
                    ExternalLinkNavCmd(url = url)
                }
            }
            // The url is passed even when absent, so WebViewNavCmd may receive null.
            direction.equals(DIRECTION_LINK_INSIDE, true) -> {
                val url = getQueryParameter(deepLink.link, PARAMETER_URL)
                WebViewNavCmd(url = url)
            }
            direction.equals(DIRECTION_MATCH, true) -> {
                // A missing or non-numeric id, such as id=abc, gives null instead of a command.
                getQueryParameter(deepLink.link, PARAMETER_ID)?.toLongOrNull()?.let { matchId ->
                    MatchNavCmd(
                        matchId,
                        null,
                        true
                    )
                }
            }
            direction.equals(DIRECTION_LINE, true) -> {
                // Both ids must parse: champID=12 with sportID=3 opens that championship with all
                // line types, while a missing or non-numeric one yields null. sportName is left
                // empty.
                val champId = getQueryParameter(deepLink.link, PARAMETER_CHAMP_ID)?.toLongOrNull()
                val sportId = getQueryParameter(deepLink.link, PARAMETER_SPORT_ID)?.toIntOrNull()
                if (champId != null && sportId != null) {
                    LineMatchesNavCmd(
                        sportId = sportId,
                        sportName = "",
                        champId = champId,
                        initialLineType = LineType.ALL
                    )
                } else {
                    null
                }
            }
            direction.equals(DIRECTION_PROXY, true) -> {
                // Reads url through splitQuery rather than getQueryParameter and takes the first
                // value listed, so the lower and upper case fallbacks do not apply here; no value
                // gives null.
                splitQuery(deepLink.link).get(PARAMETER_URL)?.getOrNull(0)?.let {
                    url -> EnableProxyNavCmd(url = url)
                }
            }
            else -> {
                // Any other direction goes to the subclass, which gets the already extracted
                // direction along with the link.
                analyze(direction, deepLink)
            }
        }
    }

    /**
     * Handles directions this class does not list; returning null means the link yields no
     * command.
     */
    protected abstract fun analyze(direction: String, deepLink: DeepLink): NavCmd?

    protected val appScheme1 = application.getString(R.string.deep_link_app_scheme_1)
    /**
     * These strings are fixed for the analyzer's lifetime; getDirection matches against them, and
     * the wrap methods build links from them.
     */
    protected val siteScheme1 = application.getString(R.string.deep_link_site_scheme_1)
    protected val siteScheme2 = application.getString(R.string.deep_link_site_scheme_2)
    protected val siteHost1 = application.getString(R.string.deep_link_site_host_1)
    protected val siteHost2 = application.getString(R.string.deep_link_site_host_2)

    // App scheme links carry the direction in the host, site links in the path.
    protected fun getDirection(deepLink: Uri): String? {
        // Other schemes, and site links on other hosts, give null, so analyze stops. For a site
        // link with path /match the direction is match. Only the first slash is removed, so /a/b
        // gives a/b, which matches no listed constant and reaches the subclass.
        return when (deepLink.scheme) {
            appScheme1 -> {
                deepLink.host
            }
            siteScheme1, siteScheme2 -> {
                when(deepLink.host) {
                    siteHost1, siteHost2 -> deepLink.path?.replaceFirst("/", "")
                    else -> null
                }
            }
            else -> null
        }
    }

    // Tries the name as given, then lower case, then upper case.
    protected fun getQueryParameter(deepLink: Uri, parameterName: String): String? {
        // For sportID the lookups are sportID, sportid, then SPORTID; a spelling such as SportId
        // matches none of them and gives null.
        return deepLink.getQueryParameter(parameterName)
                ?: deepLink.getQueryParameter(parameterName.lowercase(Locale.getDefault()))
                ?: deepLink.getQueryParameter(parameterName.uppercase(Locale.getDefault()))
    }

    /**
     * Builds a site link on the first scheme and host with the proxy direction, which analyze
     * turns back into EnableProxyNavCmd. The text is inserted as given.
     */
    final override fun wrapProxy(encryptedUrl: String): String {
        return "$siteScheme1://$siteHost1/$DIRECTION_PROXY?$PARAMETER_URL=$encryptedUrl"
    }

    override fun wrapRules(): String {
        return "$appScheme1://$DIRECTION_RULES"
    }

    override fun wrapRegistration(promoCode: String?): String {
        // A null or blank code leaves out the query, so the link parses back to RegisterNavCmd
        // with a null code.
        return if (promoCode.isNullOrBlank()) {
            "$appScheme1://$DIRECTION_REGISTRATION"
        } else {
            "$appScheme1://$DIRECTION_REGISTRATION?$PARAMETER_PROMO_CODE=$promoCode"
        }
    }

    override fun getMatchDeepLinkValue(matchId: Long): String {
        // Builds the app-scheme form that analyze maps back to MatchNavCmd for the same id.
        return "$appScheme1://$DIRECTION_MATCH?$PARAMETER_ID=$matchId"
    }

    companion object {
        private const val DIRECTION_LIVE = "live"
        private const val DIRECTION_RULES = "rules"
        private const val DIRECTION_UPDATE = "update"
        private const val DIRECTION_CHAMPS = "champs"
        private const val DIRECTION_HISTORY = "history"
        private const val DIRECTION_PROFILE = "profile"
        private const val DIRECTION_RESULTS = "results"
        private const val DIRECTION_SUPPORT = "support"
        private const val DIRECTION_LIVE_CHAT = "liveChat"
        private const val DIRECTION_DEPOSIT = "deposit"
        private const val DIRECTION_WITHDRAW = "withdraw"
        private const val DIRECTION_SETTINGS = "settings"
        private const val DIRECTION_VIRTUAL_GAMES = "virtualGames"
        private const val DIRECTION_FAVORITE = "favorite"
        private const val DIRECTION_FAVOURITE = "favourite"
        private const val DIRECTION_PROMOTIONS = "promotions"
        private const val DIRECTION_REGISTRATION = "registration"
        private const val DIRECTION_PROMO_CODE = "promoCode"
        private const val DIRECTION_LINK = "link"
        private const val DIRECTION_LINK_INSIDE = "linkInside"
        private const val DIRECTION_MATCH = "match"
        private const val DIRECTION_LINE = "line"
        private const val DIRECTION_PROXY = "proxy"

        private const val PARAMETER_ID = "id"
        private const val PARAMETER_URL = "url"
        private const val PARAMETER_PROMO_CODE = "promoCode"
        private const val PARAMETER_CODE = "code"
        private const val PARAMETER_SPORT_ID = "sportID"
        private const val PARAMETER_CHAMP_ID = "champID"
    }
}
