/*
 * Shares a text string through a system chooser as a plain-text ACTION_SEND intent. The title is
 * unwrapped from a TextWrapper and serves both as the chooser heading and, when not blank, as
 * EXTRA_TITLE. The result is false only when there is no activity. Once an activity exists, it is
 * true whether or not a target app was found.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.common.util.showNoAppToast
import com.welteza.app.model.textWrapper.TextWrapper

class ShareTextNavCmd(
    private val text: String,
    private val titleTW: TextWrapper,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "With text = \"$text\""
    }

    override val uniqueLabel: String
        get() = "Share text"

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Boolean {
        activity ?: return false

        val title = titleTW.unwrap()
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_TEXT, text)
        // A blank title is kept out of EXTRA_TITLE but is still passed to createChooser below.
        if (!title.isBlank()) {
            i.putExtra(Intent.EXTRA_TITLE, title)
        }
        i.type = "text/plain"

        val shareIntent: Intent = Intent.createChooser(i, title)

        // Если совсем нет шар-активити, то startActivity() выдаст краш.
        if (shareIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(shareIntent)
        } else {
            activity.showNoAppToast()
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null or detached fragment gives a null activity and so false.
        return executeWithActivity(fragment?.activity, args)
    }
}
