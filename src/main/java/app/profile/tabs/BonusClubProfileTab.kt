/*
 * Singleton profile tab for the bonus club, creating an SbaFragment each time and reporting the
 * SBA tab's uniqueId as its id.
 */
package app.profile.tabs

import androidx.fragment.app.Fragment
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import app.sba.SbaFragment

object BonusClubProfileTab : ProfileTabItem(ProfileTab.SBA, R.string.bonus_club) {

    private val uniqueId = profileTab.uniqueId

    override fun createFragment(): Fragment {
        return SbaFragment()
    }

    override fun getItemId(): Long {
        return uniqueId
    }
}
