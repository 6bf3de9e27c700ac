package com.welteza.app.nav.payment

import adapter.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.analytics.events.PaymentMethodClickEvent
import app.callbacks3.UserEventListener
import app.contracts.AppCounterStore
import app.contracts.UiSettingsStore
import app.domain.auth.PaymentRepository
import app.domain.auth.UserSession
import app.jalvedor.ToolbarToggleBalanceViewModel
import app.payments.Payment
import app.payments.PaymentItemsProvider
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Event
import com.welteza.app.model.OpeningFormat
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The payment methods of one direction (deposit or withdrawal), with the favourite and last used
 * ones from the local counters.
 */
class PaymentsViewModel(
    val paymentDirection: PaymentDirection,
    val paymentRepository: PaymentRepository,
    private val itemsProvider: PaymentItemsProvider,
    private val counterStore: AppCounterStore,
    private val appReport: UserEventListener,
    userRepository: UserSession,
    uiSettings: UiSettingsStore,
) : BaseViewModel() {

    /** FIRST shows the loading placeholders, SECOND keeps the list and shows the spinner. */
    enum class LoadMode { FIRST, SECOND }

    private val screen = when (paymentDirection) {
        PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENTS
        PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENTS
    }

    val toggleBalanceViewModel = ToolbarToggleBalanceViewModel(screen, appReport, userRepository, uiSettings, this)

    val isLoadingLiveData = MutableLiveData(false)
    val isRecyclerRefreshingLiveData: LiveData<Boolean> = isLoadingLiveData

    val paymentsLiveData = MutableLiveData<Resource<List<Payment>>>(Resource.loading())

    val recyclerViewState: LiveData<List<ListItem>> =
        paymentsLiveData.asFlow().combine(counterStore.launchCountFlow()) { payments, localFavouritePayment ->
            when (payments.status) {
                Status.LOADING -> itemsProvider.items
                Status.SUCCESS -> itemsProvider.getPaymentItems(payments.requireData(), localFavouritePayment)
                Status.ERROR -> itemsProvider.getErrorItems(payments.error)
            }
        }.asLiveData(coroutineContext)

    /** Posted by [PaymentsScrollToTopHandler]; the screen scrolls up or refreshes, then clears it. */
    val refreshEvent = MutableLiveData<Event?>()
    val fullRefreshEvent: LiveData<Event?> = refreshEvent
    val scrollToTopLiveData = refreshEvent

    private var loadJob: Job? = null

    /** A new load cancels the one running. The task sets the live data, so it runs on the main thread. */
    fun loadPayments(loadMode: LoadMode = LoadMode.FIRST) {
        loadJob?.cancel()
        loadJob = launch(Dispatchers.Main) { LoadPaymentsTask(loadMode, this@PaymentsViewModel).load() }
    }

    fun fullRefresh() = loadPayments(LoadMode.SECOND)

    /** Each start reloads: the first time with placeholders, later keeping the shown list. */
    fun onStart() = loadPayments(if (paymentsLiveData.value?.data == null) LoadMode.FIRST else LoadMode.SECOND)

    fun selectPaymentMethod(payment: Payment) {
        appReport.report(PaymentMethodClickEvent(payment))
        counterStore.setLastEvent(payment.paymentId, payment.paymentDirection)
        navigate(payment.createNavCmd(OpeningFormat.ADD_TO_CURRENT_STACK))
    }
}
