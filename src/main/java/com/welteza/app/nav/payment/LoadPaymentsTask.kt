/*
 * Loads the payments for the view model's direction and publishes progress and outcome through its
 * LiveData fields. The load mode picks the loading signal: FIRST puts a loading resource into the
 * payments data, and SECOND raises the loading flag instead. Success and reported failures both
 * clear the flag.
 */
package com.welteza.app.nav.payment

import com.welteza.app.model.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class LoadPaymentsTask(
    private val loadMode: PaymentsViewModel.LoadMode,
    private val viewModel: PaymentsViewModel
) {
    suspend fun load() {
        runCatching {
            when (loadMode) {
                PaymentsViewModel.LoadMode.FIRST -> {
                    viewModel.isLoadingLiveData.postValue(false)
                    viewModel.paymentsLiveData.value = Resource.loading()
                }
                PaymentsViewModel.LoadMode.SECOND -> viewModel.isLoadingLiveData.postValue(true)
            }
            // The pause comes before the repository call, so each load takes at least 300 ms. A
            // cancellation during the pause is caught by runCatching and reaches onFailure.
            delay(300L)
            viewModel.paymentRepository.getPayments(viewModel.paymentDirection)
        }.onSuccess { payments ->
            viewModel.isLoadingLiveData.postValue(false)
            viewModel.paymentsLiveData.value = Resource.success(payments)
        }.onFailure { e ->
            if (e is CancellationException) {
                // A cancellation is only reported when it wraps a cause
                e.cause?.also {
                    viewModel.isLoadingLiveData.postValue(false)
                    viewModel.paymentsLiveData.value = Resource.error(it)
                }
            } else {
                viewModel.isLoadingLiveData.postValue(false)
                viewModel.paymentsLiveData.value = Resource.error(e)
            }
        }
    }
}
