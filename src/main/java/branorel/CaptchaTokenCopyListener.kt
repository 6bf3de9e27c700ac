/*
 * On a long press, copies the settings form's footer text to the clipboard under the default label
 * and shows the copied message; the fragment runs the copy command.
 */
package branorel

import android.view.View
import app.binding.SettingsFormBinding
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.branoRelFlow.BranoRelFragment
import app.common.util.DefaultTextHolder

class CaptchaTokenCopyListener(
        val binding: SettingsFormBinding,
        val fragment: BranoRelFragment,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        CopyToClipboardCmd(
                textTW = binding.footerText.text.toString().toTextWrapper(),
                labelTW = DefaultTextHolder.defaultText,
                successMessageTW = R.string.copied.toTextWrapper()
        ).execute(fragment)
        // Returning true marks the long press as consumed, so Android does not go on to perform a
        // click.
        return true
    }
}
