/*
 * Click handler that ignores the clicked view and passes TimeFilter.FOR_3D to the fragment view
 * model's selectTimeFilter.
 */
package app.teltetix

import android.view.View
import com.welteza.app.model.TimeFilter
import com.welteza.app.ui.telteTix.LineFragment
import kotlin.jvm.internal.Lambda

class Filter3dClickListener(private val fragment: LineFragment) : Lambda<Unit>(1), Function1<View, Unit> {

    /**
     * The view model is read from the fragment on each click.
     */
    override fun invoke(view: View) {
        fragment.viewModel.selectTimeFilter(TimeFilter.FOR_3D)
    }
}
