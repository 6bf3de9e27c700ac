/*
 * Binds a list of input fields to a FocusViewModel and pushes each state emission into the fields.
 * On the first emission for each view it wires text listeners through InputTextChangeHandler
 * before calling the subclass hook. Focus events and callers of focusByStateId move focus by saved
 * model id, and helpers toggle the enabled state of all widgets or one. State is rebuilt in
 * onBindingCreated and cleared in onDestroyView.
 */
package app.ui.base3

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.common.util.booleanToInt
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.InputFieldModel
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

abstract class BaseInputFragment<VB : ViewBinding, VM : ValidatedInputs> : BaseFragment<VB>() {

    protected abstract fun getViewModel(): FocusViewModel<VM>

    protected open fun onBindingCreated(binding: VB) {}

    protected abstract fun createInputs(binding: VB): List<InputFieldModel<*>>

    protected abstract fun getScrollView(): NestedScrollView?

    protected abstract fun onViewModelUpdated(binding: VB, viewModel: VM, changedInputsCount: Int)

    final override fun createRootController(): BaseViewModel = getViewModel()

    override fun attachChildControllers() {
        super.attachChildControllers()

        val viewModel = getViewModel()

        viewModel.stateLiveData.observe(viewLifecycleOwner) { updatedState ->
            val binding = binding ?: return@observe
            // Starts at DEFAULT_INDEX and adds booleanToInt of each input's applyModel result, and
            // the total goes to onViewModelUpdated.
            var changedInputsCount = DEFAULT_INDEX

            inputs.forEach { inputField ->
                val inputState = updatedState.models.find { it.id == inputField.savedModel.id }
                changedInputsCount += booleanToInt(inputField.applyModel(inputState))
            }

            // initialized is reset on every binding creation and view destruction, so a recreated
            // view gets fresh listeners and another onBindingCreated(binding) call.
            if (!initialized) {
                initialized = true

                inputs.forEach { inputField ->

                    inputField.inputWidget.addTextChangedListener2(InputTextChangeHandler(viewModel, inputField))
                }

                onBindingCreated(binding)
            }

            onViewModelUpdated(binding, updatedState, changedInputsCount)
        }

        viewModel.focusEventLive.observe(viewLifecycleOwner) { strategyAndViewModelId ->
            focusByStateId(strategyAndViewModelId.second, strategyAndViewModelId.first)
        }
    }

    private var initialized: Boolean = false
    private var inputs: List<InputFieldModel<*>> = emptyList()
    var inputStates: List<ValidatedInput> = emptyList()
        private set

    /**
     * inputStates is a snapshot of each input's savedModel taken here, and later state emissions
     * do not change it.
     */
    override fun onBindingCreated(binding: VB, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        initialized = false

        inputs = createInputs(binding)
        inputStates = inputs.map { it.savedModel }
    }

    /**
     * Does nothing when no input's saved model id equals id, including before inputs exist.
     */
    fun focusByStateId(id: Int, focusStrategy: FocusStrategy) {
        val forcedFocusInputModel = inputs.firstOrNull { it.savedModel.id == id } ?: return
        forcedFocusInputModel.inputWidget.requestFocus(forcedFocusInputModel.phoneMode, getScrollView(), focusStrategy)
    }

    protected fun setAllEnabled(enabled: Boolean) {
        inputs.forEach { inputField -> inputField.inputWidget.setEnabled(enabled) }
    }

    protected fun setInputEnabled(inputWidgetId: Int, enabled: Boolean) {
        // Matches by widget id, not model id, and an unknown id is ignored.
        inputs.find { it.inputWidgetId == inputWidgetId }?.inputWidget?.setEnabled(enabled)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        initialized = false
        inputStates = emptyList()
        inputs = emptyList()
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
