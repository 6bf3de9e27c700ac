/*
 * Opens the comment dialog with the view state's clearComment when it is non-empty, and before
 * that reports MatchCommentsOpenEvent if getCurrentBaseMatch returns a match.
 */
package app.welnorix

import android.view.View
import app.analytics.events.MatchCommentsOpenEvent
import app.drive.isLive
import com.welteza.app.model.navCmd.ShowCommentDialogNavCmd
import com.welteza.app.ui.welnoRix.MatchFragment

class CommentClickHandler(
    private val fragment: MatchFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.run {

            val clearComment = viewStateLiveData.value?.clearComment.orEmpty()
            // A null view state or comment becomes empty through orEmpty, so nothing happens.
            // Navigation does not wait on a base match being found.
            if (clearComment.isNotEmpty()) {
                getCurrentBaseMatch()?.let {
                    val matchType = viewStateLiveData.value?.matchType
                    appReport.onEvent(MatchCommentsOpenEvent(it.sport.id, it.id, it.sport.name, it.name, matchType?.isLive() == true))
                }
                navigate(ShowCommentDialogNavCmd(clearComment))
            }
        }
    }
}
