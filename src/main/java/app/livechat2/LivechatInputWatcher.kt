/*
 * Forwards the chat input text to the repository after every edit; the two earlier callbacks are
 * left empty, and a null Editable is sent as an empty string.
 */
package app.livechat2

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.ui.livechatFlow.LivechatFragment

class LivechatInputWatcher(
    private val fragment: LivechatFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val value = s?.toString() ?: ""
        fragment.viewModel.repository.newChatTypedMessage(value)
    }
}
