/*
 * Click handler that ignores the clicked view and passes TimeFilter.FOR_24H to the LineFragment
 * view model's selectTimeFilter.
 */
package app.teltetix

import android.view.View
import com.welteza.app.model.TimeFilter
import com.welteza.app.ui.telteTix.LineFragment
import kotlin.jvm.internal.Lambda

class Filter24hClickListener(private val fragment: LineFragment) : Lambda<Unit>(1), Function1<View, Unit> {

    /**
     * The view model is read from the fragment on each click.
     */
    override fun invoke(view: View) {
        fragment.viewModel.selectTimeFilter(TimeFilter.FOR_24H)
    }
}
