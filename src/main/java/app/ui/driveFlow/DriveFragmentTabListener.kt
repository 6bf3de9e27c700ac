package app.ui.driveFlow

import com.welteza.app.ui.driveFlow.DriveFragment
import com.google.android.material.tabs.TabLayout
import app.common.util.hideKeyboard

class DriveFragmentTabListener(
    val fragment: DriveFragment
) : TabLayout.d_2 {

    override fun a(tab: TabLayout.f_2?) {
        // Only a reacts, hiding the keyboard; b and c are no-ops.
        fragment.activity.hideKeyboard()
    }

    override fun b(tab: TabLayout.f_2?)  = Unit

    override fun c()  = Unit
}
