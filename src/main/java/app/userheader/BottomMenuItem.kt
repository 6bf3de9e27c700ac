package app.userheader

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks3.UserEventListener
import app.common.util.setOnClickAction
import com.welteza.app.model.navCmd.MainNavCmd
import org.koin.core.component.KoinComponent

/**
 * One tab of the bottom app bar: its button, title, icon and optional dot. A click reports the tab
 * and runs its command; ToolbarUtils keeps isActive in step with the shown screen.
 */
class BottomMenuItem(
    button: View,
    navCmd: MainNavCmd,
    activity: Activity,
    menuItemType: BottomMenuItemType,
    iconDotView: View?,
    tvTitle: TextView,
    imgMenuIcon: ImageView
) : KoinComponent {

    /** The analytics key of each tab travels as [type]. */
    enum class BottomMenuItemType(val type: String) {
        MAIN("main"), LIVE("live"), LINE("line"), HISTORY("history"), MENU("menu")
    }

    val type = menuItemType
    val item = menuItemType
    /** The dot view; only the menu tab has one. */
    val view: View? = iconDotView
    var visible = false
    val titleView = tvTitle
    val iconView = imgMenuIcon
    var isActive = false
    val eventListener = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinAppReportResolver(this))

    init {
        button.setOnClickAction(BottomMenuButtonClickListener(this, navCmd, activity))
    }

    /** Puts the dot on the icon's top-end corner once the bar has laid the button out. */
    fun recalculateButtonPosition() {
        val dot = view ?: return
        dot.x = iconView.x + iconView.width - dot.width / 2f
        dot.y = iconView.y - dot.height / 2f
    }
}
