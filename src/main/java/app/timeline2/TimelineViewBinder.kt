/*
 * Fills timeline row views from a TimelineItem. bindTimelineItem derives icon, alpha, title,
 * player and score visibility from the item's type, and shows the player's name and score only
 * when the type allows. bindSubstitution fills a substitution row with the outgoing and incoming
 * players. Both paint the time cell with the given background and hide its text when the event
 * time is blank.
 */
package app.timeline2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welteza.app.model.getIconResId
import com.welteza.app.model.iconAlpha
import com.welteza.app.model.playerType
import com.welteza.app.model.showScore
import com.welteza.app.model.titleTextResId
import app.drive.Player
import app.drive.TimelineItem
import app.common.util.applyAlpha
import app.common.util.applyVisibility
import com.welteza.app.util.bindText
import app.common.util.setImageRes
import app.common.util.setTextRes
import app.common.util.setVisible

fun bindTimelineItem(
    imageView: AppCompatImageView,
    timeTextView: AppCompatTextView,
    timelineItem: TimelineItem,
    timeBgColor: Int,
    scoreTextView: AppCompatTextView,
    titleTextView: AppCompatTextView,
    descriptionTextView: AppCompatTextView,
) {
    val type = timelineItem.type
    val sportId = timelineItem.sportId

    val iconResId = type.getIconResId(sportId)
    val playerType = type.playerType

    // Only types that define a player type look up a player; otherwise it stays null and the
    // description text is empty.
    val player = playerType?.let { timelineItem.findPlayer(it) }
    val scoreText = timelineItem.score?.display.orEmpty()

    val showScore = type.showScore
    // A missing score becomes an empty string, so the score view is hidden unless the type shows
    // scores and text exists.
    val isScoreVisible = showScore && scoreText.isNotBlank()

    val iconAlpha = type.iconAlpha

    // A visible score alone also shows the description view, even when no player name is
    // available.
    val isDescriptionVisible = player?.name?.isNotBlank() == true || isScoreVisible

    timeTextView.setBackgroundColor(timeBgColor)
    timeTextView.bindText(timelineItem.sportEventTime)

    // INVISIBLE rather than GONE, so a blank time still keeps its space in the layout.
    applyVisibility(if (timelineItem.sportEventTime.isNotBlank()) View.VISIBLE else View.INVISIBLE, timeTextView)

    scoreTextView.bindText(scoreText)
    scoreTextView.setVisible(isScoreVisible)

    titleTextView.setTextRes(type.titleTextResId)
    descriptionTextView.bindText(player?.name.orEmpty())
    descriptionTextView.setVisible(isDescriptionVisible)

    imageView.setImageRes(iconResId)
    imageView.applyAlpha(iconAlpha)
}

fun bindSubstitution(
    timeBgColor: Int,
    timeTextView: AppCompatTextView,
    timelineItem: TimelineItem,
    description1TextView: AppCompatTextView,
    description2TextView: AppCompatTextView,
) {
    // Either lookup may return null when the item has no player in that role.
    val playerOut = timelineItem.findPlayer(Player.Role.SUBSTITUTED_OUT)
    val playerIn = timelineItem.findPlayer(Player.Role.SUBSTITUTED_IN)

    timeTextView.setBackgroundColor(timeBgColor)
    timeTextView.bindText(timelineItem.sportEventTime)

    applyVisibility(if (timelineItem.sportEventTime.isNotBlank()) View.VISIBLE else View.INVISIBLE, timeTextView)

    // Names go in as they are, possibly null, and these two views get no visibility change here.
    description1TextView.bindText(playerOut?.name)
    description2TextView.bindText(playerIn?.name)
}
