/*
 * On a long press, copies the form's title text to the clipboard under the label "Captcha token"
 * and shows the copied message through the fragment.
 */
package branorel

import android.view.View
import app.binding.SettingsFormBinding
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class CaptchaTokenLongClickListener(
        val binding: SettingsFormBinding,
        val fragment: BranoRelFragment,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        CopyToClipboardCmd(
                textTW = binding.titleText.text.toString().toTextWrapper(),
                labelTW = "Captcha token".toTextWrapper(),
                successMessageTW = R.string.copied.toTextWrapper()
        ).execute(fragment)
        // Returning true consumes the long press.
        return true
    }
}
