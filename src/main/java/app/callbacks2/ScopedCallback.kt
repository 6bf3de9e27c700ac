/*
 * Bundles pull-to-refresh handlers for the history, payments and sport results screens, the
 * installation of an auth token source, and player listener dispatch into one callback object. An
 * integer kind selects the refresh or listener branch, and target is cast to whatever that branch
 * expects. A mismatched pair only fails at callback time.
 */
package app.callbacks2

import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import authtoken.AuthTokenSource
import com.welteza.app.ui.paymentFlow.PaymentsFragment
import credentials.AuthCredentialsProvider
import dispatch.EventListeners
import app.history3.HistoryFragment
import app.history3.HistoryViewModel
import inject.DeferredValue
import inject.ValueProvider
import app.selvoLin.SportResultsFragment

class ScopedCallback : EventListeners.Event<Any>, androidx.media3.session.c0_2.a_2, DeferredValue.Handler<Any>, SwipeRefreshLayout.OnRefreshListener {
    val kind: Int

    val target: Any

    constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    override fun b(value: androidx.media3.session.y_2) {
        if (value.c()) {
            throw NullPointerException()
        }
    }

    override fun onRefresh() {
        // Kind 5 is history, kind 6 is payments, and every other kind is treated as sport results.
        when (kind) {
            5 -> {
                val viewModel = (target as HistoryFragment).viewModel
                viewModel.reload()
                // The REFRESHING state is set after reload is requested.
                viewModel.updateState(HistoryViewModel.State.REFRESHING)
            }
            6 -> (target as PaymentsFragment).getPaymentsViewModel().refresh()
            else -> {
                val viewModel = (target as SportResultsFragment).viewModel
                // The refreshing indicator is posted before the load is issued, and the load
                // reuses the current parameters.
                viewModel.refreshing.postValue(true)
                viewModel.load(viewModel.params.current(), false)
            }
        }
    }

    override fun onResultAvailable(provider: ValueProvider<Any>) {
        // Unlike the App Check variant, a null token source fails on subscribe. The change is
        // announced before the subscription, all while holding the provider's lock.
        synchronized (target) {
            (target as AuthCredentialsProvider).tokenSource = provider.get() as AuthTokenSource?
            (target as AuthCredentialsProvider).onTokenChanged()
            (target as AuthCredentialsProvider).tokenSource!!.subscribe()
        }
    }

    override fun invoke(listener: Any) {
        when (kind) {
            // Kind 0 sends the same loading flag through both listener methods.
            0 -> {
                (listener as Player.Listener).onLoadingChanged((target as UserRepository).isLoading)
                listener.onIsLoadingChanged((target as UserRepository).isLoading)
            }
            // Kind 1 treats the target itself as the metadata to deliver.
            1 -> (listener as Player.Listener).onMetadata((target as Metadata))
            else -> {
                target as androidx.media3.session.b0_2.c_2
                (listener as Player.Listener).onAvailableCommandsChanged(null)
            }
        }
    }
}
