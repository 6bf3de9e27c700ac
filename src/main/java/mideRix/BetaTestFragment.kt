package mideRix

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.common.util.sendModelToActivity
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.support.ToolbarActivityModel
import adminapi.model.BetaTestStatus
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BetaTestFragment<T : ViewBinding> : BaseFragment<T>() {

    abstract fun getViewModel(): BetaTestViewModel

    final override fun createRootController(): BaseViewModel {
        return getViewModel()
    }

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                title = EmptyTextWrapper,
                rightAction = ToolbarActivityModel.RightAction.Empty,
            )
        )
    }

    /**
     * Final so subclasses cannot override the unsubscribe handling. Other codes are passed only to
     * the base class.
     */
    final override fun navigate(navCode: Int, data: Map<String, Any?>) {
        super.navigate(navCode, data)

        when (navCode) {
            // unsubscribe from the beta test
            10459 -> {
                getViewModel().apply {
                    launch {
                        runCatching {
                            globalBlockLoading.showLoading()

                            // The loading block stays up for at least one second before the
                            // unsubscribe call starts.
                            delay(1000L)
                            betaTestRepository.unsubscribe()
                        }.onSuccess {
                            globalBlockLoading.hideLoading()
                            navigate(FinishNavCmd)
                            // The screen is finished first. The NOT_SUBSCRIBED status is scheduled
                            // 500 ms later.
                            betaTestRepository.scheduleStatus(
                                delayMillis = 500L,
                                status = BetaTestStatus.NOT_SUBSCRIBED,
                            )
                        }.onFailure { e ->
                            if (e is CancellationException) {
                                // A cancellation with no cause is dropped silently and the loading
                                // block is not hidden here. A cancellation carrying a cause is
                                // shown as that cause's error.
                                val ce = e.cause
                                if (ce != null) {
                                    globalBlockLoading.hideLoading()
                                    postError(errorMessageHandler.map(ce))
                                }
                            } else {
                                globalBlockLoading.hideLoading()
                                postError(errorMessageHandler.map(e))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The back key always finishes the screen and reports the key as consumed.
     */
    final override fun isKeyConsumed(): Boolean {
        FinishNavCmd.execute(this)

        return true
    }
}
