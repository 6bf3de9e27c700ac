/*
 * Shows or hides the bottom menu buttons from each view state it observes. MENU buttons follow the
 * state's isMenuDotVisible flag and every other button gets the opposite, so the two groups are
 * never visible at the same time.
 */
package app.mainFlow

import androidx.lifecycle.Observer
import app.common.util.visibility
import app.mainflow.MainWithBottomMenuViewState
import app.userheader.BottomMenuItem

class BottomMenuObserver<T> (
    val owner: MainBottomMenuScreen
) : Observer<T> {

    override fun onChanged(value: T) {
        // A null value is ignored, so the buttons keep whatever visibility they had before.
        if (value == null) return
        // The unchecked cast throws ClassCastException if T is anything other than
        // MainWithBottomMenuViewState.
        with(value as MainWithBottomMenuViewState) {
            val bottomMenu = owner.bottomMenuController
            // The menu button follows the flag, every other button gets the opposite
            for (button in bottomMenu.buttons) {
                if (button.type == BottomMenuItem.BottomMenuItemType.MENU) {
                    button.visible = isMenuDotVisible
                    button.view.visibility(button.visible)
                } else {
                    button.visible = !isMenuDotVisible
                    button.view.visibility(button.visible)
                }
            }
        }
    }
}
