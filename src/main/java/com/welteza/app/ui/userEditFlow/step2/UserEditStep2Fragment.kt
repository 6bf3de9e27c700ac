/*
 * Shows the second edit step, where the user enters a code and confirms it. prepareView looks up
 * the views and builds the input models, then hands them to the input UI helper together with the
 * view model. The view model is created lazily on that first use, from view states mapped from
 * those models, so this order matters. Observers scroll to an input by id, re-bind the loading and
 * enabled state on each emission, and finish the flow on the finish event.
 */
package com.welteza.app.ui.userEditFlow.step2

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.R
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.ui.userEditFlow.UserEditActivity
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindLoadingButtonProgress
import com.welteza.app.util.bindText
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UserEditStep2Fragment : BaseFragmentOld(), InputUIFragmentSide {

    /**
     * Parsed once from the fragment arguments. It supplies the email inserted into the description
     * text.
     */
    private val args: UserEditStep2FragmentArgs by lazy {
        UserEditStep2FragmentArgs.fromBundle(getSafeArguments())
    }

    /**
     * Lazy, so it is built on first access, after prepareView has filled inputUIModels. Reading it
     * earlier would pass an empty list of view states that never gets rebuilt.
     */
    private val viewModel: UserEditStep2ViewModel by lazy {
        getViewModel {
            parametersOf(
                inputUIModels.map { inputUIModel ->
                    inputUIModel.asInputUIViewState()
                }
            )
        }
    }

    override val setContentLayoutResId get(): Int {
        return R.layout.fragment_user_edit_step_2
    }

    private var textInfo: TextView? = null
    private var confirmButton: LoadingButton? = null

    private var inputLayoutCode: TextInputLayout? = null
    private var editTextCode: EditText? = null

    private var nestedScrollView: NestedScrollView? = null

    /**
     * Empty until prepareView runs. It also stays empty if either code view is missing, because
     * createInputUIModels then returns early.
     */
    private var inputUIModels: List<InputUIModel> = emptyList()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        textInfo = rootView.findViewById(R.id.text_info)

        confirmButton = rootView.findViewById(R.id.confirm_button)

        inputLayoutCode = rootView.findViewById(R.id.input_layout_code)
        editTextCode = rootView.findViewById(R.id.edit_text_code)

        nestedScrollView = rootView.findViewById(R.id.nested_scroll_view)

        // Must run before viewModel is first read on the next line, since the view model's
        // parameters are mapped from this list.
        inputUIModels = createInputUIModels()

        prepareInputUIViewModelSide(inputUIModels, viewModel)

        // The [EMAIL] placeholder in the string resource is replaced with the address from the
        // arguments.
        textInfo.bindText(
            getStringSafety(R.string.user_edit_code_from_email_description)
                .replace("[EMAIL]", args.email)
        )

        editTextCode?.hideKeyboardOnActionDone()

        confirmButton?.setDebounceOnClickListener {
            viewModel.sendAction()
        }

        (activity as? UserEditActivity)?.changeProgress(100)
    }

    override fun observeViewModels() {
        // Null ids are ignored. Otherwise the scroll view moves to the input model carrying that
        // id.
        viewModel.scrollToIdEvent?.observe(viewLifecycleOwner, Observer { inputId ->
            inputId ?: return@Observer
            scrollToId(context, nestedScrollView, inputUIModels, inputId)
        })

        viewModel.viewState?.observe(viewLifecycleOwner, Observer { viewState ->
            viewState ?: return@Observer

            bindViewState(viewState)
        })

        // Any non-null event finishes the flow, and the event's contents are never read.
        viewModel.editFinishEvent?.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer

            FinishNavCmd.executeWithFragment(this)
        })
    }

    /**
     * Runs on every view state emission. Input state is applied first, then the button's loading
     * and enabled flags, then the code field's enabled flag.
     */
    private fun bindViewState(viewState: UserEditStep2ViewState) {
        bindInputUIViewStateSide(inputUIModels, viewState)

        bindLoadingButtonProgress(confirmButton, viewState.isLoadingActionButton())
        confirmButton.bindEnabled(viewState.enabledActionButton())
        editTextCode.bindEnabled(viewState.enabledInputs())
    }

    override val viewModels get(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * Defines a single input, the code, with one rule that rejects empty text. If either view is
     * null, the elvis returns end the function with an empty list rather than throwing.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        return listOf(
            InputUIModel(
                id = UserEditStep2InputIds.CODE_INPUT_ID,
                editText = editTextCode ?: return emptyList(),
                inputLayout = inputLayoutCode ?: return emptyList(),
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = { text ->
                            text.isNotEmpty()
                        },
                        errorText = getStringSafety(R.string.validation_code_from_email_empty)
                    )
                )
            )
        )
    }
}
