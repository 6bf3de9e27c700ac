/*
 * Holds the event listener exposed as appReport and writes to the counter store when created.
 */
package app.feedback.step1

import app.ui.base3.BaseViewModel
import app.callbacks3.UserEventListener
import app.contracts.AppCounterStore

class FeedbackStep1ViewModel(
    val appReport: UserEventListener,
    statisticStorage: AppCounterStore
) : BaseViewModel() {

    init {
        // Stores the largest possible Long as the last timestamp, once for each new view model.
        statisticStorage.setLastTimestamp(Long.MAX_VALUE)
    }

}
