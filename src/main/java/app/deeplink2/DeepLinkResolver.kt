/*
 * Turns an incoming Android Uri into a navigation command, or null when nothing claims it. resolve
 * first picks a direction word: the host for the app scheme, or the first path segment for
 * http/https links whose host is a known site host. It then handles the fromUrl and webGame
 * redirections and hands the direction to matchHandlers. Fake-host links are tried against the
 * built-in route table followed by the router's deepLinkHandlers, while real-host links are tried
 * only against the router's extraHandlers. Each route action reads query parameters, mostly
 * through the case-tolerant getQueryParam and the openingFormat value, and builds the command.
 */
package app.deeplink2

import android.app.Application
import android.net.Uri
import app.bet.asRecordId
import app.bet.asSportEntry
import com.welteza.app.model.PaymentDirection
import app.bet.parseTransactionType
import app.common.util.toBooleanOrNull
import app.common.util.toStringOrNull
import app.deeplink.DeepLinkRouter
import app.deeplinkapi.DeepLinkAnalyzer
import app.ui.textdialog.TextDialogBundle
import com.welteza.app.kz.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.ChampMatchesParametersParser
import com.welteza.app.model.Defaults
import com.welteza.app.model.DirectionBundle
import com.welteza.app.model.HostType
import com.welteza.app.model.OpeningFormat
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ApplyPromoCodeNavCmd
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.model.navCmd.ChampMatchesNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.EnableProxyNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.IsEnabledGlobalLogNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.MainMatchesNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.OddinNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.model.navCmd.ShareGlobalLogNavCmd
import com.welteza.app.model.navCmd.ShareTechInfoDeepLinkNavCmd
import com.welteza.app.model.navCmd.SmsNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.StakeDeepLinkNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.navCmd.TextDialogNavCmd
import com.welteza.app.model.navCmd.UpdateForceNavCmd
import com.welteza.app.model.navCmd.UpdateResolveNavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.splashNavOptions
import com.welteza.app.model.textWrapper.toTextWrapper
import java.util.LinkedList
import java.util.Locale

/**
 * The schemes and the fake host are read from string resources once, at construction. Every cast
 * of this to DeepLinkRouter throws ClassCastException unless the concrete subclass also implements
 * that interface.
 */
abstract class DeepLinkResolver(application: Application): DeepLinkAnalyzer {
    /**
     * Compared for exact equality with uri.scheme in resolve, and used as the scheme of links made
     * by buildMatchLink.
     */
    private val appScheme = application.getString(R.string.deep_link_app_scheme)
    private val httpScheme = application.getString(R.string.deep_link_http_scheme)
    private val httpsScheme = application.getString(R.string.deep_link_https_scheme)
    /**
     * Compared with the link host ignoring case in resolve, and used as the host of links made by
     * buildProxyLink.
     */
    private val fakeSiteHost = application.getString(R.string.deep_link_fake_site_host)

