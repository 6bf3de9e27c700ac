/*
 * Bottom-sheet base that keeps a list of input fields in step with a FocusViewModel's state.
 * Inputs are built in onBindingCreated, and each stateLiveData emission applies the matching
 * models to them. On the first emission after a new binding it also attaches text listeners that
 * report edits to the view model, then calls the subclass hook. Focus events move focus to the
 * input whose saved model id matches, and onDestroyView clears everything so the next view starts
 * over.
 */
package app.ui.base3

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.common.util.booleanToInt
import app.ui.input2.InputFieldModel
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

abstract class AbstractInputFragment<VM : ValidatedInputs, VB : ViewBinding> : BaseBottomSheetDialogFragment<VB>() {

    protected abstract fun getViewModel(): FocusViewModel<VM>

    protected open fun onBindingCreated(binding: VB) {}

    protected abstract fun createInputs(binding: VB): List<InputFieldModel<*>>

    protected abstract fun getScrollView(): NestedScrollView?

    protected abstract fun onViewModelUpdated(binding: VB, viewModel: VM, changedInputsCount: Int)

    final override fun getScreenConfig(): BaseViewModel = getViewModel()

    final override fun setupObservers() {
        super.setupObservers()

        val viewModel = getViewModel()

        // Inputs are matched to state models by savedModel id, and an input with no matching model
        // gets null passed to applyModel. An emission that arrives with no binding is dropped.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { updatedState ->
            val binding = binding ?: return@observe
            var changedInputsCount = DEFAULT_INDEX

            inputs.forEach { inputField ->
                val inputState = updatedState.models.find { it.id == inputField.savedModel.id }
                changedInputsCount += booleanToInt(inputField.applyModel(inputState))
            }

            // Listeners are attached only after the first applyModel pass, so that pass runs with
            // no text listener on the widgets.
            if (!initialized) {
                initialized = true

                inputs.forEach { inputField ->
                    inputField.inputWidget.addTextChangedListener2 { text ->
                        viewModel.onInputTextChanged(inputField.inputWidgetId, text)
                    }
                }

                onBindingCreated(binding)
            }

            onViewModelUpdated(binding, updatedState, changedInputsCount)
        }

        // The pair carries the focus strategy first and the target input id second. An id that
        // matches no input is ignored.
        viewModel.focusEventLive.observe(viewLifecycleOwner) { strategyAndViewModelId ->
            val forcedFocusInputModel = inputs.firstOrNull { it.savedModel.id == strategyAndViewModelId.second }
                ?: return@observe

            forcedFocusInputModel.inputWidget.requestFocus(
                forcedFocusInputModel.phoneMode,
                getScrollView(),
                strategyAndViewModelId.first
            )
        }
    }

    protected var inputs: List<InputFieldModel<*>> = emptyList()
        private set

    private var initialized: Boolean = false
    var inputStates: List<ValidatedInput> = emptyList()
        private set

    override fun onBindingCreated(binding: VB, savedInstanceState: Bundle?) {
        initialized = false

        inputs = createInputs(binding)
        inputStates = inputs.map { it.savedModel }
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        initialized = false
        inputStates = emptyList()
        inputs = emptyList()
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
