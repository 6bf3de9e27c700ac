/*
 * Hosts the main screen without a drawer, binding the shared host widgets from the main buttons
 * layout. Navigation commands run immediately on the activity, there is never a drawer to close,
 * and returning to main matches relaunches MainActivity.
 */
package app.mainFlow

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.binding.MainButtonsBinding
import app.mainflow.MainScreenHost
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.FabView
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView

class MainScreen(
    inflater: LayoutInflater,
    override val activity: MainActivity
) : MainScreenHost<MainButtonsBinding> {

    override val binding: MainButtonsBinding

    override val menuViews: List<View>
    override val ordinarView: OrdinarView
    override val couponButton: CouponButton
    override val notAuthButtons: NotAuthButtons
    override val fabView: FabView
    override val lockView: View

    init {
        binding = MainButtonsBinding.inflate(inflater)

        fabView = binding.fabView
        lockView = binding.lockView

        // This layout provides no menu views.
        menuViews = emptyList()

        ordinarView = binding.ordinarView
        couponButton = binding.couponButton
        notAuthButtons = binding.notAuthButtons
    }


    override fun openNavCmd(key: String?, navCmd: NavCmd) {
        // The key is ignored and no extra arguments are passed, unlike the drawer host.
        navCmd.execute(activity)
    }

    override fun closeDrawerIfOpen(): Boolean {
        // No drawer exists here, so nothing is ever closed.
        return false
    }

    override fun openMainMatches() {
        // запускаем активти снова, сбрасывая стек
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TOP removes activities stacked above an existing MainActivity instance, combined
        // with NEW_TASK for the launch.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}
