/*
 * On a view click, reads the long value from the filter repository and posts it as the view
 * model's new time.
 */
package app.nav.results

import android.view.View
import com.welteza.app.ui.resultsFlow.ResultsFragment

class ResultsCalendarClickListener(private val fragment: ResultsFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        with(fragment.viewModel) {
            val newTime = sportResultsFilterRepository.getLongValue()
            mutableTimeLiveData.postValue(newTime)
        }
    }
}
