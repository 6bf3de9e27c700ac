/*
 * On click, marks the repository's current rating with copy(true), stores it back and navigates to
 * the rating screen with that same copy. When there is no rating, nothing happens.
 */
package app.livechat2

import android.view.View
import com.welteza.app.model.navCmd.LivechatRateChatNavCmd
import com.welteza.app.ui.livechatFlow.LivechatFragment

class RateChatOnClick(
    private val fragment: LivechatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.run {

            repository.getRatingLiveData().value?.let {
                val rating = it.copy(true)
                repository.updateRating(rating)
                navigate(LivechatRateChatNavCmd(rating))
            }

        }
    }
}
