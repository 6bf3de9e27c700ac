package app.tallenix

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.config.AppSettings
import app.error.ErrorMessageMapper
import app.match.list.ClassicLoadItem
import app.match.list.CompactLoadItem
import app.match.list.ErrorItemDelegate
import app.match.list.HeaderLoadItem
import app.match.list.ModernMatchLoadingItem
import app.match.list2.AbstractMatchListBuilder
import com.welteza.app.kz.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.ChampMatchesFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.hasVideo
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import video.MatchVideoEntry
import app.drive.ChampionshipMatches
import adapter.ListItem
/**
 * Дефолтная реализация строителя карточек матчей
 */
class DefaultChampMatchesItemsBuilder(
    statisticsChecker: BetRadarUrlResolver,
    errorMessageHandler: ErrorMessageMapper,
    remoteSettingsGetter: AppSettings,
    acCheckParamsProvider: AcCheckParamsProvider,
) : ChampMatchesItemsBuilder, AbstractMatchListBuilder(
    matchesFrom = MatchesFrom.CHAMP_MATCHES_SCREEN,
    remoteSettingsGetter = remoteSettingsGetter,
    acCheckParamsProvider = acCheckParamsProvider,
    statisticsChecker = statisticsChecker,
    errorMessageHandler = errorMessageHandler
) {
    /**
     * Built once per instance and returned unchanged for every empty result with the ALL time
     * filter: a not-found animation and texts, with every action button text left empty.
     */
    private val emptyItems  = run {
        val topTextWrapper = EmptyTextWrapper
        val noMatchesMessage = R.string.err_line_404_title.toTextWrapper()
        val descriptionMessageTextWrapper = R.string.err_live_404_message.toTextWrapper()
        val errorParams = ErrorDialogParams(
            title = noMatchesMessage,
            qrCodeContent = "",
            message = descriptionMessageTextWrapper,
            primaryButtonText = topTextWrapper,
            secondaryButtonText = topTextWrapper,
            tertiaryButtonText = topTextWrapper,
            qrLinkButtonText = topTextWrapper,
            animationAttr = R.attr.lottieNotFound,
            isPrimaryButtonVisible = false
        )
        listOf(ErrorItemDelegate(errorParams, isCompact = true))
    }

    /**
     * Fixed loading lists, one per card type, each a header and three items; only the first item
     * gets true.
     */
    private val liveItems: List<ListItem> = listOf(
        HeaderLoadItem,
        ModernMatchLoadingItem(1, true),
        ModernMatchLoadingItem(2, false),
        ModernMatchLoadingItem(3, false),
    )

    private val upcomingItems: List<ListItem> = listOf(
        HeaderLoadItem,
        CompactLoadItem(1, true),
        CompactLoadItem(2, false),
        CompactLoadItem(3, false),
    )

    private val resultItems: List<ListItem> = listOf(
        HeaderLoadItem,
        ClassicLoadItem(1, true),
        ClassicLoadItem(2, false),
        ClassicLoadItem(3, false),
    )

    override fun createItems(
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoEntry>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        champMatchesFilter: ChampMatchesFilter,
        championshipMatches: List<ChampionshipMatches>
    ): List<ListItem> {
        // Counts matches across all championships, so championships with empty match lists add
        // nothing.
        val size = championshipMatches.sumOf { it.matches.size }

        if (size == 0) {
            val timeFilter = champMatchesFilter.timeFilter

            // With the ALL time filter an empty answer means there are no matches at all, so the
            // not-found item is shown; a narrower time filter gets placeholder items instead.
            return if (timeFilter == TimeFilter.ALL) {
                emptyItems
            } else {
                placeholderItems
            }
        }

        // Only the video flag filters here; when hasAnyFilter is true but onlyWithVideo is false,
        // every match is kept. Championships left with no matches are dropped.
        val preparedChampionshipMatches = if (champMatchesFilter.hasAnyFilter) {
            val prepared = championshipMatches.mapNotNull { championshipMatches ->
                val filteredMatches = championshipMatches.matches.filter {
                    // Отфильтруем, если надо, по наличию видео
                    if (champMatchesFilter.onlyWithVideo && !matchVideoIds.hasVideo(it.match)) {
                        return@filter false
                    }

                    true
                }

                if (filteredMatches.isNotEmpty()) {
                    championshipMatches.copy(matches = filteredMatches)
                } else {
                    null
                }
            }

            // All matches were filtered out: placeholders are returned whatever the time filter
            // is.
            if (prepared.isEmpty()) return placeholderItems

            prepared
        } else {
            championshipMatches
        }

        return preparedChampionshipMatches.flatMap {
            // Each championship's comment leads its block; no linked ids on this screen, and
            // sport names are not shown (the builder adds the championship headers).
            buildMatchListItems(
                comment = it.championship.comment,
                matches = it.matches,
                betRadarIds = betRadarIds,
                whoHasLinked = emptySet(),
                topMatchesIds = topMatchesIds,
                couponWrapper = couponWrapper,
                matchVideoIds = matchVideoIds,
                uiMatchCardType = uiMatchCardType,
                favouriteMatches = favouriteMatches,
                showSportName = false
            )
        }
    }

    /**
     * The same list instances are returned on every call.
     */
    override fun createModernItems(): List<ListItem> = liveItems

    override fun createCompactItems(): List<ListItem> = upcomingItems

    override fun createClassicItems(): List<ListItem> = resultItems
}
