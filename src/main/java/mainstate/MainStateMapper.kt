/*
 * Maps home-screen data into the app's state models. Admin or cached server config becomes
 * MainState.Success with banners and a matches section. Raw line responses or live matches become
 * an ExternalSectionState.Loaded grouped by championship. Loaded matches become Main.Success with
 * outcomes adjusted by user trimming info. Both section builders share buildMarketGroups, which
 * picks stakes by their uppercased technical name into up to four market groups. The remote path
 * wraps matches in TimedMatch so the private comparator chain can order championships and matches,
 * and banner links all pass through buildLink.
 */
package mainstate

import adminapi.model.MainBannersSection
import adminapi.model.MainMatchesSection
import adminapi.model.Main as MainModel
import android.app.Application
import app.api.LinesResponse
import app.bet.parseOdds
import app.bet.toEventStatus
import com.welteza.app.kz.R
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.CHAMP_COMMENT_2_ALLOWED
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.Link
import com.welteza.app.model.Main
import com.welteza.app.model.MainBanners
import com.welteza.app.model.MainMatches
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import com.welteza.app.model.TopChampionship
import com.welteza.app.model.TopMatch
import com.welteza.app.model.defaultHeight
import com.welteza.app.model.defaultWidth
import com.welteza.app.model.hasDraw
import app.util2.isTruthy
import app.util2.parseSecondsToMillis
import com.welteza.app.deepLink.DeepLinkAnalyzer
import app.drive.Championship
import com.welteza.app.model.MatchStatus
import app.drive.LiveMatches
import app.drive.Match
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.drive.Stake
import app.drive.UserTrimmingInfo
import app.drive.isLive
import app.mapping.ResultNameBuilder
import app.mapping.parseEvent
import app.mapping2.MainStateMapper as MainMapper
import app.config.AppSettings
import app.contracts.CachedFileOpener
import app.common.util.applyBetInfo
import app.common.util.parseUri
import app.common.util.trimToSpanned
import java.math.BigDecimal

