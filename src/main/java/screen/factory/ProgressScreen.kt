/*
 * A page item that shows the loading header fragment for a fixed 45-second delay.
 */
package screen.factory

import androidx.fragment.app.Fragment
import app.jalbelia.DriveHeaderLoadingFragment
import adapter.PageItem
object ProgressScreen : PageItem() {

    override fun createFragment(): Fragment {
        return DriveHeaderLoadingFragment()
    }

    override fun getDelayMillis(): Long {
        return DELAY_MILLIS
    }

    /**
     * 45 × 1000 = 45000 ms.
     */
    const val DELAY_MILLIS = 45L * 1_000
}
