package messages

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.welteza.app.uiCore.widget.AmountView

/**
 * Shows a view model's messages on an amount field: each text appears as the field's error line.
 */
class AmountViewHelper(private val amountView: AmountView) {

    fun setupObservers(owner: LifecycleOwner, messages: MessageHandler) = observeToast(owner, messages)

    fun observeToast(owner: LifecycleOwner, messages: LiveData<String>) {
        messages.observe(owner) { text ->
            text ?: return@observe
            amountView.isErrorShown = true
            amountView.setHintText(text)
            amountView.updateSelection()
        }
    }
}
