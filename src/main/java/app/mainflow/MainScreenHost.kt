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

    fun getMainActivity(): MainActivity
    fun getRootView(): View
    fun getOrdinarView(): OrdinarView
    fun getNotAuthButtons(): NotAuthButtons
    fun getCouponButton(): CouponButton
    fun getTabViews(): List<View>
    fun clearSelection()
    fun getBinding(): T
    fun getFabView(): FabView
    fun isBottomNavVisible(): Boolean

    /**
     * Returns null when the container holds no fragment or the fragment held there is not a
     * NavHostFragment.
     */
    fun findNavController(): NavController? {
        return getMainActivity().supportFragmentManager
            .findFragmentById(R.id.fragment_container_view)
            ?.let { fragment ->
                if (fragment is NavHostFragment) fragment else null
            }
            ?.navController
    }
}
