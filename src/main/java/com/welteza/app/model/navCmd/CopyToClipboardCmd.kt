/*
 * Copies text to the clipboard from a fragment or an activity and shows a short toast saying
 * whether it worked. The three TextWrapper fields hold the text, the clip label and the success
 * message.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable
import app.common.util.copyToClipboardWrapped
import app.common.util.getStringOrEmpty

data class CopyToClipboardCmd(
    val textTW: TextWrapper,
    val labelTW: TextWrapper,
    val successMessageTW: TextWrapper,
) : NavCmd, Serializable {
    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Copy text to clipboard"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The args map is not forwarded, and a null fragment becomes a null activity on the shared
        // path.
        return executeWithActivity(fragment?.activity)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val message = when {
            // A true result selects the unwrapped success message, and false selects the
            // clipboard-not-allowed string resource.
            copyToClipboardWrapped(activity, textTW, labelTW) -> {
                successMessageTW.unwrap()
            }
            else -> {
                activity.getStringOrEmpty(R.string.err_clipboard_not_allowed)
            }
        }
        // A blank message, such as an empty success text, shows no toast.
        if (message.isBlank().not()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
        // Returns true whether or not the copy succeeded.
        return true
    }
}
