/*
 * Tracks which match header tab is selected (info, three video modes, statistics or timeline) and
 * picks the page item to show for it. The constructor seeds state from the match meta, the
 * environment's user and a remote timeline flag. The proceed methods take later updates and report
 * whether stored state changed, while the toggle and video methods move between tabs. Tab changes
 * after construction go through setMatchHeaderTabAndNotify, so the listener hears each one,
 * including fallbacks to INFO made inside the matchHeaderPageItem getter. The non-synthetic base
 * match supplies betRadarId and sportId, which gate statistics and timeline, and the video item is
 * set separately by the makeVideoAs methods.
 */
package com.welteza.app.ui.welnoRix

import com.welteza.app.model.BetRadarIdEntry
import com.welteza.app.model.betRadarId
import com.welteza.app.model.hasTimeline
import app.drive.Match
import com.welteza.app.model.MatchHeaderTab
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.MatchType
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.welnoRix.pageItem.HeaderInfoPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderNeedAuthPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderStatisticsPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderTimelinePI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoCannotWatchPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoDoesNotExistPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoErrorPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoIsNotSupportedPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoLoadPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoNativePI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoWebPI
import com.welteza.app.ui.welnoRix.pageItem.HeaderVideoWillBePI
import com.welteza.app.uiCore.listCore.FlexiblePageItem

/**
 * matchVideoIdEntry and betRadarIdEntries are later replaced through the proceed methods, and the
 * listener is told of every tab set after construction.
 */
