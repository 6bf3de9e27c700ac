/*
 * Builds the state of the match screen along two paths. In the first, repository flows (match
 * meta, BetRadar ids, video ids, favourites, team logos) are combined with the header tab into
 * MatchScreenState and MatchToolbarViewState LiveData, and each emission rebuilds the whole state.
 * In the second, MatchViewStateImpl and MatchToolbarViewStateImpl are mutable holders that
 * observers and user actions update; after each change the same holder is posted again.
 * headerTabState is shared: selectHeaderTab writes it, and buildViewState reads it and writes back
 * the tab that was actually shown. The observers added in init must be removed in onCleared.
 */
package com.welteza.app.ui.welnoRix

import app.analytics.events.MatchVideoClickEvent
import app.analytics.events.NextMatchClickEvent
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.MatchHeaderTab
import com.welteza.app.model.MatchHeaderToolbar
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchVideoProvider
import com.welteza.app.model.MatchVideoUIFormat
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.model.canSubscribeLiteOrFull
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import android.content.res.Configuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.welteza.app.kz.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.Defaults
import com.welteza.app.model.Event
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchType as FavouriteType
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.MatchChain
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.model.MatchVideoAvailability
import com.welteza.app.model.MatchVideoIdCheck
import com.welteza.app.model.Screen
import com.welteza.app.model.TeamsLogoUI
import com.welteza.app.model.User
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.canSubscribe
import com.welteza.app.model.checkAvailability
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.forMatch
import com.welteza.app.model.betRadarId
import com.welteza.app.model.getDescription
import com.welteza.app.model.nameOrChampName
import com.welteza.app.model.getScoreAsString
import com.welteza.app.model.getScoreAsString2
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.isOutright
import com.welteza.app.model.isUncheckedMatchType
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toMatchVideoIdCheck
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.wasStarted
import com.welteza.app.ui.welnoRix.headerTabFragment.HeaderTabInfoFactory
import com.welteza.app.ui.welnoRix.headerTabFragment.HeaderTabInfoViewState
import com.work.videosapi.model.MatchVideoId
import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.actions.LoadingStateHolder
import app.actions.ShareNavProvider
import com.welteza.app.model.BallOwner
import app.drive.Match
import com.welteza.app.model.MatchType
import app.error.ErrorMessageMapper
import app.timeline2.HeaderTab
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import app.ui.base3.ViewModelEvents
import app.timeline.MatchTabsMapper
import app.header.tabs.HeaderTabTimelinePageItem
import app.header.tabs.HeaderTabVideoPageItem
import app.callbacks3.UserEventListener
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.MatchChangeListener
import app.domain.auth.MatchRepository
import app.domain.auth.UserSession
import app.config.AppSettings
import app.welnorix.MatchToolbarViewState
import app.welnorix.ShareMatchHolder
import app.welnorix.removeMarker
import app.contracts.UiSettingsStore
import app.ui.support.FavouritesViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.MatchTab
import com.welteza.app.ui.welnoRix.pageItem.MatchTabPI
import com.welteza.app.ui.welnoRix.MatchScreenState

/**
 * Passes FavouritesObserver.createRarely() and the first favourites repository to
 * FavouritesViewModel. The constructor takes two IdsRepository types and two FavouritesRepository
 * types from different packages. The app.domain.auth ones feed the combined flows. The
 * com.welteza.app.repository ones feed the impl holders.
 */
