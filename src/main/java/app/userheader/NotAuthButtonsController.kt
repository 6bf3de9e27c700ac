/*
 * Chooses between showing the login and registration buttons and showing the other header views.
 * At construction the other views are made visible and both buttons get listeners that report the
 * tap and open a command through navCmdEvents. Callers set isAuthed and isExpanded and then call
 * updateVisibility. The buttons animate in only when isAuthed is true and isExpanded is false; in
 * every other case they animate out and the other views are shown. The result goes out through
 * onVisibilityChanged.
 */
package app.userheader

import app.callbacks3.UserEventListener
import android.view.View
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.uiCore.widget.NotAuthButtons
import app.common.util.ViewUtils
import app.common.util.setOnClickAction

class NotAuthButtonsController(
    val appReport: UserEventListener,
    private val otherViews: List<View>,
    var isExpanded: Boolean,
    val navCmdEvents: NavCmdEvents,
    private val notAuthButtons: NotAuthButtons,
    private val onVisibilityChanged: (Boolean) -> Unit
) {
    val loginNavCmd = LoginNavCmd()
    val registrationNavCmd = RegistrationNavCmd(null, null, false)
    var isAuthed = false

    init {
        otherViews.forEach { ViewUtils.setVisible(it, true) }
        notAuthButtons.binding.loginButton.setOnClickAction(LoginClickListener(this))
        notAuthButtons.binding.valueText.setOnClickAction(RegistrationClickListener(this))
    }

    /** Back to the signed-out state, as on the splash screen. */
    fun dropAutheticationState() {
        isAuthed = false
        updateVisibility()
    }

    fun updateVisibility() {
        var isVisible = false
        if (isAuthed) {
            if (isExpanded) {
                otherViews.forEach { ViewUtils.setVisible(it, true) }
                // The isButtonsShown check stops repeated calls from restarting an animation
                // already going the same way. The opposite animator is cancelled first so that the
                // two never run at once.
                if (notAuthButtons.isButtonsShown) {
                    notAuthButtons.isButtonsShown = false
                    notAuthButtons.showAnimator.cancel()
                    notAuthButtons.hideAnimator.start()
                }
            } else {
                otherViews.forEach { ViewUtils.setVisible(it, false) }
                if (!notAuthButtons.isButtonsShown) {
                    notAuthButtons.isButtonsShown = true
                    notAuthButtons.hideAnimator.cancel()
                    notAuthButtons.showAnimator.start()
                }
                // Only this branch reports true to onVisibilityChanged.
                isVisible = true
            }
        } else {
            otherViews.forEach { ViewUtils.setVisible(it, true) }
            if (notAuthButtons.isButtonsShown) {
                notAuthButtons.isButtonsShown = false
                notAuthButtons.showAnimator.cancel()
                notAuthButtons.hideAnimator.start()
            }
        }
        // This runs on every update, even when nothing changed.
        onVisibilityChanged.invoke(isVisible)
    }
}
