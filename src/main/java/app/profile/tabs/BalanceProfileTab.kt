/*
 * Singleton profile tab that shows the balance screen, building a new BalanceFragment per call and
 * reusing the tab's uniqueId as the item id.
 */
package app.profile.tabs

import androidx.fragment.app.Fragment
import app.balance.ui.BalanceFragment
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab

object BalanceProfileTab : ProfileTabItem(ProfileTab.BALANCE, R.string.balance) {

    /**
     * Read once when the object is initialised, so every getItemId call returns the same value.
     */
    private val uniqueId = profileTab.uniqueId

    override fun createFragment(): Fragment {
        return BalanceFragment()
    }

    override fun getItemId(): Long {
        return uniqueId
    }
}
