/*
 * Base view model for input forms. It keeps a subclass-supplied view state of input models and
 * republishes it through viewState after text edits, validation or error changes. It also posts
 * focus requests through inputEvent. The validation and error helpers follow the same order: mark
 * fields, publish state, then ask the view to focus a field.
 */
package com.welteza.app.uiCore

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.util.getStringSafety
import kotlinx.coroutines.delay

abstract class BaseInputViewModelNew<T : InputViewState>(
    private val application: Application,
) : BaseViewModelNew() {

    /**
     * Each event carries the focus strategy first and the target edit-text id second.
     */
    private val _inputEvent = LiveEvent<Pair<FocusStrategy, Int>>()
    val inputEvent: LiveData<Pair<FocusStrategy, Int>> = _inputEvent

    private val _viewState = MutableLiveData<T>()
    val viewState: LiveData<T> get() = _viewState

    /**
     * Every helper reads and mutates this state. Observers of viewState only see a change after
     * notifyViewState posts it.
     */
    protected abstract val currentViewState: T

    open fun newText(editTextId: Int, value: String): Boolean {
        // State is published only when the view state's own newText returns true.
        val hasChange: Boolean = currentViewState.newText(editTextId, value)
        if (hasChange) {
            notifyViewState()
        }
        return hasChange
    }

    protected fun validate(
        focusStrategy: FocusStrategy = FocusStrategy.FOCUS_AND_SCROLL,
    ): Boolean {
        val validate: Boolean = currentViewState.validate()
        if (validate) return true
        // If validation fails but no invalid id is found, this returns false without publishing
        // state or sending focus.
        val invalidId: Int = currentViewState.firstInvalidEditTextId() ?: return false
        notifyViewState()
        sendInputEvent(invalidId, focusStrategy)
        return false
    }

    protected fun validateExcludeIds(
        editTextIds: List<Int>,
        focusStrategy: FocusStrategy = FocusStrategy.FOCUS_AND_SCROLL,
    ): Boolean {
        val isValid: Boolean = currentViewState.validateExcludeEditTextIds(editTextIds)
        if (isValid) return true
        // Same flow as validate, except the given ids are passed to the view state to be left out
        // of validation.
        val invalidId: Int = currentViewState.firstInvalidEditTextId() ?: return false
        notifyViewState()
        sendInputEvent(invalidId, focusStrategy)
        return false
    }

    protected fun sendInputEvent(editTextId: Int, focusStrategy: FocusStrategy) {
        _inputEvent.postValue(focusStrategy to editTextId)
    }

    protected suspend fun errorsThanFocusAsync(
        @StringRes errorResId: Int,
        editTextIds: List<Int>,
        focusEditTextId: Int
    ) {
        // An empty id list returns before any error is set or focus is sent.
        if (editTextIds.isEmpty()) return

        // Ids with no matching input model are skipped silently, and the focus target does not
        // have to be one of these ids.
        editTextIds.forEach { editTextId ->
            currentViewState.inputModels.find { it.editTextId == editTextId }
                ?.newError(application.getStringSafety(resId = errorResId))
        }
        notifyViewState()

        // The focus event is posted 200 ms after the state, whereas errorThanFocusSync posts both
        // at once.
        delay(200L)
        sendInputEvent(
            focusEditTextId,
            FocusStrategy.FOCUS,
        )
    }

    protected suspend fun errorThanFocusAsync(
        @StringRes errorResId: Int,
        editTextId: Int
    ) {
        errorThanFocusAsync(application.getStringSafety(resId = errorResId), editTextId)
    }

    protected suspend fun errorThanFocusAsync(
        error: String,
        editTextId: Int
    ) {
        currentViewState.inputModels.find { it.editTextId == editTextId }
            ?.newError(error)
        notifyViewState()

        delay(200L)
        sendInputEvent(
            editTextId,
            FocusStrategy.FOCUS,
        )
    }

    protected fun errorThanFocusSync(
        @StringRes errorResId: Int,
        editTextId: Int
    ) {
        currentViewState.inputModels.find { it.editTextId == editTextId }
            ?.newError(application.getStringSafety(resId = errorResId))
        notifyViewState()

        sendInputEvent(
            editTextId,
            FocusStrategy.FOCUS,
        )
    }

    protected fun notifyViewState() {
        // postValue may be called from background threads. Several calls made before the main
        // thread runs keep only the latest value.
        _viewState.postValue(currentViewState)
    }
}