class MatchViewModel(
    uiSettings: UiSettingsStore,
    application: Application,
    matchContentMapper: MatchTabsMapper,
    remoteSettingsGetter: AppSettings,
    acCheckParamsProvider: AcCheckParamsProvider,
    favouriteMatchesRepository: FavouritesRepository,
    internal val matchRepository: MatchRepository,
    internal val appReport: UserEventListener,
    internal val idsRepository: IdsRepository,
    internal val userRepository: UserSession,
    internal val matchScreenBundle: MatchScreenBundle,
    internal val statisticsChecker: BetRadarUrlResolver,
    internal val globalBlockLoading: LoadingStateHolder,
    private val shareMatchDelegate: ShareNavProvider,
    internal val errorMessageHandler: ErrorMessageMapper,
    private val teamsLogoRepository: MatchChangeListener,
    matchMeta: MatchMeta?,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettings: RemoteSettingsGetter,
    private val matchIdsRepository: com.welteza.app.repository.IdsRepository,
    private val favouritesRepository: com.welteza.app.repository.FavouritesRepository,
) : FavouritesViewModel(
    FavouritesObserver.createRarely(),
    favouriteMatchesRepository,
) {

    /**
     * Starts from the sport of the preferable match held right now, or null when no match is
     * loaded yet. buildViewState overwrites it on every emission that carries a match.
     */
    val preferableMatchState = MutableStateFlow(
        matchRepository.currentMatchMetaDataFlow().value.match?.preferableMatch?.sport
    )
    /**
     * A timeout of 0 ms stops collecting as soon as the LiveData has no active observer, and
     * collecting starts again when one returns.
     */
    val preferableMatchLiveData = preferableMatchState.asLiveData(EmptyCoroutineContext, 0L)
    /**
     * selectHeaderTab posts an Event here both on reselecting the current tab and, when
     * headerTabSelectedFlag is false, after the delayed wait.
     */
    val events: ViewModelEvents<Event> = ViewModelEvents()

    /**
     * Refers to the same object as events, so posting to either reaches the same observers.
     */
    val eventsLiveData = events
    /**
     * Starts at INFO. selectHeaderTab writes the requested tab, and buildViewState replaces it
     * with the tab it could actually show.
     */
    val headerTabState = MutableStateFlow(HeaderTab.INFO)
    /**
     * buildToolbarViewState reads isShareEnabled through this holder at build time.
     */
    val toolbarHelper = ShareMatchHolder(shareMatchDelegate)
    /**
     * Starts true. While true, selectHeaderTab changes the tab without posting the delayed event.
     */
    val headerTabSelectedFlag = MutableStateFlow(true)

    /**
     * Bundles the resources, icons, checkers and mappers that buildViewState reads. It also holds
     * sequenceEntries, a mutable list that lives across emissions and is cleared only in
     * selectMatchChainItem.
     */
    val tabViewStateMapper = MatchScreenResources(
        application,
        matchScreenBundle,
        statisticsChecker,
        matchContentMapper,
        remoteSettingsGetter,
        acCheckParamsProvider,
    )

    /**
     * Uses the array form of combine, so buildViewState reads the seven inputs by index in this
     * order. A change to any one input rebuilds the whole state. Because buildViewState may write
     * headerTabState, that write makes this combine emit once more with the corrected tab.
     */
    val viewStateLiveData: LiveData<MatchScreenState> = combine(
        matchRepository.currentMatchMetaDataFlow(),
        idsRepository.betRadarIdsFlow(),
        idsRepository.matchVideoIdsFlow(),
        headerTabState,
        matchRepository.currentMatchIdFlow(),
        favouriteMatchesRepository.favouriteMatchesFlow(),
        teamsLogoRepository.teamsLogoFlow(),
    ) { values ->
        buildViewState(values)
    }.asLiveData(EmptyCoroutineContext, 0L)

    /**
     * hideBalanceFlow is inverted, so buildToolbarViewState receives whether the balance may be
     * shown. The header tab is an input only to decide isAlphaFixed.
     */
    val toolbarViewStateLiveData: LiveData<MatchToolbarViewState> = combine(
        headerTabState,
        userRepository.userFlow,
        matchRepository.currentMatchMetaDataFlow(),
        uiSettings.hideBalanceFlow.map { !it },
    ) { headerTab, user, currentMatchMetaData, isBalanceVisible ->
        buildToolbarViewState(headerTab, user, currentMatchMetaData, isBalanceVisible)
    }.asLiveData(EmptyCoroutineContext, 0L)

    /**
     * Reads the current value without suspending. It is null while no match is loaded.
     */
    fun getCurrentBaseMatch(): Match? {
        return matchRepository.currentMatchMetaDataFlow().value.match?.baseMatch
    }

    /**
     * Reads the current value of the id flow. It can name a match whose meta has not arrived yet.
     */
    fun getCurrentMatchId(): Long {
        return matchRepository.currentMatchIdFlow().value
    }

    // values follow the order of the flows combined in viewStateLiveData
    private fun buildViewState(values: Array<*>): MatchScreenState {
        // The header tab as requested. After the content is built it is compared with the tab
        // actually shown.
        val headerTab = values[3] as HeaderTab
        val currentMatchMetaData = values[0] as CurrentMatchMetaData
        val currentMatch = currentMatchMetaData.match
        // Building the state has side effects. It updates preferableMatchState and reports the
        // base match to teamsLogoRepository, whose logo flow is itself input 6 of this combine.
        if (currentMatch != null) {
            preferableMatchState.value = currentMatch.preferableMatch.sport
            val baseMatch = currentMatch.baseMatch
            teamsLogoRepository.onMatchChanged(baseMatch)
        }
        val mapper = tabViewStateMapper
        // Uses a safe cast, so a null logo value becomes null here. The info builder then falls
        // back to Defaults.teamsLogoUI.
        val teamsLogoUI = values[6] as? TeamsLogoUI
        @Suppress("UNCHECKED_CAST")
        val betRadarIds = values[1] as Map<Long, BetRadarId>
        @Suppress("UNCHECKED_CAST")
        val videoIds = values[2] as Map<Long, MatchVideoId>
        val currentMatchId = values[4] as Long
        val favouriteMatches = values[5] as FavouriteMatches

        // The info state is built whether or not a match is loaded. Without one it is the
        // factory's default state.
        val infoViewState = buildHeaderTabInfoViewState(currentMatchMetaData, teamsLogoUI)

        val bundle = mapper.matchScreenBundle
        // The left and right neighbours of the current id in the match chain. They are null at
        // either end of the chain and only set the swipe and next actions below.
        val chainSwipeItem = bundle.matchChain.getLeftNeighbor(currentMatchId)
        val nextItem = bundle.matchChain.getRightNeighbor(currentMatchId)

        // Tab content is mapped even when no match is loaded, so the placeholder state below still
        // carries the tabs.
        val matchContent = mapper.matchContentMapper.mapMatchTabs(currentMatchMetaData.matchTabs)
        val match = currentMatchMetaData.match
        // Without a match the state is a placeholder. Only the info action is set, the chain
        // actions follow the neighbours, the texts are empty, and the type is RESULTS with the
        // default favourite and content.
        val viewState = if (match == null) {
            MatchScreenState(
                MatchScreenState.Actions(
                    true,
                    false,
                    false,
                    false,
                    chainSwipeItem != null,
                    nextItem != null,
                    false,
                ),
                "",
                "",
                "",
                MatchType.RESULTS,
                matchContent,
                mapper.defaultFavourite,
                mapper.defaultBaseContent,
                false,
                false,
                false,
                infoViewState,
            )
        } else {
            val baseMatch = match.baseMatch
            val preferableMatch = match.preferableMatch
            val sequenceEntries = mapper.sequenceEntries
            // Appends one entry per emission that carries a match, with the time and the type the
            // match has at that moment. The RESULTS branch below searches this history, so it must
            // be recorded before that lookup.
            sequenceEntries.add(
                MatchScreenResources.SequenceEntry(baseMatch.id, System.currentTimeMillis(), baseMatch.type)
            )
            val baseMatchType = baseMatch.type
            val sport = baseMatch.sport

            // Yields both how available the video is and the check that was used. The check is
            // later passed to the video page as the match to play.
            val (videoAvailability, videoMatchId) = when (baseMatchType) {
                MatchType.LINE,
                MatchType.LIVE -> {
                    // For LINE and LIVE the check is built from the match as it is now.
                    val check = baseMatch.toMatchVideoIdCheck()
                    videoIds.checkAvailability(check) to check
                }

                MatchType.RESULTS -> if (headerTab == HeaderTab.VIDEO) {
                    // a finished match looks for its video under the type it was opened with before
                    val lastLineEntry = sequenceEntries.lastOrNull {
                        it.matchId == baseMatch.id && it.matchType == MatchType.LINE
                    }
                    val lastLiveEntry = sequenceEntries.lastOrNull {
                        it.matchId == baseMatch.id && it.matchType == MatchType.LIVE
                    }
                    // LIVE wins over LINE. For example, a match seen as LINE, then LIVE, then
                    // RESULTS has both entries and is checked as LIVE. A match never seen as LINE
                    // or LIVE since the history was last cleared gets NOT.
                    if (lastLiveEntry != null) {
                        val check = MatchVideoIdCheck(baseMatch.id, sport.id, baseMatch.date, MatchType.LIVE)
                        videoIds.checkAvailability(check) to check
                    } else if (lastLineEntry != null) {
                        val check = MatchVideoIdCheck(baseMatch.id, sport.id, baseMatch.date, MatchType.LINE)
                        videoIds.checkAvailability(check) to check
                    } else {
                        MatchVideoAvailability.NOT to baseMatch.toMatchVideoIdCheck()
                    }
                } else {
                    // On any tab other than VIDEO a finished match is never looked up, so its
                    // availability stays NOT.
                    MatchVideoAvailability.NOT to baseMatch.toMatchVideoIdCheck()
                }
            }
            // For LINE and LIVE the timeline needs both the remote timeline settings to pass for
            // the current check params and a timeline for this match in the BetRadar ids. It is
            // never available for RESULTS.
            val isTimelineAvailable = when (baseMatchType) {
                MatchType.LINE,
                MatchType.LIVE ->
                    mapper.remoteSettingsGetter.infoFlow.value.timelineSettings
                        .isAvailable(mapper.acCheckParamsProvider.buildCheckParams()) &&
                        baseMatch.hasTimeline(betRadarIds)

                MatchType.RESULTS -> false
            }

            val startTimeFormatter = mapper.matchScreenHelper
            val application = mapper.application
            val startTime = baseMatch.date
            // The texts stay empty and the flags false unless a branch below sets them. RESULTS
            // sets only the title.
            var title = ""
            var subtitle = ""
            var comment = ""
            var hasComment = false
            var isLiveStarted = false
            when (baseMatchType) {
                MatchType.LINE,
                MatchType.LIVE -> if (baseMatchType == MatchType.LIVE && baseMatch.wasStarted()) {
                    comment = baseMatch.matchInfo.time
                    hasComment = !comment.isBlank()
                    if (!hasComment) {
                        comment = ""
                    }
                    // The start time and ". " lead the title only when there is no time comment.
                    var prefix = if (hasComment) "" else "${startTimeFormatter.format2(startTime)}. "
                    val preferableInfo = preferableMatch.matchInfo
                    // When the preferable match is the base match, the title is the prefix plus
                    // its comment and the subtitle is the comment alone.
                    if (preferableMatch.id == baseMatch.id) {
                        title = prefix +
                            preferableInfo.comment.applyOnlySingleBets(preferableMatch, application).removeMarker()
                        subtitle = preferableInfo.comment.applyOnlySingleBets(preferableMatch, application).removeMarker()
                    } else {
                        // For a different preferable match, a non-blank score extends the prefix
                        // and is also used as the subtitle's prefix. For example, with no time and
                        // score "2:1", both the title and the subtitle read "<start>. 2:1
                        // <comment>". With a blank score, the subtitle is the comment alone.
                        val scoreAsString = preferableInfo.getScoreAsString()
                        val scorePrefix: String
                        if (!scoreAsString.isBlank()) {
                            prefix = "$prefix$scoreAsString "
                            scorePrefix = prefix
                        } else {
                            scorePrefix = ""
                        }
                        title = prefix +
                            preferableInfo.comment.applyOnlySingleBets(preferableMatch, application).removeMarker()
                        subtitle = scorePrefix +
                            preferableInfo.comment.applyOnlySingleBets(preferableMatch, application).removeMarker()
                    }
                    isLiveStarted = true
                } else {
                    // A LINE match, or a LIVE one not yet started, shows the start time. When the
                    // comment is not blank it is joined to the title as "<start>. <comment>" and
                    // also kept as the subtitle.
                    title = startTimeFormatter.format2(startTime)
                    subtitle = preferableMatch.matchInfo.comment.applyOnlySingleBets(
                        preferableMatch,
                        application,
                    ).removeMarker()
                    if (!subtitle.isBlank()) {
                        title = "$title. $subtitle"
                    }
                }

                // A finished match shows only its start time. The subtitle and the comment stay
                // empty.
                MatchType.RESULTS -> {
                    title = startTimeFormatter.format2(startTime)
                }
            }

            // While favourites are loading or failed to load, the match is treated as having no
            // favourite entry.
            val favouriteEntries = when (favouriteMatches) {
                is FavouriteMatches.Error, is FavouriteMatches.Loading -> emptyList()
                is FavouriteMatches.Success -> favouriteMatches.entries
            }
            // The favourite entry is looked up for the preferable match, not for the base match.
            val favouriteFor = favouriteEntries.forMatch(preferableMatch)

            // With no entry, a LINE or LIVE match shows the bell when it can be subscribed through
            // the BetRadar ids, and the star otherwise. A finished match shows the default
            // favourite.
            val favourite = if (favouriteFor == null) {
                when (preferableMatch.type) {
                    MatchType.LINE,
                    MatchType.LIVE -> MatchScreenState.Favourite(
                        if (preferableMatch.canSubscribe(betRadarIds)) {
                            mapper.bellNotAddedIcon
                        } else {
                            mapper.starIcon
                        },
                        true,
                    )

                    MatchType.RESULTS -> mapper.defaultFavourite
                }
            } else {
                // An entry that is being deleted already shows as not added.
                when (preferableMatch.type) {
                    MatchType.LINE,
                    MatchType.LIVE -> MatchScreenState.Favourite(
                        if (favouriteFor.state == FavouriteMatches.State.DELETING) {
                            if (preferableMatch.canSubscribe(betRadarIds)) {
                                mapper.bellNotAddedIcon
                            } else {
                                mapper.starIcon
                            }
                        } else {
                            // An entry that stays shows the added icon for its favourite type.
                            getAddedFavouriteIcon(favouriteFor.type)
                        },
                        true,
                    )

                    // A finished match whose entry is being deleted falls back to the default
                    // favourite, as if it had none.
                    MatchType.RESULTS -> if (favouriteFor.state == FavouriteMatches.State.DELETING) {
                        mapper.defaultFavourite
                    } else {
                        MatchScreenState.Favourite(getAddedFavouriteIcon(favouriteFor.type), true)
                    }
                }
            }

            // INFO always uses the default content. VIDEO uses it when no video is known, and
            // TIMELINE uses it when the timeline is not available. In those cases the tab shown
            // may differ from the one requested.
            val baseContent = when (headerTab) {
                HeaderTab.INFO -> mapper.defaultBaseContent
                HeaderTab.VIDEO -> when (videoAvailability) {
                    MatchVideoAvailability.NOT -> mapper.defaultBaseContent
                    // A video only announced (WILL_BE) passes false, a running one passes true.
                    MatchVideoAvailability.WILL_BE -> MatchScreenState.BaseContent(
                        HeaderTabVideoPageItem(videoMatchId, sport.id, false, baseMatch.name),
                        headerTab,
                    )

                    else -> MatchScreenState.BaseContent(
                        HeaderTabVideoPageItem(videoMatchId, sport.id, true, baseMatch.name),
                        headerTab,
                    )
                }

                HeaderTab.TIMELINE -> if (isTimelineAvailable) {
                    MatchScreenState.BaseContent(
                        HeaderTabTimelinePageItem(sport.id, baseMatch.betRadarId),
                        headerTab,
                    )
                } else {
                    mapper.defaultBaseContent
                }
            }

            // The tab flags come from the content actually built, not from the requested tab. The
            // video action is set whenever availability is not NOT, including a video only
            // announced.
            val actions = MatchScreenState.Actions(
                baseContent.headerTab == HeaderTab.INFO,
                videoAvailability != MatchVideoAvailability.NOT,
                baseContent.headerTab == HeaderTab.VIDEO,
                isTimelineAvailable,
                chainSwipeItem != null,
                nextItem != null,
                baseContent.headerTab == HeaderTab.TIMELINE,
            )
            val checker = mapper.statisticsChecker
            // Statistics availability is resolved again on each emission, using params that are
            // created anew each time.
            val isStatisticsAvailable = checker.resolve(baseMatch, checker.createParams()).isAvailable()

            MatchScreenState(
                actions,
                title,
                subtitle,
                comment,
                baseMatch.type,
                matchContent,
                favourite,
                baseContent,
                isStatisticsAvailable,
                hasComment,
                isLiveStarted,
                infoViewState,
            )
        }
        // When the content fell back to another tab, headerTabState is set to it. For example, a
        // VIDEO request with availability NOT is corrected here. The write re-runs both combines.
        val selectedHeaderTab = viewState.baseContent.headerTab
        if (headerTab != selectedHeaderTab) {
            headerTabState.value = selectedHeaderTab
        }
        return viewState
    }

    /**
     * Maps each favourite type to its added icon: FAVOURITE to bellAddedIcon, LITE to
     * bellAddedAltIcon and FULL to filledStarIcon. The when is exhaustive, so a new type will not
     * compile until it is mapped.
     */
    private fun getAddedFavouriteIcon(type: FavouriteType): Drawable? {
        val mapper = tabViewStateMapper
        return when (type) {
            FavouriteType.FAVOURITE -> mapper.bellAddedIcon
            FavouriteType.LITE -> mapper.bellAddedAltIcon
            FavouriteType.FULL -> mapper.filledStarIcon
        }
    }

    private fun buildHeaderTabInfoViewState(
        currentMatchMetaData: CurrentMatchMetaData,
        teamsLogoUI: TeamsLogoUI?,
    ): HeaderTabInfoViewState {
        val headerTabInfoFactory = tabViewStateMapper.headerTabViewStateFactory
        // Without a match this returns the factory's default state. None of the branches below
        // then run.
        val match = currentMatchMetaData.match ?: return headerTabInfoFactory.viewState
        val matchTab = match.matchTab
        // Only a linked pair has a linked match. It supplies the score string for a started LIVE
        // match.
        val baseMatch = when (match) {
            is CurrentMatchMetaData.M.Base -> match.match
            is CurrentMatchMetaData.M.Linked -> match.baseMatch
        }
        val linkedMatch = (match as? CurrentMatchMetaData.M.Linked)?.linkedMatch
        val sport = baseMatch.sport
        val matchInfo = baseMatch.matchInfo
        val championship = baseMatch.championship
        return when (baseMatch.type) {
            // A LINE match gets the plain info state, with the default logos when none have
            // arrived.
            MatchType.LINE -> HeaderTabInfoFactory.createTabInfo(
                baseMatch,
                teamsLogoUI ?: Defaults.teamsLogoUI,
            )

            MatchType.LIVE -> {
                val teamsLogoViewState = teamsLogoUI ?: Defaults.teamsLogoUI
                // A started LIVE match shows a score and description taken from the linked match.
                // They are shown together or not at all: if either is blank, both are cleared.
                if (baseMatch.wasStarted()) {
                    var commentWithStripedMarker: String
                    var stringResource: String
                    if (linkedMatch != null) {
                        commentWithStripedMarker = linkedMatch.matchInfo.getScoreAsString2()
                        stringResource = matchTab.getDescription(headerTabInfoFactory.application)
                        if (stringResource.isBlank() || commentWithStripedMarker.isBlank()) {
                            commentWithStripedMarker = ""
                            stringResource = ""
                        }
                    } else {
                        commentWithStripedMarker = ""
                        stringResource = ""
                    }
                    // An outright has no teams. It shows the start time, the championship and the
                    // name, or the championship name when the match has no name.
                    if (baseMatch.isOutright) {
                        HeaderTabInfoFactory.createOutrightState(
                            headerTabInfoFactory.resourceProvider.format2(baseMatch.date),
                            championship.name,
                            EmptyTextWrapper,
                            baseMatch.nameOrChampName,
                        )
                    } else {
                        // Each team's possession flag is set only when ballOwner names that team.
                        // Any other value sets neither.
                        val ballOwner = matchInfo.ballOwner
                        HeaderTabInfoFactory.createWithScoreState(
                            matchInfo.score,
                            teamsLogoViewState,
                            championship.name,
                            baseMatch.team1Name,
                            baseMatch.team2Name,
                            findSportUIModel(sport.id).iconResId,
                            EmptyTextWrapper,
                            commentWithStripedMarker,
                            ballOwner == BallOwner.TEAM1,
                            ballOwner == BallOwner.TEAM2,
                            stringResource,
                        )
                    }
                } else {
                    // A LIVE match that has not started looks the same as a LINE match.
                    HeaderTabInfoFactory.createTabInfo(baseMatch, teamsLogoViewState)
                }
            }

            MatchType.RESULTS -> {
                val teamsLogoViewState = teamsLogoUI ?: Defaults.teamsLogoUI
                // A finished outright formats its date with formatter.dateFormat rather than
                // format2. Its status shows the completed text unless the match type is unchecked.
                if (baseMatch.isOutright) {
                    val startDate = headerTabInfoFactory.formatter.dateFormat.format(baseMatch.date)
                    HeaderTabInfoFactory.createOutrightState(
                        startDate,
                        championship.name,
                        if (baseMatch.isUncheckedMatchType()) EmptyTextWrapper else R.string.completed.toTextWrapper(),
                        baseMatch.nameOrChampName,
                    )
                } else {
                    // A finished match with teams has no comment, no possession and no
                    // description. Only the score and the completed status are set.
                    HeaderTabInfoFactory.createWithScoreState(
                        matchInfo.score,
                        teamsLogoViewState,
                        championship.name,
                        baseMatch.team1Name,
                        baseMatch.team2Name,
                        findSportUIModel(sport.id).iconResId,
                        if (baseMatch.isUncheckedMatchType()) EmptyTextWrapper else R.string.completed.toTextWrapper(),
                        "",
                        false,
                        false,
                        "",
                    )
                }
            }
        }
    }

    private fun buildToolbarViewState(
        currentHeaderTab: HeaderTab,
        user: User?,
        currentMatchMetaData: CurrentMatchMetaData,
        isBalanceVisible: Boolean,
    ): MatchToolbarViewState {
        // Without a match the toolbar is empty, whatever the tab or the user.
        val currentMatch = currentMatchMetaData.match ?: return MatchToolbarViewState.EMPTY
        val match = when (currentMatch) {
            is CurrentMatchMetaData.M.Base -> currentMatch.match
            is CurrentMatchMetaData.M.Linked -> currentMatch.baseMatch
        }
        // The toolbar's alpha is fixed on any tab other than INFO.
        val isAlphaFixed = currentHeaderTab != HeaderTab.INFO
        // Without a user no balance is shown. With one, getUiBalance receives whether the balance
        // may be shown.
        val balanceViewState = if (user == null) {
            MatchToolbarViewState.BalanceViewState.EMPTY
        } else {
            MatchToolbarViewState.BalanceViewState(
                user.getUiBalance(isBalanceVisible),
                true,
            )
        }
        // An outright puts its name in the first slot and leaves the second name empty.
        val namesAndScoreViewState = if (match.isOutright) {
            MatchToolbarViewState.NamesAndScoreViewState(
                match.matchInfo.score,
                match.nameOrChampName,
                "",
            )
        } else {
            MatchToolbarViewState.NamesAndScoreViewState(
                match.matchInfo.score,
                match.team1Name,
                match.team2Name,
            )
        }
        val sportName = currentMatch.baseMatch.sport.name
        // Read each time the toolbar is built. This value is not one of the combined inputs, so a
        // change shows only after another input emits.
        val isShareButtonVisible = toolbarHelper.shareMatchDelegate.isShareEnabled()
        return MatchToolbarViewState(
            sportName,
            isAlphaFixed,
            balanceViewState,
            isShareButtonVisible,
            namesAndScoreViewState,
        )
    }

    /**
     * Reports the click together with the screen the match was opened from. It then clears the
     * type history so the new match starts with none, before selecting it. Selecting the match
     * changes the current match flows, which rebuild both states.
     */
    fun selectMatchChainItem(item: MatchChain.Item) {
        val event = NextMatchClickEvent(item, matchScreenBundle.fromScreen)
        appReport.onEvent(event)
        tabViewStateMapper.sequenceEntries.clear()
        matchRepository.selectMatch(item.matchId)
        teamsLogoRepository.onMatchChainItemSelected(item)
    }

    fun showCopyDialog(matchComment: String) {
        // A blank comment opens no dialog.
        if (matchComment.isBlank()) return
        // The dialog's positive action copies the comment, titled with the information string, and
        // shows the copied message.
        navigate(
            UiMessageDialogNavCmd(
                DialogUIMessage.Builder()
                    .withPositiveActionText(R.string.copy)
                    .withNegativeActionText(R.string.close)
                    .withMessage(matchComment)
                    .withPositiveActionNavCmd(
                        CopyToClipboardCmd(
                            matchComment.toTextWrapper(),
                            R.string.information.toTextWrapper(),
                            R.string.copied.toTextWrapper(),
                        )
                    ).create()
            )
        )
    }

    fun setHeaderTabSelectedFlag(flag: Boolean) {
        headerTabSelectedFlag.value = flag
    }

    fun selectHeaderTab(headerTab: HeaderTab) {
        // Reselecting the shown tab posts an Event at once. No analytics event is sent and no
        // state changes.
        if (headerTabState.value == headerTab) {
            events.postValue(Event)
            return
        }
        headerTabState.value = headerTab
        // A video click is reported only when a base match is loaded.
        if (headerTab == HeaderTab.VIDEO) {
            val match = getCurrentBaseMatch()
            if (match != null) {
                appReport.onEvent(MatchVideoClickEvent(match.sport, match.id, match.name))
            }
        }
        // While the flag is true nothing more happens. Otherwise an Event is posted after 555 ms.
        if (headerTabSelectedFlag.value) return
        launch {
            // Any throwable, cancellation included, ends the wait without posting an Event.
            try {
                delay(555)
                events.postValue(Event)
            } catch (ignore: Throwable) {
                // ignore
            }
        }
    }

    // The match screen (MatchFragment) shows its header, toolbar and tab pages through the members
    // below: MatchViewStateImpl and MatchToolbarViewStateImpl hold the state, fed by the user, the
    // BetRadar and video ids, the favourites and the content the tab pages load.

    private var lastMatchHeaderTab = MatchHeaderTab.INFO
    /**
     * The running video load. reloadVideo cancels it first, so only the latest load writes the
     * video state.
     */
    private var videoJob: Job? = null

    /**
     * Passed to MatchViewStateImpl, which reports header tab changes through it. It keeps
     * lastMatchHeaderTab and forwards the tab to the toolbar holder, which decides whether the
     * toolbar must be posted again.
     */
    private val matchHeaderTabListener = object : MatchHeaderTabListener {
        override fun onNewMatchHeaderTab(headerTab: MatchHeaderTab) {
            // wasVideo must be read before lastMatchHeaderTab is overwritten. Otherwise a switch
            // into the video would never be seen as one.
            val wasVideo = lastMatchHeaderTab.isVideo()
            lastMatchHeaderTab = headerTab
            if (toolbarViewStateImpl.proceedMatchHeaderTab(headerTab)) notifyToolbarViewState()
            // Entering the video from another tab loads it; fullscreen switches keep the one shown.
            if (headerTab.isVideo() && !wasVideo) reloadVideo()
        }
    }

    /**
     * When the screen was opened by id alone, matchMeta is null. The initial video entry is then
     * looked up for a null match.
     */
    private val matchViewStateImpl = MatchViewStateImpl(
        matchMeta,
        olimpAppEnvironment,
        remoteSettings,
        matchIdsRepository.findMatchVideoIdEntry(matchMeta?.getNonSyntheticBaseMatch()),
        matchIdsRepository.betRadarIdEntries,
        matchHeaderTabListener,
    )

    /**
     * Receives the same meta, environment, settings and BetRadar entries as the header holder. It
     * does not take the header tab listener.
     */
    private val toolbarViewStateImpl = MatchToolbarViewStateImpl(
        application,
        matchMeta,
        olimpAppEnvironment,
        remoteSettings,
        matchIdsRepository.betRadarIdEntries,
    )

    /**
     * Holds the mutable holder itself. notifyViewState posts the same instance again, and LiveData
     * delivers every posted value even when it is the same object.
     */
    private val _viewState = MutableLiveData<MatchViewState>(matchViewStateImpl)
    val viewState: LiveData<MatchViewState> = _viewState

    private val _toolbarViewState = MutableLiveData<com.welteza.app.ui.welnoRix.MatchToolbarViewState>(toolbarViewStateImpl)
    val toolbarViewState: LiveData<com.welteza.app.ui.welnoRix.MatchToolbarViewState> = _toolbarViewState

    /**
     * The pages the pager starts with: those of the match the screen was opened for; none when it
     * was opened by the id alone, whose pages come once the match is loaded (init).
     */
    val pageItems_2: List<FlexiblePageItem> = matchMeta?.createFlexiblePageItems().orEmpty()

    /**
     * Empty until init's fallback, newMatchTabContent or loadMatchTabContent posts pages.
     */
    private val _pageItems = MutableLiveData<List<FlexiblePageItem>>()
    val pageItems: LiveData<List<FlexiblePageItem>> = _pageItems

    /**
     * Seeded with the meta when there is one. loadMatchTabContent does nothing while this has no
     * value.
     */
    private val _matchTabContent = MutableLiveData<MatchTabContent>().apply { if (matchMeta != null) value = matchMeta }
    val matchTabContentLiveData: LiveData<MatchTabContent> = _matchTabContent

    /**
     * Posted when the favourite type chooser must open with this data.
     */
    private val _wannaAddToFavourites = LiveEvent<FavouriteMatchData>()
    val wannaAddToFavouritesLiveData: LiveData<FavouriteMatchData> = _wannaAddToFavourites

    /**
     * Each holder reports whether the user state changed it. Only a holder that changed is posted
     * again.
     */
    private val userStateObserver = Observer<UserState> { userState ->
        if (matchViewStateImpl.proceedUserState(userState)) notifyViewState()
        if (toolbarViewStateImpl.proceedUserState(userState)) notifyToolbarViewState()
    }

    /**
     * A new BetRadar map can change both the header and the toolbar, for example whether the
     * timeline or a subscription is possible.
     */
    private val betRadarIdEntriesObserver = Observer<Map<Long, com.welteza.app.model.BetRadarIdEntry>> { entries ->
        if (matchViewStateImpl.proceedBetRadarIdEntries(entries)) notifyViewState()
        if (toolbarViewStateImpl.proceedBetRadarIdEntries(entries)) notifyToolbarViewState()
    }

    private val matchVideoIdsObserver = Observer<Map<String, MatchVideoIdEntry>> { entries ->
        val match = matchViewStateImpl.getNonSyntheticBaseMatch() ?: return@Observer
        // The entry is found by a key built from the match id and its live flag. A missing key
        // gives null, which is passed on as well.
        val entry = entries[MatchVideoIdEntry.createKey(match.id, match.isLive)]
        if (matchViewStateImpl.proceedMatchVideoIdEntry(entry)) notifyViewState()
    }

    /**
     * The value delivered is ignored. The favourite is looked up again for the toolbar's current
     * content, together with the repository's status.
     */
    private val favouriteMatchesObserver = Observer<Any?> {
        val changed = toolbarViewStateImpl.proceedFavouriteMatches(
            favouritesRepository.getFavouriteMatch(toolbarViewStateImpl.getMatchTabContent()),
            favouritesRepository.favouriteMatchesStatus,
        )
        if (changed) notifyToolbarViewState()
    }

    init {
        // Removed again in onCleared; these feeds outlive the screen.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
        // Each of the four forever observers registered here has a matching removeObserver in
        // onCleared.
        matchIdsRepository.betRadarIdsLiveData.observeForever(betRadarIdEntriesObserver)
        matchIdsRepository.matchVideosIdsLiveData.observeForever(matchVideoIdsObserver)
        favouritesRepository.favouriteMatchesLiveData.observeForever(favouriteMatchesObserver)
        // Opened by the id alone (a link, a favourite): the repository loads the match by its id,
        // and its meta then gives the header and the pages. An id it can't load gets the line page
        // of that id, which shows why (a match the server doesn't have: not found).
        if (matchMeta == null) launch {
            // Waits for the first result of the match load that is not Loading.
            val data = matchRepository.matchDataFlow().first { it !is CurrentMatchData.Loading }
            // A failed load posts a single line page for the requested id, built from the constant
            // fields given here.
            val match = (data as? CurrentMatchData.Success)?.match
                ?: return@launch _pageItems.postValue(listOf(MatchTabPI(MatchTab(data.matchId, MatchType.LINE, 0, Int.MIN_VALUE, "0", ""))))
            // A loaded match is turned into meta, with the stakes-linked form for a linked pair.
            // newMatchTabContent then fills the header, the toolbar and the pages.
            newMatchTabContent(when (match) {
                is CurrentMatchMetaData.M.Base -> MatchMeta.createFor(match.match)
                is CurrentMatchMetaData.M.Linked -> MatchMeta.createForStakesLinked(match.baseMatch, match.linkedMatch)
            })
        }
    }

    /**
     * The windowed video and both fullscreen forms all count as the video tab.
     */
    private fun MatchHeaderTab.isVideo(): Boolean = this == MatchHeaderTab.VIDEO ||
        this == MatchHeaderTab.VIDEO_FULLSCREEN || this == MatchHeaderTab.VIDEO_FORCE_FULLSCREEN

    /**
     * Uses postValue, so this may be called from any thread. Several posts made before the main
     * thread runs are delivered once.
     */
    private fun notifyViewState() {
        _viewState.postValue(matchViewStateImpl)
    }

    private fun notifyToolbarViewState() {
        _toolbarViewState.postValue(toolbarViewStateImpl)
    }

    /**
     * The toggle is always posted again, whether or not the holder changed.
     */
    fun toggleStatistics() {
        matchViewStateImpl.toggleStatistics()
        notifyViewState()
    }

    fun toggleVideo() {
        matchViewStateImpl.toggleVideo()
        notifyViewState()
    }

    fun toggleTimeline() {
        matchViewStateImpl.toggleTimeline()
        notifyViewState()
    }

    fun toggleInfo() {
        // Unlike the other toggles, this posts only when the holder reports a change.
        if (matchViewStateImpl.toggleInfo()) notifyViewState()
    }

    /** Shows which provider streams the match's video; nothing when it has none. */
    fun showVideoProvider() {
        val match = matchViewStateImpl.getNonSyntheticBaseMatch() ?: return
        // Nothing is shown when the match has no video id entry.
        val entry = matchIdsRepository.findMatchVideoIdEntry(match) ?: return
        navigate(
            UiMessageDialogNavCmd(
                DialogUIMessage.Builder()
                    .withNegativeActionText(R.string.close)
                    .withMessage(MatchVideoProvider.createFromInt(entry.provider).name)
                    .create()
            )
        )
    }

    /**
     * A plain favourite is added or removed at once. When the match can be followed as LITE or
     * FULL, the screen is asked to open the type chooser instead.
     */
    fun wannaAddOrDeleteFavourites() {
        // Nothing happens until tab content has been loaded.
        val content = toolbarViewStateImpl.getMatchTabContent() ?: return
        val favouriteMatch = toolbarViewStateImpl.getFavouriteMatch()
        // An existing plain favourite is toggled at once. A LITE or FULL one opens the chooser
        // again with its stored data.
        if (favouriteMatch != null) {
            when (favouriteMatch.type) {
                FavouriteMatchType.FAVOURITE -> favouritesRepository.addToFavouriteOrDelete(favouriteMatch)
                FavouriteMatchType.LITE, FavouriteMatchType.FULL -> _wannaAddToFavourites.postValue(favouriteMatch.data)
            }
            return
        }
        val match = content.bundle.preferableMatch
        // The new favourite's data comes from the preferable match, with the type of the content.
        val data = FavouriteMatchData(
            match.id,
            content.matchType,
            match.name,
            match.date,
            match.championship.name,
            match.sportId,
            match.team1Name,
            match.team2Name,
            match.betRadarId,
        )
        // The chooser opens only when the match can be followed as LITE or FULL. Otherwise it is
        // added as a plain favourite.
        if (match.canSubscribeLiteOrFull(matchIdsRepository.betRadarIdEntries)) {
            _wannaAddToFavourites.postValue(data)
        } else {
            favouritesRepository.addToFavouriteOrDelete(data.asFavouriteMatch(FavouriteMatchType.FAVOURITE))
        }
    }

    /**
     * Always posts the toolbar again, whether or not the new toolbar changed anything.
     */
    fun newStakesToolbar(matchHeaderToolbar: MatchHeaderToolbar) {
        toolbarViewStateImpl.newStakesHeaderToolbar(matchHeaderToolbar)
        notifyToolbarViewState()
    }

    /**
     * Turning the device to landscape while the video shows makes it fullscreen; turning back to
     * portrait leaves that fullscreen.
     */
    fun configurationChanged() {
        // The orientation is read from the application's resources at the time of the call, not
        // from the configuration passed to the activity.
        val landscape = tabViewStateMapper.application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val changed = if (landscape) {
            matchViewStateImpl.videoToVideoFullscreen()
        } else {
            matchViewStateImpl.videoFullscreenToVideo()
        }
        // The screen is posted again only when the holder actually moved into or out of
        // fullscreen.
        if (changed) notifyViewState()
    }

    /** Back leaves a fullscreen video first; true when it was used for that. */
    fun resolveBackPressed(): Boolean {
        val handled = matchViewStateImpl.videoFullscreenToVideo()
        if (handled) notifyViewState()
        return handled
    }

    /** Content a tab page loaded: it updates the header, the toolbar and the pages. */
    fun newMatchTabContent(matchTabContent: MatchTabContent) {
        // The content is stored first, so a later loadMatchTabContent rebuilds the pages from it.
        _matchTabContent.postValue(matchTabContent)
        // The header takes the video entries known at this moment. A later change arrives through
        // matchVideoIdsObserver.
        if (matchViewStateImpl.proceedMatchTabContent(matchTabContent, matchIdsRepository.matchVideoIdEntries)) {
            notifyViewState()
        }
        // The toolbar takes the content together with its favourite and the repository's status,
        // and reports whether either changed it.
        val changed = toolbarViewStateImpl.proceedMatchTabContentAndFavouriteMatches(
            matchTabContent,
            favouritesRepository.getFavouriteMatch(matchTabContent),
            favouritesRepository.favouriteMatchesStatus,
        )
        if (changed) notifyToolbarViewState()
        // The pages are rebuilt on every call, even when the header and the toolbar did not
        // change.
        _pageItems.postValue(matchTabContent.createFlexiblePageItems())
    }

    /** Builds the tab pages again from the last content, so each page loads its content anew. */
    fun loadMatchTabContent() {
        val content = _matchTabContent.value ?: return
        _pageItems.postValue(content.createFlexiblePageItems())
    }

    /**
     * Loads the video of the match into the header: none without a video id, an announcement
     * before the match is live, a notice when the user may not watch, else the stream or the error.
     */
    fun reloadVideo() {
        // The previous load is cancelled and loading is shown at once, before any branch below
        // decides.
        videoJob?.cancel()
        matchViewStateImpl.makeVideoAsLoad()
        notifyViewState()
        val match = matchViewStateImpl.getNonSyntheticBaseMatch()
        val entry = match?.let { matchIdsRepository.findMatchVideoIdEntry(it) }
        when {
            // No match or no video id means the video does not exist. A match that is not live yet
            // gets the announcement.
            match == null || entry == null -> matchViewStateImpl.makeVideoAsDoesNotExist()
            !match.isLive -> matchViewStateImpl.makeVideoAsWillBe()
            // Only a user who explicitly may not watch is stopped here. A null user goes on to
            // load the stream.
            olimpAppEnvironment.user()?.canWatchVideo == false -> matchViewStateImpl.makeVideoAsCannotWatch()
            else -> {
                videoJob = launch {
                    try {
                        val metrics = tabViewStateMapper.application.resources.displayMetrics
                        // The stream is requested for the current screen size in pixels. Its UI
                        // format then chooses between the web player and the native one.
                        val info = matchIdsRepository.getMatchVideoInfo(match.id, match.isLive, metrics.widthPixels, metrics.heightPixels)
                        when (info.uiFormat) {
                            MatchVideoUIFormat.WEB -> matchViewStateImpl.makeVideoAsWeb(info.url, info.provider)
                            MatchVideoUIFormat.NATIVE -> matchViewStateImpl.makeVideoAsNative(info.url, info.provider)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        matchViewStateImpl.makeVideoAsError(e)
                    }
                    notifyViewState()
                }
                // This branch returns without the final post, because the coroutine posts its own
                // result.
                return
            }
        }
        // Every branch that decides synchronously posts its result once, here.
        notifyViewState()
    }

    /** The player could not play the stream. */
    fun showVideoError() {
        // Uses the same error state as a failed load, with a fixed message.
        matchViewStateImpl.makeVideoAsError(IllegalStateException("The video could not be played"))
        notifyViewState()
    }

    /**
     * Switches only from the windowed video. The post happens only when the switch took place.
     */
    fun makeVideoFullscreen() {
        if (matchViewStateImpl.videoToVideoFullscreen()) notifyViewState()
    }

    fun makeVideoForceFullscreen() {
        if (matchViewStateImpl.videoToVideoForceFullscreen()) notifyViewState()
    }

    /**
     * Leaves either fullscreen form for the windowed video. It does nothing when no fullscreen is
     * shown.
     */
    fun makeVideo() {
        if (matchViewStateImpl.videoFullscreenToVideo()) notifyViewState()
    }

    /**
     * The base class is cleared first. Then the four forever observers from init are removed, so
     * the holders stop receiving updates after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
        matchIdsRepository.betRadarIdsLiveData.removeObserver(betRadarIdEntriesObserver)
        matchIdsRepository.matchVideosIdsLiveData.removeObserver(matchVideoIdsObserver)
        favouritesRepository.favouriteMatchesLiveData.removeObserver(favouriteMatchesObserver)
        // The screen's own match repository polls the match until its scope is cancelled.
        (matchRepository as? CoroutineScope)?.cancel()
    }

    companion object {
        @JvmField
        val SCREEN: Screen = Screen.MATCH
    }
}

/** The match the screen was opened for; for a linked pair, the base one. */
private val CurrentMatchMetaData.M.baseMatch: Match
    get() = when (this) {
        is CurrentMatchMetaData.M.Base -> match
        is CurrentMatchMetaData.M.Linked -> baseMatch
    }
