/*
 * Shows a popup from the additional-protection layout, offset by the current toolbar height and
 * dismissed on tap. Its positive button starts PIN-code creation and then closes it, and its
 * negative button just closes it. The popup is stored as the activity's loadingDialogHolder, which
 * is cleared before showing and again on dismiss.
 */
package com.welteza.app.model.navCmd

import android.view.LayoutInflater
import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.uiCore.BaseActivity
import app.ui.player.AnchoredPopup
import app.common.util.setOnClickAction

object AdditionalSecurityPopupNavCmd : PopupWindowNavCmd() {

    override val uniqueLabel = "Additional security popup message"

    override fun execute(args: Map<String, Any?>, baseActivity: BaseActivity) {
        // Cleared first so the popup assigned at the end takes the holder's place.
        baseActivity.clearLoadingDialogHolder()

        val contentView: View = LayoutInflater.from(baseActivity).inflate(
            R.layout.popup_message_additional_protection,
            null
        )

        val positiveBtn: View = contentView.findViewById(R.id.popup_message_ap_positive_button)
        val negativeBtn: View = contentView.findViewById(R.id.popup_message_ap_negative_button)

        val popupMessage: AnchoredPopup = AnchoredPopup.Builder(contentView).run {
            yOffset = getCurrentToolbarHeight(baseActivity)
            dismissOnTap = true
            onDismiss = { baseActivity.clearLoadingDialogHolder() }
            AnchoredPopup(this)
        }

        positiveBtn.setOnClickAction {
            // Navigation starts before dismiss, so onDismiss clears the holder after PIN creation
            // has been launched.
            QLCreatePinCodeNavCmd().execute(baseActivity)
            popupMessage.dismiss()
        }

        negativeBtn.setOnClickAction {
            popupMessage.dismiss()
        }

        popupMessage.show(baseActivity.window.decorView.rootView)
        baseActivity.loadingDialogHolder = popupMessage
    }
}
