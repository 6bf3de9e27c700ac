/*
 * Builds a toolbar with a title and a set of balance views, including a Lottie animation for the
 * visibility toggle. These views are public fields, so code outside this class can use them. The
 * init block only fills the title and applies the shared toolbar config.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.common.util.ViewUtils

class ToggleBalanceToolbar(
    titleTW: TextWrapper,
    activity: FragmentActivity, toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_toggle_balance, activity, toolbarContainer, mainNavCmdBundle
) {

    /**
     * Nullable and null at start, so any reader must treat null as not yet set, which is separate
     * from false.
     */
    var balanceVisible: Boolean? = null
    val balanceButton: View = toolbarContainer.findViewById(R.id.balance_button)
    val rootLayout: ConstraintLayout = toolbarContainer.findViewById(R.id.root)
    val balanceTextView: TextView = toolbarContainer.findViewById(R.id.balance_text_view)
    val balanceHiddenTextView: TextView = toolbarContainer.findViewById(R.id.balance_hidden_text_view)
    /**
     * Each view field is looked up once at construction from toolbarContainer.
     */
    val toggleVisibilityAnimation: LottieAnimationView = toolbarContainer.findViewById(R.id.toggle_balance_visibility_button)

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)
        val titleTextView = toolbarContainer.findViewById<TextView>(R.id.title_text_view)

        ViewUtils.setTextWrapper(titleTextView, titleTW)
        ToolbarUtils.applyToolbarConfig(false, activity, menuButton, mainNavCmdBundle)
    }
}
