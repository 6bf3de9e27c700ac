/*
 * Keeps a set of validated inputs, publishes them through stateLiveData and asks the view to focus
 * a field through focusEvent. Text edits go through updateValue, which publishes the state only
 * when the stored value actually changed. The validation helpers publish the state and post a
 * focus request for the first field with an error when validation fails, and return true
 * otherwise. Errors can also be set on one field and focused after a short delay from a coroutine.
 */
package app.ui.base3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.common.util.getStringOrEmpty
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInputs
import ui.smsaction.SmsActionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class FocusViewModel<T : ValidatedInputs>(val application: Application) :
    BaseViewModel() {

    /**
     * Each event carries how to focus and the id of the field; focusEventLive exposes the same
     * object.
     */
    protected val focusEvent = FocusRequestData<Pair<FocusStrategy, Int>>()
    val focusEventLive: FocusRequestData<Pair<FocusStrategy, Int>> = focusEvent

    val stateLiveData = MutableLiveData<T>()
    abstract fun getValidatedInputs(): T

    protected open fun updateValue(id: Int, value: String): Boolean {
        val inputs = getValidatedInputs()
        // setValueById reports whether the value changed; an unchanged value posts nothing.
        val isChanged = inputs.setValueById(id, value)
        if (isChanged) {
            notifyStateChanged()
        }
        return isChanged
    }

    /** For callers outside the view model, such as an SMS code arriving. */
    fun updateFieldValue(fieldType: Int, value: String): Boolean = updateValue(fieldType, value)

    fun onInputTextChanged(id: Int, text: String) {
        updateValue(id, text)
    }

    fun notifyStateChanged() {
        // postValue can be called from any thread; posts made before the main thread runs may be
        // merged, leaving only the last.
        stateLiveData.postValue(getValidatedInputs())
    }

    protected fun postFocus(id: Int, focusStrategy: FocusStrategy) {
        focusEvent.postValue(focusStrategy to id)
    }

    fun focusIfInvalid(focusStrategy: FocusStrategy): Boolean {
        // return value means not invalid state

        if (getValidatedInputs().validateAll()) {
            return true
        } else {
            // If no error id is found, neither the state nor a focus request is posted, yet false
            // is still returned.
            getValidatedInputs().getFirstErrorId()?.let {
                notifyStateChanged()
                postFocus(it, focusStrategy)
            }
            return false
        }
    }

    fun focusAndScrollDefault(): Boolean {
        return focusIfInvalid(FocusStrategy.FOCUS_AND_SCROLL)
    }

    fun focusIfInvalidIds(editTextIds: List<Int>, focusStrategy: FocusStrategy): Boolean {
        // return value means not invalid state

        if (getValidatedInputs().validateExcept(editTextIds)) {
            return true
        } else {
            getValidatedInputs().getFirstErrorId()?.let {
                notifyStateChanged()
                postFocus(it, focusStrategy)
            }
            return false
        }
    }

    fun focusWithDelay(
        id: Int,
        delay: Long = 200,
        focusStrategy: FocusStrategy = FocusStrategy.FOCUS
    ) {
        // The focus request is posted after the given delay, 200 ms unless told otherwise, from a
        // launched coroutine.
        launch {
            delay(delay)
            postFocus(id, focusStrategy)
        }
    }

    fun focusFirstEmptyEditText(editTextIds: List<Int>): Boolean {
        // return value means not invalid state

        val focusStrategy = FocusStrategy.FOCUS
        val inputs = (this as SmsActionViewModel<*>).viewStateInterface
        // Only models whose id is in the list are checked here, while the field to focus comes
        // from getFirstErrorId of all inputs.
        val isInvalid = inputs.models.any {
            it.id in editTextIds && !it.validate()
        }
        if (!isInvalid) {
            return true
        } else {
            inputs.getFirstErrorId()?.let {
                notifyStateChanged()
                postFocus(it, focusStrategy)
            }
            return false
        }
    }

    protected suspend fun showErrorMessage(messageId: Int, fieldId: Int) {
        // The message resource is resolved to text and handed to setErrorAndFocus.
        val error = application.getStringOrEmpty(messageId)
        setErrorAndFocus(fieldId, error)
    }

    // Sets the error text on the field, publishes the state, then focuses the field after a short delay.
    protected suspend fun setErrorAndFocus(id: Int, text: String) {
        // If no model has this id, no error is set, but the state is still published and the focus
        // still posted.
        getValidatedInputs().models.firstOrNull { it.id == id }?.errorMessage = text
        notifyStateChanged()

        delay(200)
        postFocus(id, FocusStrategy.FOCUS)
    }
}
