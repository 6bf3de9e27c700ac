/*
 * Drives the first step of a user-edit form, which covers name, passport, phone, email and a
 * control question with its answer. prepareView looks up the views and wraps each field in an
 * InputUIModel with its validation rules. It then builds a Koin view model from those models' view
 * states and the navigation bundle. The view model sends back a view state, a request to open the
 * question picker, scroll-to-field events and a step-2 payload, and observeViewModels routes each
 * of these to binding, a dialog, scrolling or navigation. inputUIModels must be filled before
 * viewModel is first read, because the lazy factory captures them at that moment.
 */
package com.welteza.app.ui.userEditFlow.step1

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import app.common.util.sendModelToActivity
import app.ui.support.ToolbarActivityModel
import com.welteza.app.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.navCmd.UserEditStep2NavCmd
import com.welteza.app.ui.userEditFlow.UserEditActivity
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.uiCore.inputUI.validationEmailEmpty
import com.welteza.app.uiCore.inputUI.validationEmailNotCorrect
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindLoadingButtonProgress
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UserEditStep1Fragment : BaseFragmentOld(), InputUIFragmentSide {

    /**
     * Read from the fragment's arguments on first use; its userEditBundle is passed into the view
     * model's constructor parameters.
     */
    private val args by lazy { UserEditStep1FragmentArgs.fromBundle(getSafeArguments()) }
    /**
     * Options offered by the question dialog; the current question is matched against this array
     * by equality to preselect it.
     */
    private val questions by lazy {
        requireContext().resources.getStringArray(R.array.user_edit_control_questions)
    }

    /**
     * View references stay null until prepareView assigns them; the bind helpers and
     * createInputUIModels receive them as nullable.
     */
    private var inputLayoutLastName: TextInputLayout? = null
    private var editTextLastName: EditText? = null
    private var lockIconLastName: View? = null

    private var inputLayoutFirstName: TextInputLayout? = null
    private var editTextFirstName: EditText? = null
    private var lockIconFirstName: View? = null

    private var inputLayoutPatronymic: TextInputLayout? = null
    private var editTextPatronymic: EditText? = null
    private var lockIconPatronymic: View? = null

    private var inputLayoutEmail: TextInputLayout? = null
    private var editTextEmail: EditText? = null
    private var lockIconEmail: View? = null

    private var inputLayoutPassportSeriesAndNumber: TextInputLayout? = null
    private var editTextPassportSeriesAndNumber: EditText? = null
    private var lockIconPassportSeriesAndNumber: View? = null

    private var inputLayoutPhone: TextInputLayout? = null
    private var editTextPhone: EditText? = null
    private var lockIconPhone: View? = null

    private var inputLayoutControlQuestion: TextInputLayout? = null
    private var editTextControlQuestion: EditText? = null
    private var selectQuestionArrow: View? = null

    private var inputLayoutAnswer: TextInputLayout? = null
    private var editTextAnswer: EditText? = null

    private var nextButton: LoadingButton? = null

    private var nestedScrollView: NestedScrollView? = null

    /**
     * Stays empty until prepareView replaces it; if viewModel were read earlier, its lazy factory
     * would receive an empty list of view states.
     */
    private var inputUIModels: List<InputUIModel> = emptyList()
    /**
     * Created once on first access, with the view states of inputUIModels as they are at that
     * moment plus the bundle from args.
     */
    private val viewModel: UserEditStep1ViewModel by lazy {
        getViewModel {
            parametersOf(inputUIModels.map { it.asInputUIViewState() }, args.userEditBundle)
        }
    }

    /**
     * Finishes the flow instead of popping the back stack; returning true reports the back press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        FinishNavCmd.executeWithFragment(this)
        return true
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        nestedScrollView = rootView.findViewById(com.welteza.app.kz.R.id.nested_scroll_view)

        nextButton = rootView.findViewById(R.id.next_button)

        inputLayoutLastName = rootView.findViewById(R.id.input_layout_last_name)
        editTextLastName = rootView.findViewById(R.id.edit_text_last_name)
        lockIconLastName = rootView.findViewById(R.id.last_name_lock_icon)

        inputLayoutFirstName = rootView.findViewById(R.id.input_layout_first_name)
        editTextFirstName = rootView.findViewById(R.id.edit_text_first_name)
        lockIconFirstName = rootView.findViewById(R.id.first_name_lock_icon)

        inputLayoutPatronymic = rootView.findViewById(R.id.input_layout_patronymic)
        editTextPatronymic = rootView.findViewById(R.id.edit_text_patronymic)
        lockIconPatronymic = rootView.findViewById(R.id.patronymic_lock_icon)

        inputLayoutEmail = rootView.findViewById(R.id.input_layout_email)
        editTextEmail = rootView.findViewById(R.id.edit_text_email)
        lockIconEmail = rootView.findViewById(R.id.email_lock_icon)

        inputLayoutPassportSeriesAndNumber = rootView.findViewById(R.id.input_layout_passport_series_and_number)
        editTextPassportSeriesAndNumber = rootView.findViewById(R.id.edit_text_passport_series_and_number)
        lockIconPassportSeriesAndNumber = rootView.findViewById(R.id.passport_series_and_number_lock_icon)

        inputLayoutPhone = rootView.findViewById(R.id.input_layout_phone)
        editTextPhone = rootView.findViewById(R.id.edit_text_phone)
        lockIconPhone = rootView.findViewById(R.id.phone_lock_icon)

        inputLayoutControlQuestion = rootView.findViewById(R.id.input_layout_control_question)
        editTextControlQuestion = rootView.findViewById(R.id.edit_text_control_question)

        inputLayoutAnswer = rootView.findViewById(R.id.input_layout_answer)
        editTextAnswer = rootView.findViewById(R.id.edit_text_answer)
        selectQuestionArrow = rootView.findViewById(R.id.secret_question_arrow)

        // These two steps must stay in this order: the models need the views found above, and the
        // first read of viewModel inside prepareInputUIViewModelSide builds it from these models.
        inputUIModels = createInputUIModels()
        prepareInputUIViewModelSide(inputUIModels, viewModel)

        // The phone is display-only: removing the key listener blocks typing, and disabling focus
        // keeps it from taking the cursor. Its enabled state is set again from the view state in
        // bindViewState.
        editTextPhone?.apply {
            keyListener = null
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
        }

        // The question is chosen from a list, never typed. Both a click and gaining focus ask the
        // view model to open the picker, so it opens however the field is reached.
        editTextControlQuestion?.apply {
            keyListener = null
            setOnClickListener { viewModel.chooseSecret() }
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) viewModel.chooseSecret()
            }
        }

        // The arrow beside the question opens the same picker; the debounced listener guards
        // against repeated taps.
        selectQuestionArrow?.setDebounceOnClickListener { viewModel.chooseSecret() }

        // Validation and the step-2 decision are left to the view model; the fragment only
        // forwards the tap.
        nextButton?.setDebounceOnClickListener { viewModel.nextAction() }

        // The answer is the last field, so the Done action closes the keyboard instead of moving
        // focus.
        editTextAnswer?.hideKeyboardOnActionDone()

        (activity as? UserEditActivity)?.changeProgress(50)
        // MonoColoredActivity, which the edit commands open, takes its title and step from the model.
        sendModelToActivity(this, ToolbarActivityModel(R.string.security_settings.toTextWrapper(), 50))
    }

    /**
     * Every observer is tied to viewLifecycleOwner and ignores null values. secret carries the
     * currently selected question, which becomes the dialog's preselection, and editStep2Event
     * carries the payload for the next step.
     */
    override fun observeViewModels() {
        viewModel.secret?.observe(viewLifecycleOwner, Observer { it?.let { secret -> showSecretDialog(secret) } })
        viewModel.viewState?.observe(viewLifecycleOwner, Observer { it?.let { state -> bindViewState(state) } })
        viewModel.scrollToIdEvent?.observe(viewLifecycleOwner, Observer {
            it?.let { id -> scrollToId(context, nestedScrollView, inputUIModels, id) }
        })
        viewModel.editStep2Event?.observe(viewLifecycleOwner, Observer {
            it?.let { value -> UserEditStep2NavCmd(value, false).executeWithFragment(this) }
        })
    }

    /**
     * Runs inside with(viewState), so the unqualified calls below are the state's own methods. The
     * shared input binding runs first, then the button and per-field flags.
     */
    private fun bindViewState(viewState: UserEditStep1ViewState) = with(viewState) {
        bindInputUIViewStateSide(inputUIModels, this)

        // The button shows progress and is enabled according to two separate flags in the state.
        bindLoadingButtonProgress(nextButton, isLoadingActionButton())
        nextButton.bindEnabled(enabledActionButton())

        // The arrow follows canChooseControlQuestion, while the question field itself follows
        // enabledControlQuestion, so the two can differ.
        selectQuestionArrow.bindClickable(canChooseControlQuestion())

        // enabled*() decides whether a field can be edited, and the *IsLocked() flags below decide
        // whether its lock icon is shown.
        editTextLastName.bindEnabled(enabledLastName())
        editTextFirstName.bindEnabled(enabledFirstName())
        editTextPatronymic.bindEnabled(enabledPatronymic())
        editTextPhone.bindEnabled(enabledPhone())
        editTextEmail.bindEnabled(enabledEmail())
        editTextPassportSeriesAndNumber.bindEnabled(enabledPassportSeriesAndNumber())
        editTextControlQuestion.bindEnabled(enabledControlQuestion())
        editTextAnswer.bindEnabled(enabledAnswer())

        lockIconLastName.bindVisibility(lastNameIsLocked())
        lockIconFirstName.bindVisibility(firstNameIsLocked())
        lockIconPatronymic.bindVisibility(patronymicIsLocked())
        lockIconEmail.bindVisibility(emailIsLocked())
        lockIconPhone.bindVisibility(phoneIsLocked())
        lockIconPassportSeriesAndNumber.bindVisibility(passportSeriesAndNumberIsLocked())
    }

    /**
     * Exposes the single view model to the base fragment.
     */
    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    /**
     * The choice is kept in a local variable and sent to the view model only when OK is pressed;
     * cancelling or dismissing changes nothing. Pressing OK without tapping an item also sends
     * nothing, because selectedSecret is still null. For example, if the current question sits at
     * index 2, it starts checked; tapping index 0 stores questions[0], and OK sends it as
     * newText(SECRET_QUESTION_CONTROL, questions[0]). If the current question is not in the array,
     * getPosition gives -1 and no row starts checked.
     */
    private fun showSecretDialog(selectedControlQuestion: String) {
        context?.let {
            val adapter = ArrayAdapter(it, android.R.layout.simple_list_item_single_choice, questions)
            var selectedSecret: String? = null
            AlertDialog.Builder(it)
                .setSingleChoiceItems(
                    adapter,
                    adapter.getPosition(selectedControlQuestion),
                    DialogInterface.OnClickListener { _, i -> selectedSecret = adapter.getItem(i) }
                )
                .setTitle(R.string.choose_control_question)
                .setPositiveButton(R.string.ok) { _, _ ->
                    selectedSecret?.let { secret ->
                        viewModel.newText(Id.SECRET_QUESTION_CONTROL, secret)
                    }
                }
                .create()
                .show()
        }
    }

    /**
     * Each ?: return emptyList() makes this all-or-nothing: if any single view was not found, no
     * field gets a model. Last name, first name, passport, question and answer must not be blank.
     * Email uses the two email rules built from the context, and patronymic and phone have no
     * rules.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        return listOf(
            InputUIModel(
                id = Id.LAST_NAME,
                editText = editTextLastName ?: return emptyList(),
                inputLayout = inputLayoutLastName ?: return emptyList(),
                validationRules = listOf(
                    InputUIValidationRule({ it.isNotBlank() }, getStringSafety(R.string.validation_last_name_empty))
                )
            ),
            InputUIModel(
                id = Id.FIRST_NAME,
                editText = editTextFirstName ?: return emptyList(),
                inputLayout = inputLayoutFirstName ?: return emptyList(),
                validationRules = listOf(
                    InputUIValidationRule({ it.isNotBlank() }, getStringSafety(R.string.validation_first_name_empty))
                )
            ),
            InputUIModel(
                id = Id.PATRONYMIC,
                editText = editTextPatronymic ?: return emptyList(),
                inputLayout = inputLayoutPatronymic ?: return emptyList(),
                validationRules = emptyList()
            ),
            InputUIModel(
                id = Id.PASSPORT_SERIES_AND_NUMBER,
                editText = editTextPassportSeriesAndNumber ?: return emptyList(),
                inputLayout = inputLayoutPassportSeriesAndNumber ?: return emptyList(),
                validationRules = listOf(
                    InputUIValidationRule({ it.isNotBlank() }, getStringSafety(R.string.validation_passport_series_and_number_empty))
                )
            ),
            InputUIModel(
                id = Id.PHONE,
                editText = editTextPhone ?: return emptyList(),
                inputLayout = inputLayoutPhone ?: return emptyList(),
                validationRules = emptyList()
            ),
            InputUIModel(
                id = Id.EMAIL,
                editText = editTextEmail ?: return emptyList(),
                inputLayout = inputLayoutEmail ?: return emptyList(),
                validationRules = listOf(
                    context.validationEmailEmpty(),
                    context.validationEmailNotCorrect()
                )
            ),
            InputUIModel(
                id = Id.SECRET_QUESTION_CONTROL,
                editText = editTextControlQuestion ?: return emptyList(),
                inputLayout = inputLayoutControlQuestion ?: return emptyList(),
                validationRules = listOf(
                    InputUIValidationRule({ it.isNotBlank() }, getStringSafety(R.string.validation_control_question_empty))
                )
            ),
            InputUIModel(
                id = Id.SECRET_QUESTION_ANSWER,
                editText = editTextAnswer ?: return emptyList(),
                inputLayout = inputLayoutAnswer ?: return emptyList(),
                validationRules = listOf(
                    InputUIValidationRule({ it.isNotBlank() }, getStringSafety(R.string.validation_answer_empty))
                )
            )
        )
    }

    /**
     * The base fragment inflates this layout, and prepareView then looks up its views by id.
     */
    override val setContentLayoutResId get(): Int = R.layout.fragment_user_edit_step_1

    /**
     * These ids identify a field in messages between the fragment and the view model, such as
     * newText and scroll events. The values must be distinct, and their order does not follow the
     * order of the list above.
     */
    private object Id {
        const val LAST_NAME = 3
        const val FIRST_NAME = 1
        const val PATRONYMIC = 2
        const val PASSPORT_SERIES_AND_NUMBER = 4
        const val PHONE = 9
        const val EMAIL = 5
        const val SECRET_QUESTION_CONTROL = 6
        const val SECRET_QUESTION_ANSWER = 7
    }
}
