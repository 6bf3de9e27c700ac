package com.welteza.app.ui.welnoRix.other

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.model.TimelineItem
import com.welteza.app.model.TimelinePlayer
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindImageResId
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility

/**
 * Fills the views of a timeline row from a TimelineItem, with one method for a general competitor
 * event and one for a substitution. Both hide a blank time with INVISIBLE rather than GONE, so the
 * row keeps the space for the time column.
 */
object TimelineBinder {
    fun bindTimelineCompetitorItem(
        timelineItem: TimelineItem,
        timeTextView: TextView,
        scoreTextView: TextView,
        titleTextView: TextView,
        descriptionTextView: TextView,
        imageView: ImageView,
    ) {
        val iconResId = timelineItem.type.getIconResId(timelineItem.sportId)
        val player = timelineItem.getPlayer(timelineItem.type.playerType)
        // A missing score becomes an empty string, which then counts as blank in the checks below.
        val score = timelineItem.score?.commonScore.orEmpty()

        // The score shows only when the event type allows it and the score text is non-blank.
        val showScore = timelineItem.type.showScore && score.isNotBlank()
        val descriptionText = player?.name.orEmpty()
        // The description stays visible while the score shows, even with no player name. For
        // example, a shown score with a null player leaves an empty but visible description.
        val showDescription = showScore || descriptionText.isNotBlank()

        timeTextView.bindText(timelineItem.sportEventTime)
        timeTextView.bindVisibility(if (timelineItem.sportEventTime.isBlank()) View.INVISIBLE else View.VISIBLE)

        scoreTextView.bindText(score)
        scoreTextView.bindVisibility(showScore)

        titleTextView.bindText(timelineItem.type.titleTextResId)

        descriptionTextView.bindText(descriptionText)
        descriptionTextView.bindVisibility(showDescription)

        imageView.bindImageResId(iconResId)
        // The icon and its alpha both come from the event type, so every item of one type looks
        // the same.
        imageView.bindAlpha(timelineItem.type.iconAlpha)
    }

    fun bindTimelineCompetitorSubstitutionItem(
        timelineItem: TimelineItem,
        timeTextView: TextView,
        description1TextView: TextView,
        description2TextView: TextView,
    ) {
        // The outgoing player feeds the first description view and the incoming player the second.
        // The name is passed as null when that player is absent.
        val player1 = timelineItem.getPlayer(TimelinePlayer.Type.SUBSTITUTED_OUT)
        val player2 = timelineItem.getPlayer(TimelinePlayer.Type.SUBSTITUTED_IN)

        timeTextView.bindText(timelineItem.sportEventTime)
        timeTextView.bindVisibility(if (timelineItem.sportEventTime.isBlank()) View.INVISIBLE else View.VISIBLE)

        description1TextView.bindText(player1?.name)
        description2TextView.bindText(player2?.name)
    }
}
