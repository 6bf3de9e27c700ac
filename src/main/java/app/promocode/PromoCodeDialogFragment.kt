/*
 * Shows a dialog for entering a promo code, with one required text field, an activate button and a
 * paste button, all driven by a PromoCodeViewModel that Koin builds from inputStates. Each state
 * update turns the field on or off and sets whether the dialog can be dismissed. It also updates
 * both buttons. Pasting copies clipboard text into the field through the view model.
 * PromoCodeTextWatcher keeps the view model's hasValidInput tied to the clipboard while the field
 * is empty.
 */
package app.promocode

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding.InputFormBinding2
import app.common.util.getClipboardText
import app.common.util.setEnabledState
import app.common.util.setOnClickAction
import app.ui.base3.AbstractInputFragment
import app.ui.base3.FocusViewModel
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import com.welteza.app.kz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PromoCodeDialogFragment : AbstractInputFragment<PromoCodeBaseState, InputFormBinding2>() {
    val promoCodeViewModel: PromoCodeViewModel by viewModel {
        parametersOf(inputStates)
    }

    override fun getViewModel(): FocusViewModel<PromoCodeBaseState> {
        return promoCodeViewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputFormBinding2 {
        return InputFormBinding2.inflate(inflater, container, false)
    }

    override fun getScrollView(): NestedScrollView? {
        return null
    }

    override fun createInputs(binding: InputFormBinding2): List<InputFieldModel<*>> {
        // The rule rejects an empty field and reports validation_promo_code_is_empty.
        val promoCodeNotEmptyRule = createRequiredRule(
                R.string.validation_promo_code_is_empty,
                this
        )
        return listOf(
                InputFieldModel(
                        rules = listOf(promoCodeNotEmptyRule),
                        inputWidget = EditTextInputWidget(binding.promoCodeEditText),
                        phoneMode = true
                )
        )
    }

    override fun onBindingCreated(binding: InputFormBinding2) {
        ClearableEditTextBinder(binding.promoCodeEditText)
    }

    /**
     * While isLoading is true, every input is disabled and the dialog cannot be cancelled. Once
     * loading ends, both are allowed again.
     */
    override fun onViewModelUpdated(binding: InputFormBinding2, viewState: PromoCodeBaseState, i: Int) {
        val isEnabled = if (viewState.isLoading) {
            inputs.forEach { input ->
                input.inputWidget.setEnabled(false)
            }
            false
        } else {
            inputs.forEach { input ->
                input.inputWidget.setEnabled(true)
            }
            true
        }
        isCancelable = isEnabled
        binding.activatePromoCodeButton.bindModel(viewState.buttonState, true)
        // The paste button follows isApplyEnabled from the state rather than reading the clipboard
        // itself.
        binding.pasteButton.setEnabledState(viewState.isApplyEnabled)
    }

    override fun onBindingCreated(binding: InputFormBinding2, savedInstanceState: Bundle?) {
        // The superclass setup runs before the click handlers and the text watcher are attached.
        super.onBindingCreated(binding, savedInstanceState)
        binding.activatePromoCodeButton.setOnClickAction {
            promoCodeViewModel.activatePromoCode()
        }
        // The initial availability comes from the clipboard, so it starts true when the clipboard
        // holds non-blank text, even though the field is empty.
        promoCodeViewModel.inputState.hasValidInput = !context.getClipboardText().isNullOrBlank()
        binding.promoCodeEditText.internalEditText.addTextChangedListener(PromoCodeTextWatcher(this))
        binding.pasteButton.setOnClickAction {
            // A null clipboard becomes an empty string, so the field value is still updated.
            val text = context.getClipboardText() ?: ""
            promoCodeViewModel.updateFieldValue(R.id.promo_code_edit_text, text)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The class name is used as the fragment tag.
            PromoCodeDialogFragment().show(fragmentManager, PromoCodeDialogFragment::class.java.name)
        }
    }
}