internal class MainStateMapper(
    application: Application,
    private val deepLinkAnalyzer: DeepLinkAnalyzer,
    private val bitmapFileStorage: CachedFileOpener,
    private val remoteSettingsGetter: AppSettings,
) : MainMapper {

    /**
     * Read once at construction and substituted for every "{scheme}" placeholder in banner and
     * section links by buildLink.
     */
    private val deepLinkScheme = application.getString(R.string.deep_link_app_scheme)

    /**
     * Every result is stamped with the current time and carries the banner list unchanged; only
     * the matches tree is rewritten, and only when trimming info is present.
     */
    override fun mainSuccess(
        source: MainSource,
        matches: MainMatches?,
        trimmingInfo: UserTrimmingInfo?,
        mainBannersList: List<MainBanners>,
    ): Main.Success {
        val now = System.currentTimeMillis()

        // Without trimming info the matches pass through as given, so an empty list stays an empty
        // list here, unlike the trimmed path below.
        if (trimmingInfo == null) return Main.Success(source, now, matches, mainBannersList)

        if (matches == null || matches.list.isEmpty()) {
            return Main.Success(source, now, null, mainBannersList)
        }

        // Rebuilds the tree by copying: every championship and match is copied, and each present
        // outcome of the four market groups goes through applyBetInfo. Absent groups stay null.
        // Main outcomes are nullable one by one, while a present totals, handicaps or
        // double-chance group has all of its outcomes adjusted.
        return Main.Success(source, now, matches.copy(list = matches.list.map { championship ->
            championship.copy(matches = championship.matches.map { match ->
                match.copy(
                    mainMG = match.mainMG?.let {
                        it.copy(
                            outcome1 = it.outcome1?.let { outcome -> outcome.applyBetInfo(trimmingInfo) },
                            outcomeX = it.outcomeX?.let { outcome -> outcome.applyBetInfo(trimmingInfo) },
                            outcome2 = it.outcome2?.let { outcome -> outcome.applyBetInfo(trimmingInfo) },
                        )
                    },
                    totalsMG = match.totalsMG?.let {
                        it.copy(
                            outcome1 = it.outcome1.applyBetInfo(trimmingInfo),
                            outcome2 = it.outcome2.applyBetInfo(trimmingInfo),
                        )
                    },
                    handicapsMG = match.handicapsMG?.let {
                        it.copy(
                            outcome1 = it.outcome1.applyBetInfo(trimmingInfo),
                            outcome2 = it.outcome2.applyBetInfo(trimmingInfo),
                        )
                    },
                    doubleChancesMG = match.doubleChancesMG?.let {
                        it.copy(
                            outcome1X = it.outcome1X.applyBetInfo(trimmingInfo),
                            outcome12 = it.outcome12.applyBetInfo(trimmingInfo),
                            outcomeX2 = it.outcomeX2.applyBetInfo(trimmingInfo),
                        )
                    },
                )
            })
        }), mainBannersList)
    }

    /**
     * A null server model yields a null hash, no banners and a null matches section, but the state
     * is still marked ADMIN and timestamped now.
     */
    override fun stateFromSource(serverMain: MainModel?): MainState.Success {
        return MainState.Success(
            hash = serverMain?.hash,
            hashTimestamp = System.currentTimeMillis(),
            mainBannersList = mapBanners(serverMain?.mainBannersSections.orEmpty()),
            brireMexSection = serverMain?.brireMexSection,
            source = MainSource.ADMIN,
        )
    }

    /**
     * Turns each response DTO into a TopMatch tagged with its sort time and championship id, then
     * groups by championship and sorts both levels with the comparators below. DTOs without a
     * usable championship or in a disabled sport are skipped.
     */
    override fun loadedSectionFromRemote(
        response: LinesResponse,
        brireMexSection: MainMatchesSection
    ): ExternalSectionState.Loaded {
        // Read once per call, so a change to the disabled set only affects the next response.
        val disabledSportIds = remoteSettingsGetter.infoFlow.value.disabledSportIds
        val list = buildList {
            // A null data list produces no matches and therefore the default loaded state at the
            // end.
            response.data?.forEach { dto ->
                val championshipId = dto.resultId?.toLongOrNull()
                    ?: dto.champId?.toLongOrNull()
                val championshipName = dto.champName
                    ?.takeIf { it.isNotBlank() }

                // resultId takes precedence over champId. A DTO with neither id parsable as a
                // number, or with a null or blank name, gets no championship and is skipped by the
                // check below.
                val championship = if (championshipId != null && championshipName != null) {
                    Championship(championshipId, championshipName, "", null)
                } else {
                    null
                }

                // A missing sport id becomes 0, so such a match is only filtered if 0 is in the
                // disabled set.
                val sport = Sport(dto.sportId ?: 0, dto.sportName.orEmpty(), null)

                if (championship == null || disabledSportIds.contains(sport.id)) {
                    return@forEach
                }

                val stakes = dto.odds
                    ?.mapNotNull { stakeDto ->
                        val stakeName = stakeDto.name.orEmpty()
                        val coefficient = parseOdds(stakeDto.variant)
                        // Stakes with a blank name or a coefficient of 1 or less are dropped. For
                        // example, odds of 1.00 are removed and 1.01 is kept.
                        if (stakeName.isBlank() || coefficient.valueBigDecimal <= BigDecimal.ONE) return@mapNotNull null

                        val id = stakeDto.apiId.orEmpty()
                        // A null or blank short label falls back to the full stake name.
                        val shortName = stakeDto.shortLabel
                            ?.takeIf { it.isNotBlank() }
                            ?: stakeName

                        val resultName = ResultNameBuilder.buildResultName(
                            ruName = stakeName,
                            rareName = shortName,
                            totalSuffix = stakeDto.info.orEmpty(),
                            totalOrHandicapValue = stakeDto.priority.orEmpty(),
                        )

                        // A missing or non-numeric id becomes 0 rather than dropping the stake.
                        val betRadarId = stakeDto.id?.toLongOrNull() ?: 0L
                        val groupId = stakeDto.marketGroupId.orEmpty()
                        val maxAmount = stakeDto.maxAmount.orEmpty()

                        // the specifier is everything after the first ':' of the api id
                        val specifier = stakeDto.apiId
                            ?.takeIf { it.isNotBlank() }
                            ?.split(":")
                            ?.takeIf { it.size > 1 }
                            ?.let { pieces ->
                                runCatching { pieces.subList(1, pieces.size).joinToString(":") }
                                    .getOrNull()
                            }
                            .orEmpty()

                        // For an api id "a:b:c" the specifier is "b:c"; an id with no ':' or a
                        // null or blank id gives an empty specifier.
                        Stake(
                            id,
                            resultName,
                            null,
                            betRadarId,
                            null,
                            groupId,
                            specifier,
                            coefficient,
                            maxAmount,
                        )
                    }
                    .orEmpty()

                // Only a truthy isLive flag makes the match LIVE; null or falsy values give LINE.
                val matchType = when {
                    dto.isLive.isTruthy() -> MatchType.LIVE
                    else -> MatchType.LINE
                }

                val marketGroups = buildMarketGroups(
                    stakes = stakes,
                    sport = sport,
                )

                val id = dto.id?.toLongOrNull() ?: 0L
                val date = dto.startsAt.parseSecondsToMillis()
                val name = dto.name.orEmpty()
                // Live matches map the elapsed value through toEventStatus. For line matches only
                // an elapsed value of exactly 0 means NORMAL; null, unparsable or any other number
                // gives SUSPENDED.
                val status = if (matchType.isLive()) {
                    toEventStatus(dto.elapsedMs?.toIntOrNull())
                } else {
                    when(dto.elapsedMs?.toIntOrNull()) {
                        0 -> MatchStatus.NORMAL
                        else -> MatchStatus.SUSPENDED
                    }
                }
                val team1Title = dto.firstCompetitor.trimToSpanned()
                val team2Title = dto.secondCompetitor.trimToSpanned()
                val info = parseEvent(
                    listOf(
                        dto.statusCode,
                        dto.statusDescription,
                        dto.marketCode,
                        when (CHAMP_COMMENT_2_ALLOWED) {
                            // With the flag on, a blank categoryClass falls back to categoryCode,
                            // but a null categoryClass stays null. With it off, categoryCode is
                            // always used.
                            true -> dto.categoryClass?.let { if (it.isBlank()) dto.categoryCode else it }
                            false -> dto.categoryCode
                        },
                    ),
                    matchType.isLive(),
                )
                val mainMatch = Match(
                    id = id,
                    date = date,
                    name = name,
                    type = matchType,
                    sport = sport,
                    status = status,
                    team1Name = team1Title,
                    team2Name = team2Title,
                    matchInfo = info,
                    championship = championship,
                    additionalProperties = HashMap<String, java.io.Serializable>().also {
                        // Keys are added only for present values, so readers of
                        // additionalProperties must treat a missing key as absent.
                        val betFactor = dto.betFactor
                        if (betFactor != null) {
                            it["bet_radar_id"] = betFactor
                        }

                        val onlySingleBet = dto.specifier.isTruthy()
                        if (onlySingleBet != null) {
                            it["only_single_bet"] = onlySingleBet
                        }
                    },
                )

                val match = TopMatch(
                    match = mainMatch,
                    mainMG = marketGroups.mainMG,
                    totalsMG = marketGroups.totalsMG,
                    handicapsMG = marketGroups.handicapsMG,
                    doubleChancesMG = marketGroups.doubleChancesMG,
                )
                // The DTO weight is the sort time, defaulting to 0; the championship id is kept
                // alongside it as the grouping key.
                add(
                    TimedMatch(
                        sortTime = dto.weight ?: 0L,
                        championshipId = championship.id,
                        topMatch = match,
                    )
                )
            }
        }

        // groupBy keeps first-appearance order, and the stable sort then puts championships with
        // the greatest latest sort time first. For example, groups with max times 4 and 7 come out
        // as 7 then 4, and equal maxima keep their original order.
        val championships = list
            .groupBy { it.championshipId }
            .toList()
            .sortedWith(
                ChampionshipLatestTimeComparator()
            )
            .mapNotNull { (championshipId, matchesOfChampionship) ->
                if (matchesOfChampionship.isEmpty()) return@mapNotNull null

                // Within a championship, matches sort by descending sort time, then ascending
                // date, then ascending match id. For example, times 5, 9 and 9, with dates 20 and
                // 10 for the two 9s, come out as 9 (date 10), 9 (date 20), 5.
                val sortedByTime = matchesOfChampionship
                    .sortedWith(
                        TieByEventIdComparator(
                            TieByMatchIdComparator(
                                SortTimeDescComparator()
                            )
                        )
                    )

                // Sport and championship are taken from the first match after sorting.
                TopChampionship(
                    id = championshipId,
                    sport = sortedByTime.first().topMatch.match.sport,
                    matches = sortedByTime.map { it.topMatch },
                    championship = sortedByTime.first().topMatch.match.championship,
                )
            }

        // An empty result returns the shared default loaded state rather than a Loaded with an
        // empty list. Title and weight come from brireMexSection.
        return if (championships.isNotEmpty()) {
            ExternalSectionState.Loaded(
                loadedAt = System.currentTimeMillis(),
                matches = MainMatches(
                    list = championships,
                    title = brireMexSection.title,
                    weight = brireMexSection.weight,
                ),
            )
        } else {
            Defaults.externalSectionStateLoaded
        }
    }

    /**
     * Unlike the remote path, this groups by the Championship object itself. Championships keep
     * the order in which they first appear and matches keep their input order; nothing is sorted.
     */
    override fun loadedSection(
        liveMatches: LiveMatches,
        brireMexSection: MainMatchesSection
    ): ExternalSectionState.Loaded {
        // Short-circuits to the shared default so an empty live list never produces a timestamped
        // empty Loaded.
        if (liveMatches.matches.isEmpty()) return Defaults.externalSectionStateLoaded

        val list = liveMatches.matches.groupBy { it.match.championship }.toList().mapNotNull { (championship, matchesWithStakes) ->
            if (matchesWithStakes.isEmpty()) return@mapNotNull null
            // Each group's sport comes from its first match, and every match's market groups are
            // built from its own stakes and sport.
            TopChampionship(
                id = championship.id,
                sport = matchesWithStakes.first().match.sport,
                matches = matchesWithStakes.map { (event, stakes) ->
                    val marketGroups = buildMarketGroups(
                        stakes = stakes,
                        sport = event.sport,
                    )
                    TopMatch(
                        match = event,
                        mainMG = marketGroups.mainMG,
                        totalsMG = marketGroups.totalsMG,
                        handicapsMG = marketGroups.handicapsMG,
                        doubleChancesMG = marketGroups.doubleChancesMG,
                    )
                },
                championship = championship,
            )
        }

        return if (list.isNotEmpty()) {
            ExternalSectionState.Loaded(
                loadedAt = System.currentTimeMillis(),
                matches = MainMatches(
                    list = list,
                    title = brireMexSection.title,
                    weight = brireMexSection.weight,
                ),
            )
        } else {
            Defaults.externalSectionStateLoaded
        }
    }

    /**
     * Banners and the matches section come from the cached model only when the home settings
     * enable useCachedMain. Otherwise banners are empty and the section is a placeholder. The hash
     * is always null, so the state carries no hash, and the source is LIVE.
     */
    override fun stateFromCache(serverMain: MainModel): MainState.Success {
        val contains12kLimit = serverMain != null && remoteSettingsGetter.homeSettings.useCachedMain

        return MainState.Success(
            hash = null,
            hashTimestamp = System.currentTimeMillis(),
            mainBannersList = if (serverMain != null && contains12kLimit) {
                mapBanners(serverMain.mainBannersSections)
            } else {
                emptyList()
            },
            brireMexSection = if (serverMain != null && contains12kLimit) {
                // Only weight and endPoint survive from the cached section, the interval is set to
                // 12000 and the title cleared. A null cached section yields null here, not the
                // placeholder below.
                serverMain.brireMexSection?.let { MainMatchesSection(it.weight, 12000L, "", it.endPoint) }
            } else {
                MainMatchesSection(
                    weight = 0,
                    interval = 12000L,
                    title = "",
                    endPoint = "",
                )
            },
            source = MainSource.LIVE,
        )
    }

    /**
     * Each section keeps its id, title, weight and view format. Both the section link and each
     * banner link go through buildLink, so a link it rejects becomes null.
     */
    private fun mapBanners(mainBannersSections: List<MainBannersSection>): List<MainBanners> {
        return mainBannersSections.map { mainBannersSection ->
            MainBanners(
                id = mainBannersSection.id,
                link = buildLink(mainBannersSection.link, mainBannersSection.title),
                list = mainBannersSection.list.map { bannerDto ->
                    val filePath = bannerDto.imageUrl
                        ?.hashCode()
                        ?.toString()

                    val bannerWidth = mainBannersSection.viewFormat.defaultWidth
                    val bannerHeight = mainBannersSection.viewFormat.defaultHeight

                    // The file name is the imageUrl's hash code as a string, or null without a
                    // URL. It is looked up under keys from the view format's default width and
                    // height, with the blur hash. When openFile returns null, previewFilePath is
                    // null.
                    val bannerFile = bitmapFileStorage.openFile(
                        typeKey = bannerWidth,
                        bucketKey = bannerHeight,
                        fileName = filePath,
                        hash = bannerDto.blurHash,
                    )
                    // Admin banners get an unbounded display window, from Long.MIN_VALUE to
                    // Long.MAX_VALUE, and every BannerDisplay value.
                    Banner(
                        id = bannerDto.id,
                        sort = bannerDto.sort,
                        link = buildLink(bannerDto.link, bannerDto.title),
                        title = bannerDto.title,
                        endsIt = Long.MAX_VALUE,
                        startsAt = Long.MIN_VALUE,
                        imageUrl = bannerDto.imageUrl,
                        displays = BannerDisplay.values().asList(),
                        viewFormat = mainBannersSection.viewFormat,
                        previewFilePath = bannerFile?.absolutePath
                    )
                },
                title = mainBannersSection.title,
                weight = mainBannersSection.weight,
                viewFormat = mainBannersSection.viewFormat,
            )
        }
    }

    /**
     * Null or blank URLs give no link. Otherwise the placeholder is replaced before analysis, and
     * the original URL is still checked for the placeholder afterwards.
     */
    private fun buildLink(url: String?, title: String?): Link? {
        return when {
            url == null -> null
            url.isBlank() -> null
            else -> {
                val urlWithSchemeReplaced = url.replace("{scheme}", deepLinkScheme)
                when {
                    // Any URL, with or without the placeholder, that the analyzer recognises as a
                    // deep link becomes DEEP_LINK with the substituted URL.
                    deepLinkAnalyzer.analyze(urlWithSchemeReplaced.parseUri()) != null -> {
                        Link(Link.Type.DEEP_LINK, title, urlWithSchemeReplaced)
                    }
                    // An unrecognised URL opens in a web view only if it never had the
                    // placeholder. A placeholder URL the analyzer rejects yields null.
                    url.contains("{scheme}").not() -> {
                        Link(Link.Type.WEB_VIEW, title, urlWithSchemeReplaced)
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * All groups default to null, so an empty stake list maps to a match with no markets.
     */
    private data class MarketGroups(
        val mainMG: TopMatch.MainMG?   = null,
        val totalsMG: TopMatch.TotalsMG? = null,
        val handicapsMG: TopMatch.HandicapsMG? = null,
        val doubleChancesMG: TopMatch.DoubleChancesMG? = null,
    )

    /**
     * Selects stakes by comparing each name's uppercased technical value with fixed strings for
     * exact equality. A group is built only when its required stakes are found, and a missing
     * group stays null.
     */
    private fun buildMarketGroups(stakes: List<Stake>, sport: Sport): MarketGroups {
        if (stakes.isEmpty()) return MarketGroups()

        /**
         * When several stakes share a name, the first wins; ofNameLast returns the last one.
         */
        fun ofName(name: String) = stakes.firstOrNull {
            it.name.technicalValue.uppercase() == name
        }

        fun ofNameLast(name: String) = stakes.lastOrNull {
            it.name.technicalValue.uppercase() == name
        }

        val main1 = ofName("П1")
        val mainX = ofName("Х")
        val main2 = ofName("П2")
        /**
         * A draw stake forces hasDraw true and keeps all three outcomes. Without one, at least one
         * of the two win stakes is needed, and outcomeX is left null.
         */
        val mainMG = when {
            mainX != null -> TopMatch.MainMG(
                hasDraw = true,
                outcome1 = main1,
                outcomeX = mainX,
                outcome2 = main2,
            )
            main1 != null || main2 != null -> {
                TopMatch.MainMG(
                    hasDraw = when (sport.id) {
                        // for sport 112 a draw is assumed only when the implied probabilities of both outcomes sum to at most 1
                        112 -> {
                            // Worked example: coefficients 2.0 and 2.0 give 0.5 + 0.5 = 1.0, so
                            // hasDraw is true. Coefficients 1.8 and 1.9 give about 0.556 + 0.526 =
                            // 1.082, so it is false. If either stake is missing, it is false.
                            val coef1 = main1?.coefficient?.valueBigDecimal?.toDouble()
                            val coef2 = main2?.coefficient?.valueBigDecimal?.toDouble()
                            if (coef1 != null && coef2 != null) {
                                val impliedProbability1 = 1.0 / coef1
                                val impliedProbability2 = 1.0 / coef2
                                val sum = impliedProbability1 + impliedProbability2
                                sum <= 1.0
                            } else {
                                false
                            }
                        }
                        else -> sport.hasDraw
                    },
                    outcome1 = main1,
                    outcomeX = null,
                    outcome2 = main2,
                )
            }
            else -> null
        }

        /**
         * Both totals come from the same name: the first matching stake is one outcome and the
         * last is the other. A single matching stake makes first equal last, and the group is
         * dropped.
         */
        val totalLess   = ofName("ТОТ")
        val totalGreater = ofNameLast("ТОТ")
        val totalsMG = when {
            totalLess != null && totalGreater != null
                && totalLess != totalGreater
            -> {
                TopMatch.TotalsMG(
                    outcome1 = totalLess,
                    outcome2 = totalGreater,
                )
            }
            else -> null
        }

        val handicap1 = ofName("Ф1")
        val handicap2 = ofName("Ф2")
        val handicapsMG = when {
            // Both handicap stakes are required; one alone gives no group.
            handicap1 != null && handicap2 != null -> {
                TopMatch.HandicapsMG(
                    outcome1 = handicap1,
                    outcome2 = handicap2,
                )
            }
            else -> null
        }

        val doubleChance1X = ofName("1Х")
        val doubleChance12 = ofName("12")
        val doubleChanceX2 = ofName("Х2")
        val doubleChancesMG = when {
            // All three double-chance stakes are required; any missing one drops the whole group.
            doubleChance1X != null && doubleChance12 != null && doubleChanceX2 != null-> {
                TopMatch.DoubleChancesMG(
                    outcome1X = doubleChance1X,
                    outcome12 = doubleChance12,
                    outcomeX2 = doubleChanceX2,
                )
            }
            else -> null
        }

        return MarketGroups(
            mainMG = mainMG,
            totalsMG = totalsMG,
            handicapsMG = handicapsMG,
            doubleChancesMG = doubleChancesMG,
        )
    }

    /**
     * Pairs a match with the values the remote path sorts and groups by, so sorting does not need
     * to reach back into the DTO.
     */
    private class TimedMatch(
        val sortTime: Long,
        val championshipId: Long,
        val topMatch: TopMatch,
    )

    // championships whose latest match sort time is greatest come first
    private class ChampionshipLatestTimeComparator: Comparator<Pair<Long, List<TimedMatch>>> {
        /**
         * Compares o2's maximum sort time against o1's, which gives the descending order. An empty
         * list counts as 0.
         */
        override fun compare(o1: Pair<Long, List<TimedMatch>>, o2: Pair<Long, List<TimedMatch>>): Int {
            val maxO1SortTime = o2.second.maxByOrNull { it.sortTime }?.sortTime ?: 0L
            val maxO2SortTime = o1.second.maxByOrNull { it.sortTime }?.sortTime ?: 0L
            return maxO1SortTime.compareTo(maxO2SortTime)
        }
    }

    /**
     * Breaks ties of the wrapped comparator by ascending match id.
     */
    private class TieByEventIdComparator(
        private val base: Comparator<TimedMatch>
    ): Comparator<TimedMatch> {
        override fun compare(o1: TimedMatch, o2: TimedMatch): Int {
            var cmp = base.compare(o1, o2)
            if (cmp == 0) {
                cmp = o1.topMatch.match.id.compareTo(o2.topMatch.match.id)
            }
            return cmp
        }
    }

    /**
     * Breaks ties of the wrapped comparator by ascending match date.
     */
    private class TieByMatchIdComparator(
        private val base: Comparator<TimedMatch>
    ): Comparator<TimedMatch> {
        override fun compare(o1: TimedMatch, o2: TimedMatch): Int {
            var cmp = base.compare(o1, o2)
            if (cmp == 0) {
                cmp = o1.topMatch.match.date.compareTo(o2.topMatch.match.date)
            }
            return cmp
        }
    }

    /**
     * Reversed operands give descending sort time, so larger weights come first.
     */
    private class SortTimeDescComparator: Comparator<TimedMatch> {
        override fun compare(o1: TimedMatch, o2: TimedMatch): Int {
            return o2.sortTime.compareTo(o1.sortTime)
        }

    }
}
