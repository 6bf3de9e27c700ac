/*
 * Runs the second step of a user edit flow: one code field that must not be empty, a description
 * that shows the email from the screen arguments, and a confirm button. The view model is built by
 * Koin with the base class's inputStates, so it shares the field states that the base fragment
 * holds. The keyboard done action and the confirm button both go to listener objects that hold
 * this fragment. Each new view state turns the inputs off while processing, binds the button state
 * and may fade the content in.
 */
package com.welteza.app.ui.userEditStep2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.ui.support.ToolbarActivityModel
import app.common.util.fadeIn
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.FormScreenAltBinding
import app.cyvoza.handler.ClearableEditTextBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.useredit.ConfirmAction
import app.useredit.ConfirmClickListener
import com.welteza.app.ui.userEditFlow.step2.UserEditStep2FragmentArgs
import app.useredit.UserEditStepItems
import app.useredit.UserEditStep2ViewModel
import app.common.util.applyText
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule

class UserEditStep2Fragment : BaseInputFragment<FormScreenAltBinding, UserEditStepItems>() {

    private val args by lazy { UserEditStep2FragmentArgs.fromBundle(screenArguments) }
    /**
     * Koin passes inputStates as the construction parameter, so the view model and the base
     * fragment work on the same input states.
     */
    internal val viewModel: UserEditStep2ViewModel by viewModel { parametersOf(inputStates) }

    override fun getViewModel(): FocusViewModel<UserEditStepItems> {
        return viewModel
    }

    override fun getScreen(): Screen {
        return OtherScreens.USER_EDIT_STEP_2
    }

    override fun getScrollView(): NestedScrollView? {
        return binding?.scrollView
    }

    override fun createInputs(binding: FormScreenAltBinding): List<InputFieldModel<*>> {
        // Only one rule applies: an empty field fails with the code-from-email message.
        val rules = listOf(createRequiredRule(R.string.validation_code_from_email_is_empty))
        // The form has exactly one field, the code edit text, so validation covers just that view.
        return listOf(InputFieldModel(rules, EditTextInputWidget(binding.codeEditText), true))
    }

    override fun onBindingCreated(binding: FormScreenAltBinding) {
        ClearableEditTextBinder(binding.codeEditText)
    }

    override fun onBindingCreated(binding: FormScreenAltBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The toolbar model is sent to the hosting activity each time the binding is created, not
        // only once per fragment.
        sendModelToActivity(ToolbarActivityModel(R.string.security_settings.toTextWrapper(), 100))

        val titleTemplate = getLocalizedString(R.string.user_edit_code_from_email_description)
        // String.replace swaps every "[EMAIL]" in the localized template for args.email; a
        // template without the marker is shown unchanged.
        val titleMessage = titleTemplate.replace("[EMAIL]", args.email)
        binding.ueStep2TitleTextView.applyText(titleMessage)

        // The keyboard done action and the button below both get a listener built from this
        // fragment, so both confirm through the same fragment.
        binding.codeEditText.internalEditText.setOnDoneAction(ConfirmAction(this))

        binding.confirmButton.setOnClickAction(ConfirmClickListener(this))
    }

    override fun onViewModelUpdated(binding: FormScreenAltBinding, viewState: UserEditStepItems, renderCount: Int) {
        // Процессинг
        setAllEnabled(!viewState.isProcessing())

        // Кнопка
        binding.confirmButton.bindModel(viewState.getButtonState(), true)

        // The fade is skipped when renderCount is 0 and runs for every higher count.
        if (renderCount > 0) {
            binding.ueStep2Content.fadeIn()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScreenAltBinding {
        return FormScreenAltBinding.inflate(inflater, container, false)
    }
}
