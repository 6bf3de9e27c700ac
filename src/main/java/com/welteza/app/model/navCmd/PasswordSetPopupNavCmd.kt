/*
 * Shows a message popup saying a password was set or changed, placed just below the current
 * screen's visible toolbar. execute first clears the activity's loading dialog holder, then
 * inflates the message layout and fills its text from Type. It then shows the popup over the
 * window's root view and stores it as the activity's loadingDialogHolder. Tapping the popup or its
 * close icon dismisses it, which clears the holder again and then runs the optional follow-up
 * command with the same args.
 */
package com.welteza.app.model.navCmd

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.common.util.setOnClickAction
import com.welteza.app.kz.R
import app.ui.player.AnchoredPopup
import com.welteza.app.uiCore.BaseActivity

class PasswordSetPopupNavCmd(
    private val type: Type,
    private val onDismissNavCmd: NavCmd?
) : PopupWindowNavCmd() {
    override val uniqueLabel: String = "Password set popup message"

    override fun description(): String {
        // With a follow-up command the text names its class after the type, for example "type =
        // SET, when dismiss invoke X". Without one it is just "type = SET".
        return onDismissNavCmd?.let { "type = $type, when dismiss invoke ${it.javaClass.simpleName}" } ?: "type = $type"
    }

    override fun execute(args: Args, baseActivity: BaseActivity) {
        baseActivity.clearLoadingDialogHolder()

        val popupRoot = LayoutInflater.from(baseActivity).inflate(R.layout.popup_message_password_set, null)

        val closeImageView = popupRoot.findViewById<View>(R.id.close_image_view)
        val messageTextView = popupRoot.findViewById<TextView>(R.id.message_text_view)
        messageTextView.setText(type.messageResId)

        val homePopup = AnchoredPopup.Builder(popupRoot).run {
            // Offsets the popup by the toolbar's bottom edge on screen, or by 0 when no visible
            // toolbar is found.
            yOffset = getCurrentToolbarHeight(baseActivity)
            dismissOnTap = true
            onDismiss = {
                baseActivity.clearLoadingDialogHolder()
                onDismissNavCmd?.execute(baseActivity, args)
            }
            AnchoredPopup(this)
        }

        closeImageView.setOnClickAction {
            homePopup.dismiss()
        }

        homePopup.show(baseActivity.window.decorView.rootView)

        // Set only after show, so the holder refers to a popup that is already displayed.
        baseActivity.loadingDialogHolder = homePopup
    }

    enum class Type(val messageResId: Int) {
        SET(R.string.password_set_successfully),
        CHANGED(R.string.settings_security_change_password_alert_title)
    }


}
