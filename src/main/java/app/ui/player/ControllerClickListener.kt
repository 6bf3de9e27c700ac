/*
 * On click, this shows the controller and then does one of two things. If settings are open, it
 * hides them. Otherwise it starts the show animation, hides the icon and tells the listener.
 */
package app.ui.player

import android.view.View
import com.welteza.app.uiCore.widget.PlayerControllerView3

class ControllerClickListener(private val controller: PlayerControllerView3) : View.OnClickListener {

    override fun onClick(v: View) {
        controller.show()
        if (controller.settingsView.visibility == View.VISIBLE) {
            controller.hideSettings()
        } else {
            controller.showAnimator.start()
            controller.iconView.alpha = 0f
            controller.listener?.onShown()
        }
    }

}
