/*
 * Shows the change-password screen: three password fields, each with a visibility toggle, are
 * checked by InputUIModel rules and sent by a button to ChangePasswordViewModel. prepareView
 * builds the input models before the view model is first touched, because Koin creates that view
 * model from those models' view states. After that, three LiveData streams drive the screen. The
 * view state locks the inputs while loading, the scroll event moves to the input with a given id,
 * and the success event clears quick login, hands a dialog to the activity and logs out.
 */
package com.welteza.app.ui.securityFlow.changePassword

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.common.component.PassTransVisibilityComponent
import com.welteza.app.ui.common.other.UIMessageReceiver
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.securityFlow.changePassword.ChangePasswordInputIds.CURRENT_PASS_INPUT_ID
import com.welteza.app.ui.securityFlow.changePassword.ChangePasswordInputIds.NEW_PASS_INPUT_ID
import com.welteza.app.ui.securityFlow.changePassword.ChangePasswordInputIds.NEW_PASS_REPEAT_INPUT_ID
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.uiCore.inputUI.validationPasswordVeryEasy
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.util.bindEnabled_2
import com.welteza.app.util.bindProgressVisible
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangePasswordFragment : BaseToolbarFragmentOld(), InputUIFragmentSide {

    /**
     * Parsed on first use, so the arguments are only read when flags() is called.
     */
    private val args by lazy { ChangePasswordFragmentArgs.fromBundle(getSafeArguments()) }

    /**
     * Empty until prepareView replaces it, so the view model, scrolling and binding must not use
     * it earlier.
     */
    private var inputUIModels: List<InputUIModel> = emptyList()

    private val curPswTransVisibilityComponent = PassTransVisibilityComponent()
    private val newPswTransVisibilityComponent = PassTransVisibilityComponent()
    private val repeatNewPsdTransVisibilityComponent = PassTransVisibilityComponent()

    /**
     * The lambda runs on first access to viewModel and copies the current inputUIModels. If the
     * view model were reached before prepareView assigns the list, it would get an empty list of
     * view states.
     */
    private val viewModel by viewModel<ChangePasswordViewModel> {
        val inputUIViewStates = inputUIModels.map { inputUIModel -> inputUIModel.asInputUIViewState() }
        parametersOf(
            inputUIViewStates
        )
    }

    override val viewModels get(): List<ChangePasswordViewModel> {
        return listOf(viewModel)
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // This must come before the next line, whose use of viewModel creates the view model from
        // these models.
        inputUIModels = createInputUIModels()
        prepareInputUIViewModelSide(inputUIModels, viewModel)

        // Only the last field hides the keyboard on the done action.
        requireView().findViewById<AppCompatEditText>(R.id.edit_text_repeat_new_password)
            .hideKeyboardOnActionDone()

        requireView().findViewById<LoadingButton>(R.id.change_password_action)
            .setDebounceOnClickListener { viewModel.changeAction() }

        // Each component links one password field to its own toggle image. The repeat field gets
        // both this component and the keyboard handling above.
        curPswTransVisibilityComponent.attach(
            editText = requireView().findViewById(R.id.edit_text_current_password),
            imageView = requireView().findViewById(R.id.current_password_transformation_visibility_button)
        )
        newPswTransVisibilityComponent.attach(
            editText = requireView().findViewById(R.id.edit_text_new_password),
            imageView = requireView().findViewById(R.id.new_password_transformation_visibility_button)
        )
        repeatNewPsdTransVisibilityComponent.attach(
            editText = requireView().findViewById(R.id.edit_text_repeat_new_password),
            imageView = requireView().findViewById(R.id.repeat_new_password_transformation_visibility_button)
        )
    }

    /**
     * Each stream is nullable and observed with a safe call. Null values are skipped, and
     * observation is tied to the view lifecycle.
     */
    override fun observeViewModels() {
        viewModel.scrollToIdEvent?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The id is looked up among inputUIModels, for example NEW_PASS_INPUT_ID for the
                // new-password field. It works only after prepareView has filled that list.
                scrollToId(
                    context = context,
                    scrollView = requireView().findViewById(R.id.nested_scroll_view),
                    models = inputUIModels,
                    id = it,
                )
            }
        })

        viewModel.viewState?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                bindViewState(it)
            }
        })

        viewModel.successEvent?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                resolveSuccessChanging()
            }
        })
    }

    /**
     * The isLoading flag drives everything here. With isLoading true, all three fields and the
     * button are disabled and the button shows progress. With false, they are enabled and progress
     * is hidden.
     */
    private fun bindViewState(viewState: ChangePasswordViewState) {
        // Error state for each input comes from the shared input-UI binding, matched through the
        // same models the view model was built from.
        bindInputUIViewStateSide(inputUIModels, viewState)

        requireView().findViewById<AppCompatEditText>(R.id.edit_text_current_password)
            .bindEnabled_2(!viewState.isLoading)
        requireView().findViewById<AppCompatEditText>(R.id.edit_text_new_password)
            .bindEnabled_2(!viewState.isLoading)
        requireView().findViewById<AppCompatEditText>(R.id.edit_text_repeat_new_password)
            .bindEnabled_2(!viewState.isLoading)
        requireView().findViewById<LoadingButton>(R.id.change_password_action)
            .bindEnabled_2(!viewState.isLoading)

        requireView().findViewById<LoadingButton>(R.id.change_password_action)
            .bindProgressVisible(viewState.isLoading)
    }

    /**
     * Runs after a successful change. The dialog is handed to the activity, which shows it, before
     * logOut.
     */
    private fun resolveSuccessChanging() {
        KoinHelper.quickLoginStorage.setQuickLogin(null)

        // The dialog reaches the user only if the host activity implements UIMessageReceiver.
        // Otherwise the cast gives null and no dialog is shown, but logout still runs.
        val message = DialogUIMessage.Builder()
            .withMessage(R.string.settings_security_change_password_success_message)
            .withPositiveActionText(R.string.authorization)
            .withId(7233)
            .withCancelable(true)
            .create()
        (activity as? UIMessageReceiver)?.receiveUIMessage(message)

        olimpAppEnvironment.logOut()
    }

    /**
     * Calls requireView, so it is valid only once the view exists. Every field rejects empty text:
     * for "" the length is 0, the predicate fails and the field's error text is used. Only the new
     * password also gets the validationPasswordVeryEasy rule. No rule here compares the repeat
     * field with the new password.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        return listOf(
            InputUIModel(
                id = CURRENT_PASS_INPUT_ID,
                editText = requireView().findViewById(R.id.edit_text_current_password),
                inputLayout = requireView().findViewById(R.id.input_layout_current_password),
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = { it.length > 0 },
                        errorText = getStringSafety(R.string.validation_current_password_empty),
                    )
                )
            ),
            InputUIModel(
                id = NEW_PASS_INPUT_ID,
                editText = requireView().findViewById(R.id.edit_text_new_password),
                inputLayout = requireView().findViewById(R.id.input_layout_new_password),
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = { it.length > 0 },
                        errorText = getStringSafety(R.string.validation_new_password_empty),
                    ),
                    context.validationPasswordVeryEasy()
                )
            ),
            InputUIModel(
                id = NEW_PASS_REPEAT_INPUT_ID,
                editText = requireView().findViewById(R.id.edit_text_repeat_new_password),
                inputLayout = requireView().findViewById(R.id.input_layout_repeat_new_password),
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = { it.length > 0 },
                        errorText = getStringSafety(R.string.validation_new_password_repeat_empty),
                    )
                )
            ),
        )
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        return createToolbarDefault(
            activity = activity,
            toolbarContainer = requireView().findViewById<FrameLayout>(R.id.change_password_toolbar_container),
            titleResId = R.string.password_change,
        )
    }

    /**
     * Flags come from the navigation arguments unchanged.
     */
    override fun flags(): Int {
        return args.flags
    }

    override val setContentLayoutResId get(): Int {
        return R.layout.fragment_change_password
    }
}
