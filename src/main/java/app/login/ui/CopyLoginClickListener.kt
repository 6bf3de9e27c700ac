/*
 * When the header is tapped, copies the bound login to the clipboard under the login label and
 * shows a long toast saying whether the copy succeeded.
 */
package app.login.ui

import android.view.View
import android.widget.Toast
import app.common.util.copyToClipboardWithLabelRes
import app.common.util.holderContext
import com.welteza.app.kz.R

class CopyLoginClickListener(
  val holder: LoginItemViewHolder,
) : View.OnClickListener {

  override fun onClick(v: View?) {
    holder.apply {
      // Blank or absent logins are ignored, with no copy and no toast.
      item?.login?.takeIf { !it.isBlank() }?.let {
        val toastMessageRes =
          if (holderContext.copyToClipboardWithLabelRes(R.string.login, it)) {
            R.string.settings_base_header_login_copied_to_clipboard
          } else {
            R.string.err_clipboard_not_allowed
          }

        Toast.makeText(
          holderContext,
          toastMessageRes,
          Toast.LENGTH_LONG
        ).show()
      }
    }
  }
}
