/*
 * Hosts the channel edit dialog: one text field plus OK and close buttons, backed by a view model
 * that Koin builds from the initial channel argument and the base fragment's input states. OK taps
 * and the keyboard's done action both call wannaOk, while close dismisses the dialog directly.
 * Each new view state enables or disables the field and switches the OK button between its
 * clickable and loading models.
 */
package app.ui.editchannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding.DialogWithInputViewBinding
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.base3.AbstractInputFragment
import app.ui.base3.FocusViewModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditChannelDialog : AbstractInputFragment<EditChannelViewState, DialogWithInputViewBinding>() {

    /**
     * Built lazily on first access, so arguments and inputStates are read at that point; a missing
     * argument passes null as the initial channel.
     */
    private val viewModel by viewModel<EditChannelViewModel> {
        parametersOf(
            arguments?.getString(EXTRA_INITIAL_CHANNEL),
            inputStates,
        )
    }

    override fun getScrollView(): NestedScrollView? = null

    override fun getViewModel(): FocusViewModel<EditChannelViewState> = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWithInputViewBinding {
        return DialogWithInputViewBinding.inflate(inflater, container, false)
    }

    override fun createInputs(binding: DialogWithInputViewBinding): List<InputFieldModel<*>> {
        return listOf(
            InputFieldModel(
                rules = emptyList(),
                inputWidget = EditTextInputWidget(binding.channelEditText),
                true,
            )
        )
    }

    override fun onBindingCreated(binding: DialogWithInputViewBinding) {
        ClearableEditTextBinder(binding.channelEditText)
    }

    override fun onBindingCreated(binding: DialogWithInputViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.okButton.setOnClickAction { viewModel.wannaOk() }
        // Dismisses with state loss allowed, so closing still works after the instance state has
        // been saved.
        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }
        binding.channelEditText.internalEditText.setOnDoneAction { viewModel.wannaOk() }
    }

    override fun onViewModelUpdated(binding: DialogWithInputViewBinding, viewState: EditChannelViewState, index: Int) {
        // While a request runs the field is disabled, so the text cannot change mid-fetch; every
        // other state enables it again.
        if (viewState.isLoading) {
            inputs.forEach { it.inputWidget.setEnabled(false) }
        } else {
            inputs.forEach { it.inputWidget.setEnabled(true) }
        }

        binding.okButton.bindModel(viewState.buttonState, true)
    }

    private companion object {
        const val EXTRA_INITIAL_CHANNEL = "EditChannelDialog_initialChannel"
    }
}
