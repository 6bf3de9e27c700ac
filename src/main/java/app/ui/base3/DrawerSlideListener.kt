package app.ui.base3

import androidx.drawerlayout.widget.DrawerLayout

/**
 * Drawer listener that keeps the last slide offset (0 closed, 1 open) for the screen's colors.
 */
open class DrawerSlideListener : DrawerLayout.SimpleDrawerListener() {
    var slideOffset: Float = 0f
}
