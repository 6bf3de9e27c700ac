package app.mainflow

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.userheader.NavCmdEvents
import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.FabView
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView

interface MainScreenHost<T : ViewBinding> : NavCmdEvents {

    val activity: MainActivity
    val binding: T
    val ordinarView: OrdinarView
    val notAuthButtons: NotAuthButtons
    val couponButton: CouponButton
    val fabView: FabView
    val lockView: View

    /** Divider views above the tab bar; hosts without a tab bar have none. */
    val topDividerViews: List<View> get() = emptyList()

    /** Views shown or hidden with the login state; by default the tab bar's dividers. */
    val menuViews: List<View> get() = topDividerViews

    /**
     * Returns null when the container holds no fragment or the fragment held there is not a
     * NavHostFragment.
     */
    val navController: NavController?
        get() = activity.supportFragmentManager
            .findFragmentById(R.id.fragment_container_view)
            ?.let { fragment ->
                if (fragment is NavHostFragment) fragment else null
            }
            ?.navController

    /** Opens the main (start) screen of the flow. */
    fun openMainMatches()

    fun openMainActivity() = openMainMatches()

    /** True when a drawer was open and is being closed. */
    fun closeDrawerIfOpen(): Boolean = false

    /** True when the screen consumed the back press. */
    fun onBackPressHandled(): Boolean = closeDrawerIfOpen()
}
