package com.welteza.app.ui.euroDriveFlow.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.euroDriveFlow.pageFragment.timer.EuroDriveHeaderTimerFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

/**
 * The id comes from the caller rather than being fixed; startTime is passed unchanged to the
 * fragment.
 */
class EuroDriveHeaderTimer(private val startTime: Long, private val id: Long) : FlexiblePageItem() {
    override val uniqueId get(): Long = id

    override fun createFragment(): Fragment {
        return EuroDriveHeaderTimerFragment.newInstance(startTime)
    }
}
