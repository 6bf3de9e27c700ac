/*
 * Sends each finished edit of a watched text field to the player activity's log under a "debug:"
 * header line. The other two callbacks do nothing.
 */
package app.mellavex

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.ui.mellaVexFlow.PlayerActivity

class DebugTextWatcher(private val activity: PlayerActivity) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // The string is built before the null check, but a null editable logs nothing.
        val text = "debug:\n$editable"
        editable?.let { activity.log(text) }
    }
}
