/*
 * Loads the payments for one direction and exposes them as list items. A loading state is posted
 * first, then either the mapped payments or a mapped error, all to the same LiveData.
 */
package com.welteza.app.ui.paymentFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.PaymentDirection
import com.welteza.app.repository.PaymentsRepository
import com.welteza.app.ui.paymentFlow.mapper.PaymentsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class PaymentsViewModel(
    private val direction: PaymentDirection,
    private val repository: PaymentsRepository,
    private val mapper: PaymentsContentMapper
) : BaseViewModel() {

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    fun loadPayments() {
        launch {
            runCatching {
                _viewItems.postValue(mapper.mapPaymentsLoad())
                repository.getPayments(direction)
            }.onSuccess { payments ->
                _viewItems.postValue(mapper.mapPayments(payments))
            }.onFailure { error ->
                if (error !is CancellationException) {
                    _viewItems.postValue(mapper.mapPaymentsError(error))
                }
            }
        }
    }
}
