/*
 * A (View) -> Unit callback that ignores its view and posts the view model state's current
 * timestamp to its mutable date holder.
 */
package app.pelbevo

import android.view.View
import com.welteza.app.ui.dalvaZa.DalvaZaFragment

internal class TodayClickHandler(
    private val fragment: DalvaZaFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        viewModel.mutableDate.postValue(viewModel.state.timestamp)
    }
}
