/*
 * Holds the PIN typed so far in a state flow and exposes it as view state for the PIN widget.
 * PinCodeMapper is a cold flow. On each collection it collects pinState and turns every string
 * into a PinCodeState through PinCodeCollector.
 */
package pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import com.welteza.app.widget.PinCodeView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class CreatePinCodeViewModel : BaseViewModel() {

    val codeValidator = CodeValidator()

    val pinState = MutableStateFlow("")
    /**
     * The 0L timeout makes the LiveData cancel its collection as soon as it has no active
     * observers. It collects again when an observer returns, and pinState re-emits its current
     * value.
     */
    val pinCodeState: LiveData<PinCodeView.PinCodeState> =
        PinCodeMapper(pinState, this).asLiveData(coroutineContext, 0L)

    class PinCodeMapper(
        private val pinState: MutableStateFlow<String>,
        private val viewModel: CreatePinCodeViewModel
    ) : Flow<PinCodeView.PinCodeState> {

        override suspend fun collect(collector: FlowCollector<PinCodeView.PinCodeState>) {
            pinState.collect(PinCodeCollector(collector, viewModel))
        }

        class PinCodeCollector<T>(
            private val collector: FlowCollector<PinCodeView.PinCodeState>,
            private val viewModel: CreatePinCodeViewModel
        ) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The cast relies on this collector being attached only to pinState, whose values
                // are strings.
                val string = value as String
                // The mode is always NORMAL here. The delete button shows once anything non-blank
                // has been entered.
                val newState = PinCodeView.PinCodeState(
                    pinCode = string,
                    status = PinCodeView.PinCodeState.Status.NORMAL,
                    showLogoutButton = false,
                    showDeleteButton = string.isNotBlank(),
                    showBiometricsButton = false
                )

                collector.emit(newState)
            }
        }
    }
}
