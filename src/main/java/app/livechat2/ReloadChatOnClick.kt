package app.livechat2

import android.view.View
import com.welteza.app.ui.livechatFlow.LivechatFragment

class ReloadChatOnClick(
    private val fragment: LivechatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.run {
            // Sends the typed text; this handler posts no view state itself.
            repository.sendMessage()
        }
    }
}