    /**
     * Order matters here. matchHandlers walks this list from the top and stops at the first
     * matching route whose action returns non-null. A route that returns null therefore lets later
     * routes, including the router's deepLinkHandlers appended after this list, still claim the
     * same direction.
     */
    protected val handlers = listOf(
        DeepLinkRoute(
            "home",
            actionWithParseOpeningFormat {
                // forceOther and fromBackStack come from the openingFormat query value; a missing
                // or unknown value gives ADD_TO_CURRENT_STACK.
                MainMatchesNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "live",
            actionWithParseOpeningFormat {
                // With tab=sport, id is preferred over sportID; otherwise sportID is preferred
                // over id. Example: ?tab=sport&id=4&sportID=7 gives 4, and the same link without
                // tab gives 7. If neither value parses as an Int, the result is -1.
                val sportId = if (getQueryParam(this, "tab")?.lowercase() == "sport") {
                    getQueryParam(
                        this,
                        "id"
                    )?.toIntOrNull()
                        ?: getQueryParam(
                            this,
                            "sportID"
                        )?.toIntOrNull()
                } else {
                    getQueryParam(this, "sportID")?.toIntOrNull()
                        ?: getQueryParam(this, "id")?.toIntOrNull()
                } ?: -1

                // Always returns a command, so no later "live" route is ever reached.
                LiveMatchesNavCmd(
                    sportId = sportId,
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack
                )
            }
        ),
        DeepLinkRoute(
            "line",
            actionWithParseOpeningFormat {
                // Both values must parse, champID as Long and sportID as Int, to open a single
                // championship. Example: champID=12 alone falls back to LineNavCmd with sportId
                // -1.
                val champId = getQueryParam(this, "champID")?.toLongOrNull()
                val sportId = getQueryParam(this, "sportID")?.toIntOrNull()
                if (champId != null && sportId != null) {
                    ChampMatchesNavCmd(
                        talleNixParameters = TalleNixParameters.forLine(
                            sport = sportId.asSportEntry(),
                            championship = champId.asRecordId()
                        ),
                        forceOther = it.forceOther,
                        fromBackStack = it.fromBackStack
                    )
                } else {
                    // Reached when either id is missing or unparsable; a missing sport becomes -1.
                    LineNavCmd(
                        sportId = sportId ?: -1,
                        forceOther = it.forceOther,
                        fromBackStack = it.fromBackStack
                    )
                }
            }
        ),
        DeepLinkRoute(
            "champs",
            actionWithParseOpeningFormat {
                // Same parsing and fallback as the line route, so "champs" and "line" links lead
                // to the same commands.
                val champId = getQueryParam(this, "champID")?.toLongOrNull()
                val sportId = getQueryParam(this, "sportID")?.toIntOrNull()
                if (champId != null && sportId != null) {
                    ChampMatchesNavCmd(
                        talleNixParameters = TalleNixParameters.forLine(
                            sport = sportId.asSportEntry(),
                            championship = champId.asRecordId()
                        ),
                        forceOther = it.forceOther,
                        fromBackStack = it.fromBackStack
                    )
                } else {
                    LineNavCmd(
                        sportId = sportId ?: -1,
                        forceOther = it.forceOther,
                        fromBackStack = it.fromBackStack
                    )
                }
            }
        ),
        DeepLinkRoute(
            "matches",
            actionWithParseOpeningFormat {
                // First attempt: an explicit sportID combined with lineChampID and/or liveChampID.
                // It yields null when sportID is missing or neither championship id parses, and
                // that null hands control to the generic parser in the elvis branch below.
                run {
                    val sportId = getQueryParam(this, "sportID")?.toIntOrNull()
                    if (sportId != null) {
                        val sport = sportId.asSportEntry()
                        val lineChampId = getQueryParam(this, "lineChampID")?.toLongOrNull()
                        val liveChampId = getQueryParam(this, "liveChampID")?.toLongOrNull()
                        val parameters: TalleNixParameters? = when {
                            lineChampId != null && liveChampId != null -> {
                                if (lineChampId != liveChampId) {
                                    TalleNixParameters(
                                        entries = listOf(
                                            TalleNixParameters.Entry(
                                                sport = sport,
                                                isLive = true,
                                                championship = liveChampId.asRecordId()
                                            ),
                                            TalleNixParameters.Entry(
                                                sport = sport,
                                                isLive = false,
                                                championship = lineChampId.asRecordId()
                                            )
                                        )
                                    )
                                } else {
                                    TalleNixParameters.forLineAndLive(
                                        sport = sport,
                                        championship = lineChampId.asRecordId()
                                    )
                                }
                            }
                            // Only a line championship was given, so only line matches are
                            // requested.
                            lineChampId != null -> {
                                TalleNixParameters.forLine(
                                    sport = sport,
                                    championship = lineChampId.asRecordId()
                                )
                            }
                            // Only a live championship was given, so only live matches are
                            // requested.
                            liveChampId != null -> {
                                TalleNixParameters.forLive(
                                    sport = sport,
                                    championship = liveChampId.asRecordId()
                                )
                            }
                            else -> null
                        }
                        if (parameters != null) {
                            ChampMatchesNavCmd(
                                talleNixParameters = parameters,
                                forceOther = it.forceOther,
                                fromBackStack = it.fromBackStack
                            )
                        } else {
                            // Neither championship id parsed, so the run yields null and the
                            // generic query parser is tried.
                            null
                        }
                    } else {
                        null
                    }
                } ?: run {
                    // The raw, still-encoded query is passed on. If the parser finds no entries,
                    // the route returns null so later "matches" routes can try.
                    val parameters = ChampMatchesParametersParser.parseQuery(encodedQuery)
                    if (parameters.isNotEmpty()) {
                        ChampMatchesNavCmd(
                            talleNixParameters = TalleNixParameters(parameters),
                            forceOther = it.forceOther,
                            fromBackStack = it.fromBackStack
                        )
                    } else {
                        null
                    }
                }
            }
        ),
        DeepLinkRoute(
            "match",
            actionWithParseOpeningFormat { format ->
                (getQueryParam(this, "id")?.toLongOrNull())?.let {
                    // Built only when id parses as a Long; otherwise the route returns null. The
                    // arguments are positional, with Screen.LIVE_MATCHES as the source screen.
                    MatchNavCmd(
                        null,
                        it,
                        Screen.LIVE_MATCHES,
                        Defaults.matchChain,
                        true,
                        forceOther = format.forceOther,
                        fromBackStack = format.fromBackStack,
                    )
                }
            }
        ),
        DeepLinkRoute(
            "payments",
            actionWithParseOpeningFormat {
                // The direction value is interpreted by parseTransactionType. A null result makes
                // the route return null rather than choosing a default.
                when (parseTransactionType(getQueryParam(this, "direction"))) {
                    PaymentDirection.DEPOSIT -> DepositPaymentsNavCmd(
                        forceOther = it.forceOther,
                        fromBackStack = it.fromBackStack,
                    )
                    PaymentDirection.WITHDRAWAL -> WithdrawalPaymentsNavCmd(
                        forceOther = it.forceOther,
                        fromBackStack = it.fromBackStack,
                    )
                    null -> null
                }
            }
        ),
        DeepLinkRoute(
            "registration",
            { deepLink ->
                RegistrationNavCmd(
                    phone = null,
                    promoCode = getQueryParam(deepLink, "promoCode"),
                    needSavePromoCode = false
                )
            }
        ),
        DeepLinkRoute(
            "favorite",
            actionWithParseOpeningFormat {
                // "favorite", "favourite" and "favorites" all open the same favourites command.
                FavouriteMatchesNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "favourite",
            actionWithParseOpeningFormat {
                FavouriteMatchesNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "favorites",
            actionWithParseOpeningFormat {
                FavouriteMatchesNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "webview",
            WebViewHandler
        ),
        DeepLinkRoute(
            "linkInside",
            actionWithParseOpeningFormat {
                // url goes through the case-tolerant getQueryParam, but html, cacheId and
                // base64html are read only under their exact names. All of them are decoded by
                // Uri, unlike the raw url taken by WebViewHandler.
                WebViewNavCmd(
                    url = getQueryParam(
                        this,
                        "url"
                    ),
                    html = getQueryParameter("html"),
                    cacheId = getQueryParameter("cacheId"),
                    base64Html = getQueryParameter("base64html"),
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "link",
            { deepLink ->
                getQueryParam(deepLink, "url")?.let {
                    // A link without a url parameter produces null.
                    ExternalLinkNavCmd(url = it)
                }
            }
        ),
        DeepLinkRoute("enableAppLog", EnableGlobalLogHandler),
        DeepLinkRoute("disableAppLog", DisableGlobalLogHandler),
        DeepLinkRoute(
            "update",
            UpdateResolveHandler
        ),
        DeepLinkRoute(
            "forceUpdate",
            UpdateForceHandler
        ),
        DeepLinkRoute("sms") {
            // The code must be present and non-blank; otherwise null is returned and later "sms"
            // routes may still match.
            getQueryParam(it, "code")?.takeIf { it.isNotBlank() }?.let {
                SmsNavCmd(it)
            }
        },
        DeepLinkRoute(
            "profile",
            actionWithParseOpeningFormat {
                // Always opens the balance tab, whatever the query says.
                ProfileNavCmd(
                    profileTab = ProfileTab.BALANCE,
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "promoCode",
            { deepLink ->
                getQueryParam(deepLink, "code")?.let {
                    // There is no blank check, so "promoCode?code=" applies an empty code; only a
                    // missing parameter yields null.
                    ApplyPromoCodeNavCmd(promoCode = it)
                }
            }
        ),
        DeepLinkRoute(
            "betatest",
            BetaTestHandler
        ),
        DeepLinkRoute(
            "results",
            actionWithParseOpeningFormat {
                // A missing or non-numeric sportID becomes -1.
                val sportId = getQueryParam(this, "sportID")?.toIntOrNull() ?: -1
                ResultsNavCmd(
                    sportId = sportId,
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "rules",
            actionWithParseOpeningFormat {
                // Ignores every query parameter except openingFormat.
                RulesNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute("stake") {
            // Missing or unparsable ids become Long.MIN_VALUE rather than null, so this route
            // always produces a command. The whole link is passed along with it.
            StakeDeepLinkNavCmd(
                stakeId = getQueryParam(it, "stakeID")?.toLongOrNull() ?: Long.MIN_VALUE,
                matchId = getQueryParam(it, "matchID")?.toLongOrNull() ?: Long.MIN_VALUE,
                deepLink = it
            )
        },
        DeepLinkRoute(
            "proxy",
            EnableProxyHandler
        ),
        DeepLinkRoute(
            "textDialog",
            { deepLink ->
                TextDialogNavCmd(
                    bundle = TextDialogBundle(
                        title = getQueryParam(deepLink, "title")?.let {
                            // title stays null when the parameter is absent, because toTextWrapper
                            // sits behind a safe call.
                            it.toStringOrNull()
                        }?.toTextWrapper(),
                        body = getQueryParam(deepLink, "text")?.let {
                            // Unlike title, body passes the possibly null string straight to
                            // toTextWrapper.
                            it.toStringOrNull()
                        }.toTextWrapper(),
                        asHtml = (getQueryParam(deepLink, "asHtml")?.let {
                            // Defaults to true when asHtml is absent or toBooleanOrNull cannot
                            // read it.
                            it.toBooleanOrNull()
                        } ?: true)
                    )
                )
            }
        ),
        DeepLinkRoute(
            "deposit",
            actionWithParseOpeningFormat {
                // Same command as the payments route with a deposit direction, but needs no
                // direction parameter.
                DepositPaymentsNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "withdraw",
            actionWithParseOpeningFormat {
                // Same command as the payments route with a withdrawal direction, without any
                // parameter.
                WithdrawalPaymentsNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "history",
            actionWithParseOpeningFormat {
                // Only the opening format is read from the link.
                HistoryNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "actionList",
            actionWithParseOpeningFormat {
                // "actionList" and "promotions" both lead to the promotions command.
                PromotionsNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "promotions",
            actionWithParseOpeningFormat {
                PromotionsNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "settings",
            actionWithParseOpeningFormat {
                // Only the opening format is read from the link.
                SettingsNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute("shareAppLog", ShareGlobalLogHandler),
        DeepLinkRoute("shareTechInfo", ShareTechInfoHandler),
        DeepLinkRoute("liveChat") {
            // Takes no parameters, not even openingFormat.
            SupportChatNavCmd()
        },
        DeepLinkRoute(
            "sportGamesTV",
            actionWithParseOpeningFormat {
                // product may be null when the link carries none.
                SportGamesTvNavCmd(
                    product = getQueryParam(this, "product"),
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "aviatrix",
            actionWithParseOpeningFormat {
                // Uses a fixed product value regardless of the query.
                SportGamesTvNavCmd(
                    product = "nft-aviatrix",
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "searchMatches",
            actionWithParseOpeningFormat {
                // Passes Screen.DEEPLINK as the source, with the positional flag set to false.
                SearchMatchesNavCmd(
                    Screen.DEEPLINK,
                    false,
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "support",
            actionWithParseOpeningFormat {
                // Only the opening format is read from the link.
                SupportNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
        DeepLinkRoute(
            "oddingg",
            actionWithParseOpeningFormat {
                // Only the opening format is read from the link.
                OddinNavCmd(
                    forceOther = it.forceOther,
                    fromBackStack = it.fromBackStack,
                )
            }
        ),
    )

    /**
     * Built on the first fake-host resolve rather than at construction, so the router's
     * deepLinkHandlers are read after the subclass has finished initialising. Built-in routes come
     * first and win when both sides return a command for the same direction.
     */
    private val lazyHandlers = lazy {
        handlers + (this as DeepLinkRouter).deepLinkHandlers
    }

    /**
     * Lets subclass routes use the shared openingFormat parsing as an extension.
     */
    protected fun Uri.parseOpeningFormat(): OpeningFormat = parseOpeningFormat(this)

    /**
     * Lets subclass routes use the exact, lowercase, then uppercase lookup as an extension.
     */
    protected fun Uri.getQueryParam(parameterName: String): String? = getQueryParam(this, parameterName)

    /**
     * Example: matchId 42 gives "<appScheme>://match?id=42". resolve then takes host "match" as
     * the direction and the match route reads id 42 back.
     */
    override fun buildMatchLink(matchId: Long): String {
        return "$appScheme://match?id=$matchId"
    }

    /**
     * Uri.encode escapes the target's own & and = characters. The path "proxy" then routes to
     * EnableProxyHandler, which decodes url back to the original string.
     */
    override fun buildProxyLink(url: String): String {
        return "$httpsScheme://$fakeSiteHost/proxy?url=${Uri.encode(url)}"
    }

    /**
     * A null link, an unknown scheme, an unrecognised host or a missing host/path all end in null
     * before any route is tried.
     */
    override fun resolve(uri: Uri?): NavCmd? {
        if (uri == null) return null

        // For the app scheme the host is the direction. Example: "<appScheme>://live?sportID=1"
        // gives "live".
        val directionBundle = when (uri.scheme) {
            appScheme -> uri.host?.let {
                DirectionBundle(
                    hostType = HostType.FAKE_HOST,
                    direction = it
                )
            }
            // The configured fake host and the router's fake hosts match ignoring case and mean
            // FAKE_HOST. Real hosts must match exactly and mean REAL_HOST. Any other host yields
            // null.
            httpScheme, httpsScheme -> {
                uri.host?.let { host ->
                    val hostType = when {
                        fakeSiteHost.equals(host, ignoreCase = true) -> HostType.FAKE_HOST
                        else -> (this as DeepLinkRouter).fakeSiteHosts.find { it.equals(host, ignoreCase = true) }?.let {
                            HostType.FAKE_HOST
                        } ?: (this as DeepLinkRouter).realSiteHosts.find { it == host }?.let {
                            HostType.REAL_HOST
                        }
                    }
                    if (hostType != null) {
                        // The direction is the first path segment. Example: "/line/extra" gives
                        // "line", and a bare "/" gives an empty direction.
                        uri.path?.substringAfter("/")?.substringBefore("/")?.let {
                            DirectionBundle(
                                hostType = hostType,
                                direction = it
                            )
                        }
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
        if (directionBundle == null) return null

        var direction = directionBundle.direction

        // The url parameter is resolved as a link of its own, recursively, and its command is
        // returned if it has one. Otherwise matching continues with the direction "fromUrl"
        // itself.
        if (direction.equals("fromUrl", ignoreCase = true)) {
            val textUrl = getQueryParam(uri, "url")
            if (textUrl != null && textUrl.isNotBlank()) {
                resolve(Uri.parse(textUrl))?.also {
                    return@resolve it
                }
            }
        }

        // A non-blank type value replaces the direction. Example: "webGame?type=aviatrix" is
        // routed as "aviatrix"; with no type, "webGame" is matched as is.
        if (direction.equals("webGame", ignoreCase = true)) {
            val typePureData = getQueryParam(uri, "type")

            if (!typePureData.isNullOrBlank()) {
                direction = typePureData
            }
        }

        // Real-host links never reach the built-in routes; only the router's extraHandlers are
        // consulted.
        return when (directionBundle.hostType) {
            HostType.REAL_HOST -> {
                matchHandlers(uri, direction, (this as DeepLinkRouter).extraHandlers)
            }
            HostType.FAKE_HOST -> {
                matchHandlers(
                    uri,
                    direction,
                    lazyHandlers.value
                )
            }
        }
    }

    companion object {
        // Wraps a route action so that it gets the link as receiver and its parsed opening format.
        private inline fun actionWithParseOpeningFormat(
            crossinline action: Uri.(OpeningFormat) -> NavCmd?
        ): (Uri) -> NavCmd? = { deepLink ->
            deepLink.action(parseOpeningFormat(deepLink))
        }

        /**
         * "1" and "3" select their own formats. "2", a missing value and any other value all give
         * ADD_TO_CURRENT_STACK.
         */
        private fun parseOpeningFormat(deepLink: Uri): OpeningFormat {
            return when(getQueryParam(deepLink, "openingFormat")) {
                "1" -> OpeningFormat.TRY_FROM_BACK_STACK
                "2" -> OpeningFormat.ADD_TO_CURRENT_STACK
                "3" -> OpeningFormat.FORCE_OTHER
                else -> OpeningFormat.ADD_TO_CURRENT_STACK
            }
        }

        /**
         * Tries the exact name, then all-lowercase, then all-uppercase, using the default locale.
         * Example: "sportID" finds sportID, sportid or SPORTID, but not SportId. Values come back
         * decoded by Uri.getQueryParameter.
         */
        private fun getQueryParam(deepLink: Uri, parameterName: String): String? {
            return deepLink.getQueryParameter(parameterName)
                ?: run {
                    deepLink.getQueryParameter(parameterName.lowercase(Locale.getDefault()))
                        ?: deepLink.getQueryParameter(parameterName.uppercase(Locale.getDefault()))
                }
        }

        /**
         * Returns the first non-null command from a matching route, or null when no route matches
         * or every match returns null.
         */
        private fun matchHandlers(
            uri: Uri,
            direction: String,
            handlers: List<DeepLinkRoute>
        ): NavCmd? {
            handlers.forEach { h ->
                val match = when (h.directionType) {
                    // String routes compare ignoring case, so "LIVE" and "live" hit the same
                    // route.
                    DirectionType.STRING -> direction.equals(h.direction, ignoreCase = true)
                    // Regex routes must match the whole direction, case-sensitively. The pattern
                    // is compiled anew for each route on every call.
                    DirectionType.REGEX -> h.direction.toRegex().matches(direction)
                }

                if (match) {
                    val off = h.handleAction(uri)
                    // A matching route that returns null does not end the search; the loop moves
                    // on to later routes.
                    if (off != null) return@matchHandlers off
                }
            }
            return null
        }

        /**
         * Ignores the link and always returns the same command object.
         */
        object UpdateResolveHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                return UpdateResolveNavCmd
            }
        }

        object UpdateForceHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                // Ignores the link and uses splashNavOptions.
                return UpdateForceNavCmd(splashNavOptions)
            }
        }

        object ShareGlobalLogHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                // Ignores the link and uses a fixed delay of 1000.
                return ShareGlobalLogNavCmd(
                    delay = 1000L
                )
            }
        }

        object EnableGlobalLogHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                // Ignores the link; enables the log with a fixed delay of 1000.
                return IsEnabledGlobalLogNavCmd(
                    delay = 1000L,
                    isEnabled = true
                )
            }
        }

        object DisableGlobalLogHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                // Ignores the link; disables the log with a fixed delay of 1000.
                return IsEnabledGlobalLogNavCmd(
                    delay = 1000L,
                    isEnabled = false
                )
            }
        }

        object BetaTestHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                // Ignores the link; both flags are fixed to true.
                return BTNavCmd(
                    needUpdate = true,
                    checkAvailability = true
                )
            }
        }

        object ShareTechInfoHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                // Ignores the link and always returns the same command object.
                return ShareTechInfoDeepLinkNavCmd
            }
        }

        object WebViewHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                val url = deepLink.toString().split("url=", limit = 2).getOrNull(1)
                // These three are read under exact names only and decoded by Uri.
                val html = deepLink.getQueryParameter("html")
                val cacheId = deepLink.getQueryParameter("cacheId")
                val base64html = deepLink.getQueryParameter("base64html")
                return WebViewNavCmd(
                    url = url,
                    html = html,
                    cacheId = cacheId,
                    base64Html = base64html,
                )
            }
        }

        object EnableProxyHandler: (Uri) -> NavCmd? {
            override fun invoke(deepLink: Uri): NavCmd? {
                // Parses the raw query by hand into key to ordered value list, decoding only the
                // values. Any exception falls back to an empty map, which leads to a null result.
                val linkedHashMap = try {
                    deepLink.encodedQuery?.split("&".toRegex())?.let {
                        val map = LinkedHashMap<String, LinkedList<String?>>()

                        for (param in it) {
                            var index = param.indexOf("=")
                            // index > 0 requires a non-empty key, so pieces with no "=" or with a
                            // leading "=" are skipped.
                            if (index > 0) {
                                val key = param.substring(0, index)
                                if (!map.containsKey(key)) {
                                    map[key] = LinkedList()
                                }
                                val value: String? = if (index > 0 && param.length > index + 1) {
                                    Uri.decode(param.substring(index + 1))
                                } else {
                                    null
                                }
                                map[key]?.add(value)
                            }
                        }
                        map
                    } ?: emptyMap()
                } catch (e: Throwable) {
                    emptyMap<String, LinkedList<String?>>()
                }
                // Only the first url value is used. A missing or empty first value makes the
                // handler return null.
                val url = linkedHashMap["url"]?.getOrNull(0)

                return url?.let {
                    EnableProxyNavCmd(
                        url = it,
                        screen = Screen.DEEPLINK
                    )
                }
            }
        }
    }
}
