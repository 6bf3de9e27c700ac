/*
 * A page item that shows the timer header for startTime, with a delay built from a caller offset
 * plus a fixed amount.
 */
package screen.factory

import androidx.fragment.app.Fragment
import drive.header.DriveHeaderTimerFragment
import adapter.PageItem
class StartTimeScreen(
    offsetMillis: Int,
    val startTime: Long,
) : PageItem() {

    /**
     * The offset is added to 9730 ms, so an offset of 270 gives 10000 ms.
     */
    private val timeoutMillis: Long = offsetMillis + 9730L

    override fun createFragment(): Fragment {
        return DriveHeaderTimerFragment.newInstance(startTime)
    }

    override fun getDelayMillis(): Long {
        return timeoutMillis
    }
}
