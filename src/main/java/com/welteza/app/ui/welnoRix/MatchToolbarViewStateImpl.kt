/*
 * Builds the match toolbar's title, subtitle, colours, live timeline strip and favourite icon from
 * the match content, favourite data, login state, selected header tab and bet radar id map. Each
 * proceed method stores its input and returns true only when a value the view reads has changed,
 * so a false result means nothing needs redrawing. proceedMatchTabContentAndFavouriteMatches sends
 * outright, live and prematch matches to separate text builders, and all of them end in newData.
 * In newData, isScoreInToolbar decides which fields count as changes. The favourite getters are
 * recomputed on every read from the stored state.
 */
package com.welteza.app.ui.welnoRix

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welteza.app.R
import com.welteza.app.model.BallOwner
import com.welteza.app.model.BetRadarIdEntry
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.isOutright
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.MatchHeaderTab
import com.welteza.app.model.MatchHeaderToolbar
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Status
import com.welteza.app.model.UserState
import com.welteza.app.model.canSubscribeLiteOrFull
import com.welteza.app.model.fullDataExcludeScore
import com.welteza.app.model.getDescription
import com.welteza.app.model.getScoreAsString
import com.welteza.app.model.uiScoreOrDashes
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.welnoRix.MatchToolbarViewState.FavouriteDrawable
import com.welteza.app.ui.welnoRix.MatchToolbarViewState.LiveTimeline
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.getStringSafety

