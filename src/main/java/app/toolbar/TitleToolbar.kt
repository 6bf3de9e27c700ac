/*
 * Builds a plain titled toolbar from R.layout.toolbar_default, writing titleTW into the title view
 * before it applies the bundle's toolbar config.
 */
package app.toolbar

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.common.util.setTextValue

/**
 * Takes any Activity, not only a FragmentActivity, because applyToolbarConfig accepts a plain
 * Activity.
 */
class TitleToolbar(
    titleTW: TextWrapper,
    activity: Activity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle,
) : BaseToolbar(R.layout.toolbar_default, activity, toolbarContainer, mainNavCmdBundle) {

    init {
        toolbarContainer.findViewById<TextView>(R.id.title_text_view).setTextValue(titleTW.unwrap())
        ToolbarUtils.applyToolbarConfig(
            skipPost = false,
            activity = activity,
            menuButton = toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle = mainNavCmdBundle
        )
    }

}
