/*
 * Blocks interaction while the view model reports loading. The lock view covers the screen and the
 * sheet stops dragging. Under a burger menu screen, the navigation drawer is also locked closed
 * until loading ends.
 */
package app.coupon3

import androidx.drawerlayout.widget.DrawerLayout
import com.welteza.app.ui.mainFlow.MainActivity
import app.common.util.setVisible
import app.mainFlow.BurgerMenuScreen

class DrawerLockObserver(
    private val controller: CouponSheetController,
    private val activity: MainActivity
) : (Boolean?) -> Unit {

    override fun invoke(isLoading: Boolean?) {
        isLoading?.let {
            controller.lockView.setVisible(it)
            controller.bottomSheetBehavior.isDraggable = !it
            // Only a BurgerMenuScreen delegate has its drawer locked or unlocked. Any other
            // delegate gets just the lock view and drag changes.
            when (val currentDelegate = activity.uiDelegate) {
                is BurgerMenuScreen -> {
                    val drawer = currentDelegate.drawerLayout
                    if (it) {
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    } else {
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    }
                }
            }
        }
    }
}
