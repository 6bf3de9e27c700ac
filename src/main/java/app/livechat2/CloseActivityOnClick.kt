/*
 * Finishes the live chat fragment's host activity, and does nothing when the fragment has no
 * activity.
 */
package app.livechat2

import android.view.View
import com.welteza.app.ui.livechatFlow.LivechatFragment

class CloseActivityOnClick(
    private val fragment: LivechatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}