class MatchViewStateImpl(
    matchMeta: MatchMeta?,
    olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    private var matchVideoIdEntry: MatchVideoIdEntry?,
    private var betRadarIdEntries: Map<Long, BetRadarIdEntry>,
    private val matchHeaderTabListener: MatchHeaderTabListener,
) :
    MatchViewState {
    //constants
    private val isAvailableTimelineFunctionality =
        remoteSettingsGetter.APISettings.isAvailableTimelineFunctionality

    //calculated variables
    private var userBundle: UserBundle
    /**
     * Starts from the match meta, or null without one, and is changed only by
     * proceedMatchTabContent.
     */
    override var matchType: MatchType?
        private set
    /**
     * Starts as INFO in init without notifying; every later assignment goes through
     * setMatchHeaderTabAndNotify.
     */
    override var matchHeaderTab: MatchHeaderTab
        private set

    //items
    private val infoPageItem: HeaderInfoPI
    /**
     * These fixed items are built once and reused, so switching video states does not allocate new
     * ones except for the error, web and native items.
     */
    private val needAuthPageItem: HeaderNeedAuthPI
    private val videoLoadPageItem: HeaderVideoLoadPI
    private val videoWillBePageItem: HeaderVideoWillBePI
    private val videoCannotWatchPageItem: HeaderVideoCannotWatchPI
    private val videoDoesNotExistPageItem: HeaderVideoDoesNotExistPI
    private val videoIsNotSupportedPageItem: HeaderVideoIsNotSupportedPI

    //holders
    private var currentVideoPageItem: FlexiblePageItem
    /**
     * Used only when building the native video item; it becomes an empty string when the meta has
     * no preferable match name.
     */
    private var matchName: String
    /**
     * Source of betRadarId and sportId; while null both read as 0, which disables statistics and
     * timeline.
     */
    private var nonSyntheticBaseMatch: Match?
    private var statisticsPageItem: FlexiblePageItem
    /**
     * Rebuilt together with statisticsPageItem only when the bet radar id or sport id of a new
     * base match differs.
     */
    private var timelinePageItem: FlexiblePageItem

    override val isInfoSelected: Boolean
        get() = matchHeaderTab == MatchHeaderTab.INFO

    /**
     * A zero id means either no base match or a match without a bet radar id; both disable
     * statistics.
     */
    override val isStatisticsEnabled: Boolean
        get() = betRadarId != 0L

    override val isStatisticsSelected: Boolean
        get() = matchHeaderTab == MatchHeaderTab.STATISTICS
    /**
     * Depends only on an entry being present, not on login or the user's canWatchVideo flag.
     */
    override val isVideoEnabled: Boolean
        get() = matchVideoIdEntry != null

    override val isVideoSelected: Boolean
        get() = matchHeaderTab == MatchHeaderTab.VIDEO
                || matchHeaderTab == MatchHeaderTab.VIDEO_FULLSCREEN
                || matchHeaderTab == MatchHeaderTab.VIDEO_FORCE_FULLSCREEN

    override val isTimelineEnabled: Boolean
        get() {
            // Needs a base match, the remote flag and the match's own hasTimeline check against
            // the current entries.
            val nonSyntheticBaseMatch = nonSyntheticBaseMatch ?: return false
            return isAvailableTimelineFunctionality && nonSyntheticBaseMatch.hasTimeline(
                betRadarIdEntries
            )
        }

    override val isTimelineSelected: Boolean
        get() = matchHeaderTab == MatchHeaderTab.TIMELINE

    init {
        // The user may be null, in which case canWatchVideo becomes false while isLogged still
        // comes from isAuthorized.
        val user = olimpAppEnvironment.user()
        userBundle = UserBundle(
            isLogged = olimpAppEnvironment.isAuthorized(),
            canWatchVideo = user?.canWatchVideo == true,
        )

        matchType = matchMeta?.matchType
        matchHeaderTab = MatchHeaderTab.INFO

        //items
        infoPageItem = HeaderInfoPI(matchMeta)
        needAuthPageItem = HeaderNeedAuthPI()
        videoLoadPageItem = HeaderVideoLoadPI()
        videoWillBePageItem = HeaderVideoWillBePI()
        videoCannotWatchPageItem = HeaderVideoCannotWatchPI()
        videoDoesNotExistPageItem = HeaderVideoDoesNotExistPI()
        videoIsNotSupportedPageItem = HeaderVideoIsNotSupportedPI()

        //holders
        currentVideoPageItem = videoLoadPageItem
        matchName = matchMeta?.bundle?.preferableMatch?.name.orEmpty()
        nonSyntheticBaseMatch = matchMeta?.getNonSyntheticBaseMatch()
        // Must run after nonSyntheticBaseMatch is assigned, since betRadarId reads it; earlier,
        // the items would be built with 0.
        statisticsPageItem = HeaderStatisticsPI(betRadarId)
        // sportId likewise reads the base match assigned just above, falling back to 0 without
        // one.
        timelinePageItem = HeaderTimelinePI(sportId, betRadarId)
    }

    /**
     * Reading this getter can change state: when statistics or timeline has nothing to show, it
     * switches to INFO, notifies the listener and returns the info item.
     */
    override val matchHeaderPageItem: FlexiblePageItem
        get() = when (matchHeaderTab) {
            MatchHeaderTab.INFO -> {
                infoPageItem
            }
            // All three video modes show the current video item to logged-in users and the auth
            // prompt otherwise; canWatchVideo is not consulted here.
            MatchHeaderTab.VIDEO -> {
                if (userBundle.isLogged) {
                    currentVideoPageItem
                } else {
                    needAuthPageItem
                }
            }
            MatchHeaderTab.VIDEO_FULLSCREEN -> {
                if (userBundle.isLogged) {
                    currentVideoPageItem
                } else {
                    needAuthPageItem
                }
            }
            MatchHeaderTab.VIDEO_FORCE_FULLSCREEN -> {
                if (userBundle.isLogged) {
                    currentVideoPageItem
                } else {
                    needAuthPageItem
                }
            }
            // A zero bet radar id wins over login: even a logged-out user is sent back to INFO
            // rather than shown the auth prompt.
            MatchHeaderTab.STATISTICS -> {
                if (userBundle.isLogged) {
                    if (betRadarId == 0L) {
                        setMatchHeaderTabAndNotify(MatchHeaderTab.INFO)
                        infoPageItem
                    } else {
                        statisticsPageItem
                    }
                } else {
                    if (betRadarId == 0L) {
                        setMatchHeaderTabAndNotify(MatchHeaderTab.INFO)
                        infoPageItem
                    } else {
                        needAuthPageItem
                    }
                }
            }
            // Unlike statistics, the timeline ignores login; it repeats the isTimelineEnabled
            // checks after the bet radar id check.
            MatchHeaderTab.TIMELINE -> {
                if (betRadarId == 0L) {
                    setMatchHeaderTabAndNotify(MatchHeaderTab.INFO)
                    infoPageItem
                } else {
                    val nonSyntheticBaseMatch = nonSyntheticBaseMatch
                    if (nonSyntheticBaseMatch != null
                        && isAvailableTimelineFunctionality
                        && nonSyntheticBaseMatch.hasTimeline(betRadarIdEntries)
                    ) {
                        timelinePageItem
                    } else {
                        // Example: the timeline was selected, then an update brought a match whose
                        // hasTimeline is false, so the next read falls back to INFO.
                        setMatchHeaderTabAndNotify(MatchHeaderTab.INFO)
                        infoPageItem
                    }
                }
            }
        }

    /**
     * True for both fullscreen modes, not for plain VIDEO.
     */
    fun videoFullscreenSelected(): Boolean {
        return matchHeaderTab == MatchHeaderTab.VIDEO_FULLSCREEN
                || matchHeaderTab == MatchHeaderTab.VIDEO_FORCE_FULLSCREEN
    }

    /**
     * From any video mode this goes to INFO; otherwise it opens VIDEO only when an entry exists.
     * It always notifies and returns true, even when the tab stays INFO.
     */
    fun toggleVideo(): Boolean {
        val newSelectedTab: MatchHeaderTab = if (matchHeaderTab == MatchHeaderTab.VIDEO
            || matchHeaderTab == MatchHeaderTab.VIDEO_FULLSCREEN
            || matchHeaderTab == MatchHeaderTab.VIDEO_FORCE_FULLSCREEN
        ) {
            // Leaving video resets the shown item to loading, so a later reopen does not briefly
            // show the old error or player.
            dropVideoItem()
            MatchHeaderTab.INFO
        } else {
            if (matchVideoIdEntry != null) {
                MatchHeaderTab.VIDEO
            } else {
                dropVideoItem()
                currentVideoPageItem = videoLoadPageItem
                MatchHeaderTab.INFO
            }
        }

        setMatchHeaderTabAndNotify(newSelectedTab)
        return true
    }

    /**
     * Returns false without notifying when no fullscreen mode is active.
     */
    fun videoFullscreenToVideo(): Boolean {
        if (matchHeaderTab == MatchHeaderTab.VIDEO_FULLSCREEN
            || matchHeaderTab == MatchHeaderTab.VIDEO_FORCE_FULLSCREEN
        ) {
            setMatchHeaderTabAndNotify(MatchHeaderTab.VIDEO)
            return true
        }
        return false
    }

    /**
     * Only plain VIDEO can enter fullscreen; other tabs return false.
     */
    fun videoToVideoFullscreen(): Boolean {
        if (matchHeaderTab == MatchHeaderTab.VIDEO) {
            setMatchHeaderTabAndNotify(MatchHeaderTab.VIDEO_FULLSCREEN)
            return true
        }
        return false
    }

    /**
     * Same rule as videoToVideoFullscreen but selects the forced fullscreen mode.
     */
    fun videoToVideoForceFullscreen(): Boolean {
        if (matchHeaderTab == MatchHeaderTab.VIDEO) {
            setMatchHeaderTabAndNotify(MatchHeaderTab.VIDEO_FORCE_FULLSCREEN)
            return true
        }
        return false
    }

    /**
     * Does not check login; the page item getter then chooses between statistics and the auth
     * prompt. It always returns true, even when the tab stays INFO.
     */
    fun toggleStatistics(): Boolean {
        val newSelectedTab = if (matchHeaderTab == MatchHeaderTab.STATISTICS) {
            MatchHeaderTab.INFO
        } else {
            if (betRadarId == 0L) {
                MatchHeaderTab.INFO
            } else {
                MatchHeaderTab.STATISTICS
            }
        }

        setMatchHeaderTabAndNotify(newSelectedTab)
        // Runs after the tab change, so the video item is back to loading whichever tab was left.
        dropVideoItem()

        return true
    }

    /**
     * Returns false, without notifying, only when INFO is already selected.
     */
    fun toggleInfo(): Boolean {
        if (matchHeaderTab == MatchHeaderTab.INFO) {
            return false
        }

        val newSelectedTab = MatchHeaderTab.INFO

        setMatchHeaderTabAndNotify(newSelectedTab)
        dropVideoItem()
        return true
    }

    /**
     * Only the bet radar id is checked here; the remote flag and hasTimeline are checked later by
     * the page item getter, which may fall back to INFO.
     */
    fun toggleTimeline(): Boolean {
        val newSelectedTab = if (matchHeaderTab == MatchHeaderTab.TIMELINE) {
            MatchHeaderTab.INFO
        } else {
            if (betRadarId == 0L) {
                MatchHeaderTab.INFO
            } else {
                MatchHeaderTab.TIMELINE
            }
        }

        setMatchHeaderTabAndNotify(newSelectedTab)
        dropVideoItem()

        return true
    }

    fun proceedBetRadarIdEntries(newBetRadarIdEntries: Map<Long, BetRadarIdEntry>): Boolean {
        // Compared with map equality, so an equal map built anew counts as no change.
        if (betRadarIdEntries == newBetRadarIdEntries) {
            return false
        }
        betRadarIdEntries = newBetRadarIdEntries
        return true
    }

    fun proceedMatchVideoIdEntry(newMatchVideoIdEntry: MatchVideoIdEntry?): Boolean {
        // Uses the entry's equals; setting null clears video, which disables it.
        if (matchVideoIdEntry == newMatchVideoIdEntry) return false

        matchVideoIdEntry = newMatchVideoIdEntry
        return true
    }


    /**
     * A logged-out state always has canWatchVideo false. Example: Logged with canWatchVideo false
     * moving to NotLogged still differs in isLogged, so it returns true.
     */
    fun proceedUserState(userState: UserState): Boolean {
        val newUserBundle = when (userState) {
            is UserState.Logged -> {
                UserBundle(
                    isLogged = true,
                    canWatchVideo = userState.user.canWatchVideo,
                )
            }
            is UserState.NotLogged -> {
                UserBundle(
                    isLogged = false,
                    canWatchVideo = false,
                )
            }
        }

        val changed = newUserBundle != userBundle
        if (changed) {
            userBundle = newUserBundle
            return true
        }
        return false
    }

    /**
     * Reports a change when the match type, match name or non-synthetic base match differs; a null
     * new base match keeps the old one.
     */
    fun proceedMatchTabContent(
        matchTabContent: MatchTabContent,
        matchVideoEntries: Map<String, MatchVideoIdEntry>
    ): Boolean {
        val updatedMatch = matchTabContent.bundle.preferableMatch

        var changed = false

        val newMatchType = matchTabContent.matchType
        if (newMatchType != matchType) {
            matchType = newMatchType
            changed = true
        }

        val newMatchName = updatedMatch.name
        if (newMatchName != matchName) {
            matchName = newMatchName
            changed = true
        }

        val oldNonSyntheticMatch = nonSyntheticBaseMatch
        val newNonSyntheticMatch = matchTabContent.getNonSyntheticBaseMatch()

        // The ids are read before nonSyntheticBaseMatch is replaced at the end, so old and new
        // values can be compared.
        if (newNonSyntheticMatch != null && oldNonSyntheticMatch != newNonSyntheticMatch) {
            val oldBetRadarId = betRadarId
            val oldSportId = sportId

            val newBetRadarId = newNonSyntheticMatch.betRadarId
            val newSportId = newNonSyntheticMatch.sportId

            // Example: a new base match with the same bet radar id and sport id keeps the existing
            // statistics and timeline items.
            if (oldBetRadarId != newBetRadarId || oldSportId != newSportId) {
                statisticsPageItem = HeaderStatisticsPI(betRadarId = newBetRadarId)
                timelinePageItem = HeaderTimelinePI(sportId = newSportId, betRadarId = newBetRadarId)
            }

            // A missing key gives null and clears the video entry; its own return value is
            // ignored, since changed is set to true anyway.
            val key = MatchVideoIdEntry.createKey(newNonSyntheticMatch.id, newNonSyntheticMatch.isLive)
            proceedMatchVideoIdEntry(matchVideoEntries[key])

            nonSyntheticBaseMatch = newNonSyntheticMatch
            changed = true
        }

        return changed
    }

    /**
     * The makeVideoAs methods only set the item shown on video tabs; none of them changes the tab
     * or notifies.
     */
    fun makeVideoAsLoad() {
        currentVideoPageItem = videoLoadPageItem
    }

    /**
     * A new error item is built for each throwable instead of reusing a fixed one.
     */
    fun makeVideoAsError(throwable: Throwable) {
        currentVideoPageItem = HeaderVideoErrorPI(throwable)
    }

    fun makeVideoAsDoesNotExist() {
        currentVideoPageItem = videoDoesNotExistPageItem
    }

    fun makeVideoAsWillBe() {
        currentVideoPageItem = videoWillBePageItem
    }

    fun makeVideoAsCannotWatch() {
        currentVideoPageItem = videoCannotWatchPageItem
    }

    fun makeVideoAsIsNotSupported() {
        currentVideoPageItem = videoIsNotSupportedPageItem
    }

    fun makeVideoAsWeb(url: String, provider: Int) {
        currentVideoPageItem = HeaderVideoWebPI(url, provider)
    }

    /**
     * Takes matchName as it stands now, so a later name update does not reach an item already
     * built.
     */
    fun makeVideoAsNative(url: String, provider: Int) {
        currentVideoPageItem = HeaderVideoNativePI(matchName, url, provider)
    }

    fun getNonSyntheticBaseMatch(): Match? {
        return nonSyntheticBaseMatch
    }

    //PRIVATE

    private val betRadarId: Long
        get() = nonSyntheticBaseMatch?.betRadarId ?: 0L

    /**
     * 0 without a base match, the value the timeline item is built with in that case.
     */
    private val sportId: Int
        get() = nonSyntheticBaseMatch?.sportId ?: 0

    private fun dropVideoItem() {
        currentVideoPageItem = videoLoadPageItem
    }

    /**
     * Notifies even when the tab is unchanged, as toggleVideo does when it moves from INFO to
     * INFO.
     */
    private fun setMatchHeaderTabAndNotify(headerTab: MatchHeaderTab) {
        matchHeaderTab = headerTab
        matchHeaderTabListener.onNewMatchHeaderTab(headerTab)
    }

    /**
     * A data class, so proceedUserState can detect a change with a single equality check on both
     * flags.
     */
    private data class UserBundle(val isLogged: Boolean, val canWatchVideo: Boolean)
}
