package app.ui.driveFlow

import com.welteza.app.ui.driveFlow.DriveFragment
import com.google.android.material.tabs.TabLayout
import app.common.util.hideKeyboard

class DriveFragmentTabListener(
    val fragment: DriveFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only a selection reacts, hiding the keyboard; unselect and reselect are no-ops.
        fragment.activity.hideKeyboard()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?)  = Unit

    override fun onTabReselected(tab: TabLayout.Tab?)  = Unit
}
