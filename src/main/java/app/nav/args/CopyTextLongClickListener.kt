/*
 * Copies the bound frame's subtitle text to the clipboard on a long click. It runs
 * CopyToClipboardCmd against the fragment, with the copied string as the success message.
 */
package app.nav.args

import android.view.View
import app.binding.FrameTextBinding
import app.common.util.DefaultTextHolder
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.notificationReadFlow.NotificationReadFragment

class CopyTextLongClickListener(
    val binding: FrameTextBinding,
    val fragment: NotificationReadFragment,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        CopyToClipboardCmd(
            textTW = binding.subtitleText.text.toString().toTextWrapper(),
            labelTW = DefaultTextHolder.defaultText,
            successMessageTW = R.string.copied.toTextWrapper()
        ).execute(fragment)
        // Returning true consumes the long click.
        return true
    }
}
