/*
 * Click handler that ignores the clicked view and navigates through the LineFragment's view model
 * using a SearchMatchesNavCmd.
 */
package app.teltetix

import com.welteza.app.model.Screen
import android.view.View
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.telteTix.LineFragment
import kotlin.jvm.internal.Lambda

class SearchMatchesClickListener(private val fragment: LineFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        // Each click builds a new command carrying Screen.LINE_SPORTS and two true flags.
        fragment.viewModel.navigate(
            SearchMatchesNavCmd(Screen.LINE_SPORTS, true, true)
        )
    }
}
