/*
 * Opens a system chooser for picking any openable file of any MIME type and starts it through the
 * fragment's activityLauncher. When the fragment has no activity nothing happens, and when no app
 * can handle the request a toast is shown instead.
 */
package app.livechat2

import android.content.Intent
import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.ui.livechatFlow.LivechatFragment
import app.common.util.showNoAppToast

class AttachFileOnClick(
    private val fragment: LivechatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.let {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                val intent = Intent.createChooser(this, fragment.getLocalizedString(R.string.choose_app))
                if (intent.resolveActivity(it.packageManager) != null) {
                    fragment.activityLauncher.launch(intent)
                } else {
                    it.showNoAppToast()
                }
            }

        }
    }
}