class MatchToolbarViewStateImpl(
    private val context: Context,
    matchTabContent: MatchTabContent?,
    olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    private var betRadarIdEntries: Map<Long, BetRadarIdEntry>,
) : MatchToolbarViewState {
    /**
     * One shared hidden instance is returned whenever the timeline is off, so reads while it is
     * hidden create no new objects.
     */
    private val notVisibleLiveTimeline = LiveTimeline(false, "", "", "", "")
    /**
     * Formats the prematch date that is shown as the subtitle.
     */
    private val sdf = createFullDateTimeFormatter()
    /**
     * The four icons are resolved once at construction. The bell variants are shown when the match
     * can be subscribed lite or full, or when the favourite type is LITE or FULL.
     */
    private val favouriteAddedDrawable: Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.ic_favourite_added
    )
    private val favouriteNotAddedDrawable: Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.ic_favourite_not_added
    )
    private val favouriteBellAddedDrawable: Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.ic_favourite_bell_added
    )
    private val favouriteBellNotAddedDrawable: Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.ic_favourite_bell_not_added
    )
    /**
     * Read once here, so a later change to the remote setting does not affect this instance.
     */
    private val isAvailableFavouritesFunctionality: Boolean =
        remoteSettingsGetter.APISettings.isAvailableFavouritesFunctionality

    private var matchTabContent: MatchTabContent? = null

    /**
     * True for every header tab except INFO. newData uses it to choose which group of fields is
     * reported as changed.
     */
    private var isScoreInToolbar: Boolean = false

    /**
     * Set only through newData. Only the live, non-outright branch passes true.
     */
    private var liveTimelineEnabled: Boolean = false

    /**
     * Uses the same four gates as favouriteDrawable: remote setting, SUCCESS status, authorization
     * and the content's own permission flag. A null content gives false.
     */
    override val isVisibleFavourite: Boolean
        get() {
            if (isAvailableFavouritesFunctionality && favouriteMatchStatus == Status.SUCCESS && isAuthorized) {
                val innerMatchTabContent = matchTabContent
                if (innerMatchTabContent != null) {
                    return innerMatchTabContent.isFavouritesFunctionalityAllowed
                }
            }
            return false
        }


    override val stakesHeaderToolbar: MatchHeaderToolbar
        get() = _stakesHeaderToolbar

    /**
     * Changed only by newStakesHeaderToolbar, and nothing in this class reads it besides the
     * getter.
     */
    private var _stakesHeaderToolbar: MatchHeaderToolbar = MatchHeaderToolbar.ONLY_SUBTITLE

    private var favouriteMatch: FavouriteMatch? = null

    /**
     * Starts null, because the init block passes null. Any value other than SUCCESS hides the
     * favourite icon.
     */
    private var favouriteMatchStatus: Status? = null

    /**
     * Starts from the environment and is afterwards changed only by proceedUserState.
     */
    private var isAuthorized: Boolean = olimpAppEnvironment.isAuthorized()

    private var _onlySubtitle: String = ""
    override val onlySubtitle: String
        get() = _onlySubtitle

    private var _title: String = ""
    override val title: String
        get() = _title

    private var _titleColor: Int = Color.WHITE
    override val titleColor: Int
        get() = _titleColor

    private var _subtitle: String = ""
    override val subtitle: String
        get() = _subtitle

    /**
     * The lt fields keep their last values even while the timeline is hidden, so it shows current
     * text as soon as it becomes visible.
     */
    private var ltText: String = ""

    private var ltTeam1: String = ""

    private var ltTeam2: String = ""

    private var ltScore: String = ""

    /**
     * Visible only when a non-INFO tab is selected and the current match is live. A fresh object
     * is built on each visible read.
     */
    override val liveTimeline: LiveTimeline
        get() {
            return if (isScoreInToolbar && liveTimelineEnabled) {
                LiveTimeline(true, ltText, ltTeam1, ltTeam2, ltScore)
            } else {
                notVisibleLiveTimeline
            }
        }

    override val favouriteDrawable: FavouriteDrawable
        get() {
            if (!isAvailableFavouritesFunctionality) return FavouriteDrawable.empty
            if (favouriteMatchStatus != Status.SUCCESS) return FavouriteDrawable.empty
            if (!isAuthorized) return FavouriteDrawable.empty
            val innerMatchTabContent = matchTabContent
            if (innerMatchTabContent != null) {
                if (!innerMatchTabContent.isFavouritesFunctionalityAllowed) return FavouriteDrawable.empty
                // True when the preferable match can subscribe lite or full using the current
                // radar entries. This chooses the bell icons.
                val isLite =
                    innerMatchTabContent.bundle.preferableMatch.canSubscribeLiteOrFull(betRadarIdEntries)
                val innerFavouriteMatch = favouriteMatch
                return if (innerFavouriteMatch != null) {
                    // FAVOURITE uses the bell icon only when isLite is true, while LITE and FULL
                    // always use it. Every added state is tinted yellow.
                    when (innerFavouriteMatch.type) {
                        FavouriteMatchType.FAVOURITE -> {
                            if (isLite) {
                                FavouriteDrawable(favouriteBellAddedDrawable, getYellowColor())
                            } else {
                                FavouriteDrawable(favouriteAddedDrawable, getYellowColor())
                            }
                        }
                        FavouriteMatchType.LITE -> {
                            FavouriteDrawable(favouriteBellAddedDrawable, getYellowColor())
                        }
                        FavouriteMatchType.FULL -> {
                            FavouriteDrawable(favouriteBellAddedDrawable, getYellowColor())
                        }
                    }
                } else {
                    // A match that is not a favourite gets a white tint, with the bell chosen the
                    // same way by isLite.
                    if (isLite) {
                        FavouriteDrawable(favouriteBellNotAddedDrawable, Color.WHITE)
                    } else {
                        FavouriteDrawable(favouriteNotAddedDrawable, Color.WHITE)
                    }
                }
            } else {
                return FavouriteDrawable.empty
            }
        }

    fun getMatchTabContent(): MatchTabContent? {
        return matchTabContent
    }

    fun getFavouriteMatch(): FavouriteMatch? {
        return favouriteMatch
    }

    /**
     * Runs after the fields declared above it, with no favourite data. The texts are therefore
     * computed against isScoreInToolbar = false, and the favourite state stays null.
     */
    init {
        proceedMatchTabContentAndFavouriteMatches(matchTabContent, null, null)
    }

    /**
     * Returns true only when the login state flips. No text is rebuilt, because login affects only
     * the favourite getters.
     */
    fun proceedUserState(userState: UserState): Boolean {
        val oldIsAuthorized = isAuthorized

        val newIsAuthorized = when (userState) {
            is UserState.Logged -> true
            is UserState.NotLogged -> false
        }

        return if (oldIsAuthorized != newIsAuthorized) {
            isAuthorized = newIsAuthorized
            true
        } else {
            false
        }
    }

    /**
     * Compares the maps with equals, entry by entry. A new map changes the lite check the next
     * time favouriteDrawable or hasChangesInFavouriteAccess runs.
     */
    fun proceedBetRadarIdEntries(newBetRadarIdEntries: Map<Long, BetRadarIdEntry>): Boolean {
        val betRadarIdEntriesAreTheSame = betRadarIdEntries == newBetRadarIdEntries
        if (!betRadarIdEntriesAreTheSame) {
            betRadarIdEntries = newBetRadarIdEntries
            return true
        }
        return false
    }

    fun proceedMatchHeaderTab(matchHeaderTab: MatchHeaderTab): Boolean {
        // Only flips the flag and reports the flip. Stored texts are not rebuilt here, so the
        // change groups in newData shift only on the next content update.
        val newIsScoreInToolbar = matchHeaderTab != MatchHeaderTab.INFO
        val oldIsScoreInToolbar = isScoreInToolbar
        return if (oldIsScoreInToolbar != newIsScoreInToolbar) {
            isScoreInToolbar = newIsScoreInToolbar
            true
        } else {
            false
        }
    }

    /**
     * Each value is compared with equals and replaced on its own. The result is true if either one
     * changed.
     */
    fun proceedFavouriteMatches(
        favouriteMatch: FavouriteMatch?,
        favouriteMatchStatus: Status?
    ): Boolean {
        val oldFavouriteMatch = this.favouriteMatch
        val oldFavouriteMatchStatus = this.favouriteMatchStatus

        var hasChanges = false

        // favouriteMatch
        if (oldFavouriteMatch != favouriteMatch) {
            this.favouriteMatch = favouriteMatch
            hasChanges = true
        }

        // favouriteMatchStatus
        if (oldFavouriteMatchStatus != favouriteMatchStatus) {
            this.favouriteMatchStatus = favouriteMatchStatus
            hasChanges = true
        }

        return hasChanges
    }

    fun proceedMatchTabContentAndFavouriteMatches(
        matchTabContent: MatchTabContent?,
        favouriteMatch: FavouriteMatch?,
        favouriteMatchStatus: Status?
    ): Boolean {
        val oldMatchTabContent = this.matchTabContent
        this.matchTabContent = matchTabContent
        val favouriteMatchesHasData =
            proceedFavouriteMatches(favouriteMatch, favouriteMatchStatus)

        // Catches a change in favourite permission or lite status even when the favourite data is
        // identical.
        val hasChangesInFavouriteAccess =
            hasChangesInFavouriteAccess(oldMatchTabContent, matchTabContent)

        // Later steps write newData(...) || hasChanges in that order so that newData always runs
        // and stores its values. Putting hasChanges first would short-circuit and skip the store.
        var hasChanges = favouriteMatchesHasData || hasChangesInFavouriteAccess
        if (matchTabContent == null) {
            // A null content blanks every text, makes the title white and disables the timeline.
            return newData("", "", Color.WHITE, "") || hasChanges
        }

        val bundle = matchTabContent.bundle
        val baseMatch = bundle.baseMatch

        val preferableMatch = bundle.preferableMatch
        val linkedMatchTab = bundle.linkedMatchTab

        // Outright: the title is the preferable match name and the subtitle is its info without
        // the score. Each falls back to the base match when blank.
        if (baseMatch.isOutright) {
            val title = preferableMatch.name.run { ifBlank { baseMatch.name } }

            val subtitle =
                preferableMatch.matchInfo.fullDataExcludeScore(context, preferableMatch).run {
                    ifBlank {
                        baseMatch.matchInfo.fullDataExcludeScore(
                            context,
                            baseMatch
                        )
                    }
                }

            hasChanges = newData(baseMatch.champName, title, Color.WHITE, subtitle) || hasChanges
        } else {
            // Live without a linked tab: the title is the score, falling back to the base score,
            // in white. With a linked tab, description D and score S give "D S" in yellow. A blank
            // D gives S alone, with no fallback to the base score.
            if (baseMatch.isLive) {
                val title: String
                val titleColor: Int

                if (linkedMatchTab == null) {
                    title = preferableMatch.matchInfo.getScoreAsString().ifBlank {
                        baseMatch.matchInfo.getScoreAsString()
                    }
                    titleColor = Color.WHITE
                } else {
                    val description = linkedMatchTab.getDescription(context)
                    title = if (description.isBlank()) {
                        preferableMatch.matchInfo.getScoreAsString()
                    } else {
                        "$description ${preferableMatch.matchInfo.getScoreAsString()}"
                    }

                    titleColor = getYellowColor()
                }

                val fullData =
                    preferableMatch.matchInfo.fullDataExcludeScore(context, preferableMatch)
                        .run {
                            ifBlank {
                                baseMatch.matchInfo.fullDataExcludeScore(
                                    context,
                                    baseMatch
                                )
                            }
                        }

                // the team holding the ball is marked at the end of the subtitle
                val subtitle = when (preferableMatch.matchInfo.ballOwner) {
                    BallOwner.UNKNOWN -> fullData
                    BallOwner.TEAM1 -> "$fullData #1"
                    BallOwner.TEAM2 -> "$fullData #2"
                }

                // The timeline text is the base match time, or the live string when the time is
                // blank.
                val ltText = baseMatch.matchInfo.time.ifBlank {
                    context.getStringSafety(R.string.live)
                }

                // This is the only call that passes liveTimelineEnabled = true, so only live,
                // non-outright matches can show the timeline.
                hasChanges = newData(
                    onlySubtitle = baseMatch.champName,
                    title = title,
                    titleColor = titleColor,
                    subtitle = subtitle,
                    ltText = ltText,
                    ltTeam1 = preferableMatch.team1Name,
                    ltTeam2 = preferableMatch.team2Name,
                    ltScore = preferableMatch.uiScoreOrDashes,
                    liveTimelineEnabled = true,
                ) || hasChanges
            } else {
                val subtitle: String
                val titleColor: Int
                val title: String

                // Prematch without a linked tab, or with a blank description: the match name as
                // title and the formatted date as subtitle, both white and falling back to the
                // base match. A non-blank description becomes the yellow title, with the base
                // match name as subtitle.
                if (linkedMatchTab == null) {
                    subtitle = formatDate(preferableMatch.date, sdf).ifBlank {
                        formatDate(baseMatch.date, sdf)
                    }
                    titleColor = Color.WHITE
                    title = preferableMatch.name.run { ifBlank { baseMatch.name } }
                } else {
                    val description = linkedMatchTab.getDescription(context)
                    if (description.isBlank()) {
                        title = preferableMatch.name.run { ifBlank { baseMatch.name } }
                        subtitle = formatDate(preferableMatch.date, sdf).ifBlank {
                            formatDate(baseMatch.date, sdf)
                        }
                        titleColor = Color.WHITE
                    } else {
                        title = description
                        titleColor = getYellowColor()
                        subtitle = baseMatch.name
                    }
                }

                hasChanges = newData(baseMatch.champName, title, titleColor, subtitle) || hasChanges
            }
        }

        return hasChanges
    }

    /**
     * Returns true when the permission flag or the lite flag differs between old and new content.
     * Null against non-null counts as different. Both lite checks use the current
     * betRadarIdEntries.
     */
    private fun hasChangesInFavouriteAccess(
        oldMatchTabContent: MatchTabContent?,
        newMatchTabContent: MatchTabContent?
    ): Boolean {
        // Two null contents never count as a change.
        if (oldMatchTabContent == null && newMatchTabContent == null) return false

        val oldHasAccess = oldMatchTabContent?.run { isFavouritesFunctionalityAllowed }
        val newHasAccess = newMatchTabContent?.run { isFavouritesFunctionalityAllowed }
        if (oldHasAccess != newHasAccess) return true

        val oldIsLite =
            oldMatchTabContent?.bundle?.preferableMatch?.canSubscribeLiteOrFull(betRadarIdEntries)
        val newIsLite =
            newMatchTabContent?.bundle?.preferableMatch?.canSubscribeLiteOrFull(betRadarIdEntries)
        if (oldIsLite != newIsLite) return true

        return false
    }

    /**
     * Every value is stored, but only some count as changes. With the score in the toolbar, the
     * four toolbar texts are overwritten silently and only the lt fields count. Otherwise the lt
     * fields are overwritten silently and only the toolbar texts count. For example, on a non-INFO
     * tab a new subtitle alone is stored but the method returns false.
     */
    private fun newData(
        onlySubtitle: String,
        title: String,
        titleColor: Int,
        subtitle: String,
        ltText: String = "",
        ltTeam1: String = "",
        ltTeam2: String = "",
        ltScore: String = "",
        liveTimelineEnabled: Boolean = false,
    ): Boolean {
        var hasChanges = false

        // The enabled flag counts as a change in both tab modes.
        if (this.liveTimelineEnabled != liveTimelineEnabled) {
            this.liveTimelineEnabled = liveTimelineEnabled
            hasChanges = true
        }

        if (isScoreInToolbar) {
            this._onlySubtitle = onlySubtitle
            this._title = title
            this._titleColor = titleColor
            this._subtitle = subtitle

            if (this.ltText != ltText) {
                this.ltText = ltText
                hasChanges = true
            }

            if (this.ltTeam1 != ltTeam1) {
                this.ltTeam1 = ltTeam1
                hasChanges = true
            }

            if (this.ltTeam2 != ltTeam2) {
                this.ltTeam2 = ltTeam2
                hasChanges = true
            }

            if (this.ltScore != ltScore) {
                this.ltScore = ltScore
                hasChanges = true
            }
        } else {
            this.ltText = ltText
            this.ltTeam1 = ltTeam1
            this.ltTeam2 = ltTeam2
            this.ltScore = ltScore

            if (this._onlySubtitle != onlySubtitle) {
                this._onlySubtitle = onlySubtitle
                hasChanges = true
            }

            if (this._title != title) {
                this._title = title
                hasChanges = true
            }

            if (this._titleColor != titleColor) {
                this._titleColor = titleColor
                hasChanges = true
            }

            if (this._subtitle != subtitle) {
                this._subtitle = subtitle
                hasChanges = true
            }
        }

        return hasChanges
    }

    /**
     * Stores the value without reporting a change, and no proceed method uses it.
     */
    fun newStakesHeaderToolbar(matchHeaderToolbar: MatchHeaderToolbar) {
        _stakesHeaderToolbar = matchHeaderToolbar
    }

    /**
     * Declared after the init block, so this null initializer runs after init. Any colour cached
     * during construction is dropped and resolved again on its next use.
     */
    private var yellowColor: Int? = null

    /**
     * Resolves the colour resource on first use and returns the cached value afterwards.
     */
    private fun getYellowColor(): Int {
        val innerYellowColor = yellowColor
        return if (innerYellowColor == null) {
            val newYellowColor = ContextCompat.getColor(context, R.color.yellow)
            yellowColor = newYellowColor
            newYellowColor
        } else {
            innerYellowColor
        }
    }
}
