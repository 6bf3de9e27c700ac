/*
 * Base for the match screen toolbars, always inflated from R.layout.toolbar_match and built on
 * BaseToolbar, so unlike the live toolbars it has no search hooks. It finds the title, favourite
 * icon and live timeline views once and exposes them publicly for callers to fill; the subclasses
 * shown add at most menu wiring.
 */
package com.welteza.app.ui.common.toolbars.forMatch

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.uiCore.widget.MatchTitleView

abstract class AbstractToolbarMatch(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
) : BaseToolbar(
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_match,
) {

    val matchTitleView: MatchTitleView = toolbarContainer.findViewById(R.id.match_title)
    val favouriteImageView: ImageView = toolbarContainer.findViewById(R.id.favourite_image_view)

    /**
     * The five live timeline views are separate fields, so updating the score, the teams or the
     * live marker means setting each view directly.
     */
    val liveTimelineTextView: TextView = toolbarContainer.findViewById(R.id.match_live_timeline_text_view)
    val liveTimelineLiveIconView: View = toolbarContainer.findViewById(R.id.match_live_timeline_live_icon_view)
    val liveTimelineScoreTextView: TextView = toolbarContainer.findViewById(R.id.match_live_timeline_score_text_view)
    val liveTimelineTeam1TextView: TextView = toolbarContainer.findViewById(R.id.match_live_timeline_team_1_text_view)
    val liveTimelineTeam2TextView: TextView = toolbarContainer.findViewById(R.id.match_live_timeline_team_2_text_view)

}
