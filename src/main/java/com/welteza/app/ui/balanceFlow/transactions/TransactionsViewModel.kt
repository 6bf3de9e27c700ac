/*
 * Loads the transaction list, publishes it as list items plus a swipe-refresh flag, and lets the
 * user cancel outgoing transactions. Each load cancels the previous job, posts a loading state
 * built from the last good result, waits 200 ms, fetches from the repository, then maps either the
 * result or the error. An external update event triggers refresh through an observer registered in
 * init and removed in onCleared. A cancel call shows a blocking loader, then refreshes the list or
 * shows a message.
 */
package com.welteza.app.ui.balanceFlow.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OutTransaction
import com.welteza.app.model.Transactions
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.other.TransactionsUpdateEventHolder
import com.welteza.app.repository.TransactionsRepository
import com.welteza.app.ui.balanceFlow.transactions.mapper.TransactionsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransactionsViewModel(
    private val mapper: TransactionsContentMapper,
    private val repository: TransactionsRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    private val transactionsUpdateEventHolder: TransactionsUpdateEventHolder,
) : BaseViewModel() {

    /**
     * Holds only the newest load job, so a later load can cancel one still running.
     */
    private var currentJob: Job? = null
    /**
     * Last good result, handed to mapLoading so the loading state can build on it; set to null on
     * reload and on failure.
     */
    private var lastTransactions: Transactions? = null

    private val _swipeRefreshState = MutableLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean> = _swipeRefreshState

    private val _viewItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    /**
     * Kept as a field so the same instance can be removed in onCleared, since observeForever has
     * no lifecycle owner to detach it.
     */
    private val refreshTransactionObserver = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            refresh()
        }
    }

    init {
        load()
        transactionsUpdateEventHolder.getTransactionsUpdateEvent().observeForever(refreshTransactionObserver)
    }

    /**
     * Pull-to-refresh path: shows the spinner and keeps lastTransactions, unlike reload.
     */
    fun refresh() {
        _swipeRefreshState.postValue(true)
        load()
    }

    /**
     * Clears the cached result so mapLoading receives null, and hides the swipe spinner.
     */
    fun reload() {
        lastTransactions = null
        _swipeRefreshState.postValue(false)
        load()
    }

    private fun load() {
        // Cancelling first means that of two quick calls, only the second one posts its result.
        dropJob()

        currentJob = launch {
            kotlin.runCatching {
                _viewItems.postValue(mapper.mapLoading(lastTransactions))
                // Because delay can be cancelled, a newer load arriving within these 200 ms stops
                // this job before the repository call.
                delay(200L)

                repository.getTransactions()

            }.onSuccess { result ->
                _swipeRefreshState.postValue(false)
                lastTransactions = result
                _viewItems.postValue(mapper.mapLastTransactions(result))

            }.onFailure {
                // A cancelled job has been replaced or cleared, so it must not post an error or
                // reset the spinner over newer state.
                if (it is CancellationException)
                    return@onFailure

                _swipeRefreshState.postValue(false)
                lastTransactions = null
                _viewItems.postValue(mapper.mapError(it))
            }
        }
    }

    private fun dropJob() {
        currentJob?.cancel()
        currentJob = null
    }

    override fun onCleared() {
        super.onCleared()

        // Stops any running load so it cannot post after the view model is cleared.
        dropJob()

        transactionsUpdateEventHolder.getTransactionsUpdateEvent().removeObserver(refreshTransactionObserver)
    }

    /**
     * A false result means the transaction was not reversed, shown as a dialog; true reloads the
     * list through refresh.
     */
    fun cancelTransaction(transaction: OutTransaction) {
        launch {

            kotlin.runCatching {
                sendBlockLoad(true)
                repository.backTransaction(transaction)

            }.onSuccess { result ->
                sendBlockLoad(false)
                if (result) {
                    refresh()
                } else {
                    sendMessage(
                        DialogUIMessage.Builder()
                            .withMessage(R.string.err_can_not_back_transaction)
                            .withPositiveActionText(R.string.ok)
                            .create()
                    )
                }

            }.onFailure {
                if (it is CancellationException)
                    return@onFailure

                sendBlockLoad(false)
                sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(it)))
            }
        }
    }

    /**
     * Same flow as cancelTransaction, but reverses through backL2LTransaction.
     */
    fun cancelL2LTransaction(transaction: OutTransaction) {
        launch {

            kotlin.runCatching {
                sendBlockLoad(true)
                repository.backL2LTransaction(transaction)

            }.onSuccess { result ->
                sendBlockLoad(false)
                if (result) {
                    refresh()
                } else {
                    sendMessage(
                        DialogUIMessage.Builder()
                            .withMessage(R.string.err_can_not_back_transaction)
                            .withPositiveActionText(R.string.ok)
                            .create()
                    )
                }

            }.onFailure {
                if (it is CancellationException)
                    return@onFailure

                sendBlockLoad(false)
                sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(it)))
            }
        }
    }
}
