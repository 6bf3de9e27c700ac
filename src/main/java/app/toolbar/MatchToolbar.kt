/*
 * Builds the match toolbar from R.layout.toolbar_match and holds team names, scores, sport name,
 * balance, share and secret buttons for callers to fill, plus expanded and favourite flags that
 * start false. Init applies the bundle's toolbar config, and the companion check tells whether
 * both strings of a pair are set.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.card.SpaceSizes
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.uiCore.widget.ToolbarBalanceButton
import kotlin.Pair

class MatchToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_match,
    activity,
    toolbarContainer,
    mainNavCmdBundle
) {

    var isExpanded: Boolean = false
    var isFavourite: Boolean = false


    val secretButton: View = toolbarContainer.findViewById(R.id.secret_button)
    val shareButton: View = toolbarContainer.findViewById(R.id.share_button)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)
    val sportNameTextView: TextView = toolbarContainer.findViewById(R.id.sport_name_text_view)
    /**
     * Only this view is nullable, so a layout without menu_button still builds, and
     * applyToolbarConfig receives null.
     */
    val menuButton: View? = toolbarContainer.findViewById(R.id.menu_button)

    val namesAndScoresContainer: View = toolbarContainer.findViewById(R.id.names_and_scores_container)
    val team1NameTextView: TextView = toolbarContainer.findViewById(R.id.team_1_name_text_view)
    val team2NameTextView: TextView = toolbarContainer.findViewById(R.id.team_2_name_text_view)
    val score1TextView: TextView = toolbarContainer.findViewById(R.id.score_1_text_view)
    val score2TextView: TextView = toolbarContainer.findViewById(R.id.score_2_text_view)


    /**
     * Mutable copy of the bundle. Init applies the constructor argument, so assigning this later
     * does not reapply the config.
     */
    var navCmdBundle: MainNavCmdBundle = mainNavCmdBundle

    /**
     * Both dimensions are read once, in whole pixels, at construction.
     */
    val scoreMinWidth = activity.resources.getDimensionPixelSize(R.dimen.match_toolbar_score_min_width)
    val scoreHorizontalPadding = activity.resources.getDimensionPixelSize(R.dimen.match_toolbar_score_horizontal_padding)

    val scoreBoardView = SpaceSizes(activity)

    init {
        ToolbarUtils.applyToolbarConfig(
            skipPost = false,
            activity = activity,
            menuButton = menuButton,
            mainNavCmdBundle = mainNavCmdBundle,
        )
    }

    companion object {
        /**
         * Both strings must be non-blank. null gives false, ("1", " ") gives false, and ("2", "0")
         * gives true.
         */
        fun isPairFilled(pair: Pair<String, String>?): Boolean {
            if (pair == null) return false
            return !pair.first.isBlank() && !pair.second.isBlank()
        }
    }

}
