/*
 * After a 500 ms pause, posts a scroll-to-top event; runCatching swallows a cancellation during
 * the pause.
 */
package com.welteza.app.nav.payment

import com.welteza.app.model.Event
import kotlinx.coroutines.delay

class PaymentsScrollToTopHandler(private val viewModel: PaymentsViewModel) {
    suspend fun handle() {
        runCatching {
            delay(500L)
            viewModel.scrollToTopLiveData.postValue(Event)
        }
    }
}
