package com.welteza.app.ui.welnoRix

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.welteza.app.kz.R
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.ui.welnoRix.headerTabFragment.HeaderTabInfoFactory
import app.timeline.MatchTabsMapper
import app.timeline2.HeaderTab
import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.config.AppSettings
import app.ui.card.RelativeDateFormatterWithFallback
import com.welteza.app.model.MatchType

class MatchScreenResources (
    val application: Application,
    val matchScreenBundle: MatchScreenBundle,
    val statisticsChecker: BetRadarUrlResolver,
    val matchContentMapper: MatchTabsMapper,
    val remoteSettingsGetter: AppSettings,
    val acCheckParamsProvider: AcCheckParamsProvider,
) {

    val headerTabViewStateFactory = HeaderTabInfoFactory(application)

    /**
     * The drawable is loaded once, on first read, and reused after that. It is null if it can't be
     * loaded. The tint goes through DrawableCompat so it also takes effect on older API levels.
     */
    val filledStarIcon by lazy {
        val color = ContextCompat.getColor(application, R.color.baseYellow)
        ContextCompat.getDrawable(application, R.drawable.ic_star_filled)?.let {
            DrawableCompat.wrap(it).also { wrapped ->
                DrawableCompat.setTint(wrapped, color)
            }
        }
    }

    /**
     * This works like filledStarIcon but uses the outline star tinted with baseWhite.
     */
    val starIcon by lazy {
        val color = ContextCompat.getColor(application, R.color.baseWhite)
        ContextCompat.getDrawable(application, R.drawable.ic_star)?.let {
            DrawableCompat.wrap(it).also { wrapped ->
                DrawableCompat.setTint(wrapped, color)
            }
        }
    }

    /**
     * These bell icons are loaded lazily and left untinted. Each is null if its resource can't be
     * loaded.
     */
    val bellAddedIcon by lazy {
        ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_added)
    }

    val bellAddedAltIcon by lazy {
        ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_added_2)
    }

    val bellNotAddedIcon by lazy {
        ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_not_added)
    }

    data class SequenceEntry(
        val matchId: Long,
        val timestamp: Long,
        val matchType: MatchType,
    )

    val sequenceEntries = ArrayList<SequenceEntry>()

    /**
     * The fallbacks have no icon, nothing selected, no content item and the INFO tab.
     */
    val defaultFavourite = MatchScreenState.Favourite(icon = null, isSelected = false)
    val defaultBaseContent = MatchScreenState.BaseContent(contentItem = null, headerTab = HeaderTab.INFO)

    val matchScreenHelper = RelativeDateFormatterWithFallback(application)
}
