/*
 * A FrameLayout that inflates view_header_tab_info into itself and offers helpers for showing two
 * teams' logos and names. applyTeamLogos sets the visibility of both logo views and containers,
 * then either loads each requested team through loadTeamLogo or resets both sides to the default
 * logo. Logo previews are kept as drawables in the shared BitmapCache, keyed by the preview hash,
 * and Glide shows them as placeholder and error image while the URL loads. fitTextToWidth pads a
 * string with U+2800 characters on one side until its measured width is nearest a limit, and
 * applyNameTexts routes names to either the one-line or the two-line pair of text views.
 */
package com.welteza.app.ui.welnoRix.headerTabFragment

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ContentFrameBinding
import app.impl.BitmapCache
import com.bumptech.glide.Glide
import com.welteza.app.kz.R
import com.welteza.app.model.TeamsLogoUI
import app.common.util.isShownAs
import app.common.util.setImageRes
import app.common.util.setText
import app.common.util.setVisible
import kotlin.math.abs

class HeaderTabInfoView : FrameLayout {

    /**
     * With no one-argument constructor, the view can be built only with an AttributeSet; this one
     * passes defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    val maxScoreWidth =
        resources.getDimensionPixelSize(R.dimen.match_toolbar_score_max_width)

    /**
     * View.inflate with this as root attaches the layout and returns this frame, so the binding is
     * bound to the frame itself.
     */
    val binding: ContentFrameBinding =
        ContentFrameBinding.bind(View.inflate(context, R.layout.view_header_tab_info, this))

    var isPendingTeam1 = false
    var pendingTeam1: TeamsLogoUI.Team? = null
    var isPendingTeam2 = false
    var pendingTeam2: TeamsLogoUI.Team? = null
    var isPendingTeam3 = false
    var pendingTeam3: TeamsLogoUI.Team? = null
    var isPendingTeam4 = false
    var pendingTeam4: TeamsLogoUI.Team? = null

    fun loadTeamLogo(team: TeamsLogoUI.Team?, imageView: AppCompatImageView, container: FrameLayout) {
        // A missing team shows the default logo and hides its container.
        if (team == null) {
            imageView.setImageRes(R.drawable.icc_default_team_logo)
            setVisible(container, false)
        } else {
            // Teams whose previews share a hash share one drawable, and the first one stored is
            // kept.
            val key = team.previewHashCode.toString()
            val preview = team.preview
            // Preview drawables are shared between views through the cache
            val drawable = BitmapCache.bitmaps.getOrPut(key) {
                BitmapDrawable(resources, preview)
            }
            // Glide ties the request to the image view, so a later load into the same view
            // replaces this one.
            Glide.with(imageView)
                .load(team.url)
                .placeholder(drawable)
                .error(drawable)
                .into(imageView)
            setVisible(container, true)
        }
    }

    fun applyTeamLogos(
        uiModel: TeamsLogoUI,
        loadTeam1: Boolean,
        loadTeam2: Boolean,
        showLogos: Boolean,
        team1LogoContainer: FrameLayout,
        team2LogoContainer: FrameLayout,
        team1LogoImageView: AppCompatImageView,
        team2LogoImageView: AppCompatImageView
    ): Int {
        // Counts the isShownAs calls that return true, for all four views.
        var changes = 0
        if (isShownAs(team1LogoImageView, showLogos)) changes++
        if (isShownAs(team1LogoContainer, showLogos)) changes++
        if (isShownAs(team2LogoImageView, showLogos)) changes++
        if (isShownAs(team2LogoContainer, showLogos)) changes++
        if (showLogos) {
            // When a load flag is false, that side keeps whatever image it already had.
            if (loadTeam1) {
                loadTeamLogo(uiModel.team1, team1LogoImageView, team1LogoContainer)
            }
            if (loadTeam2) {
                loadTeamLogo(uiModel.team2, team2LogoImageView, team2LogoContainer)
            }
        } else {
            // Hiding resets both sides whatever the load flags say.
            team1LogoImageView.setImageRes(R.drawable.icc_default_team_logo)
            setVisible(team1LogoContainer, false)
            team2LogoImageView.setImageRes(R.drawable.icc_default_team_logo)
            setVisible(team2LogoContainer, false)
        }
        return changes
    }

    companion object {

        // Pads the text with blank characters until it is as close as possible to the given width
        fun fitTextToWidth(
            source: String,
            maxTextWidth: Float,
            textView: AppCompatTextView,
            insertDirection: Boolean
        ): String {
            val paint = textView.paint
            var iterateString = source
            var previousString = source
            var distance = 0f
            // distance holds the width of the previous string, starting at 0. Once the width
            // passes the limit, the nearer of the last two strings wins, and ties go to the wider
            // one. With a limit of 100, widths 97 then 105 give 5 against 3, so the 97 string is
            // returned; 96 then 104 tie and return the 104 string. If the source is already too
            // wide, it is returned unchanged.
            while (true) {
                val currentWidth = paint.measureText(iterateString)
                if (currentWidth > maxTextWidth) {
                    return if (abs(maxTextWidth - currentWidth) > abs(maxTextWidth - distance)) {
                        previousString
                    } else {
                        iterateString
                    }
                }
                // A true direction pads on the left, and false pads on the right.
                val nextString = if (insertDirection) {
                    "\u2800$iterateString"
                } else {
                    "$iterateString\u2800"
                }
                distance = currentWidth
                previousString = iterateString
                iterateString = nextString
            }
        }

        fun applyNameTexts(
            team1Text: String?,
            team2Text: String?,
            oneLineTeam1TextView: AppCompatTextView,
            oneLineTeam2TextView: AppCompatTextView,
            twoLinesTeam1TextView: AppCompatTextView,
            twoLinesTeam2TextView: AppCompatTextView,
            isOneLine: Boolean
        ): Int {
            var hides = 0
            // The pair that isShownAs is given true for is the pair that receives the names below;
            // the other pair is cleared to null.
            if (isShownAs(oneLineTeam1TextView, !isOneLine)) hides++
            if (isShownAs(oneLineTeam2TextView, !isOneLine)) hides++
            if (isShownAs(twoLinesTeam1TextView, isOneLine)) hides++
            if (isShownAs(twoLinesTeam2TextView, isOneLine)) hides++
            if (isOneLine) {
                setText(oneLineTeam1TextView, null)
                setText(oneLineTeam2TextView, null)
                setText(twoLinesTeam1TextView, team1Text)
                setText(twoLinesTeam2TextView, team2Text)
            } else {
                setText(oneLineTeam1TextView, team1Text)
                setText(oneLineTeam2TextView, team2Text)
                setText(twoLinesTeam1TextView, null)
                setText(twoLinesTeam2TextView, null)
            }
            return hides
        }

        /**
         * Null, empty and whitespace-only strings give false.
         */
        fun isNotBlankText(it: String?) = it.isNullOrBlank().not()
    }
}
