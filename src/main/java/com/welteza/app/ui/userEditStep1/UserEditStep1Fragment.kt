/*
 * Step one of a user-edit form, covering name, patronymic, email, phone, passport, security
 * question and answer fields. createInputs declares each field's validation rules. The view model,
 * built by Koin from inputStates and the argument bundle, holds field values and progress state.
 * onViewModelUpdated renders that state: it locks the whole form while a request runs and
 * otherwise reapplies each field's editability from the bundle. The question field is filled from
 * a picker, whose choice comes back through onSecurityQuestionSelected and is written into the
 * view model rather than into the view.
 */
package com.welteza.app.ui.userEditStep1

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import animation.AnimationUtils
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.FormFieldsBinding
import app.cyvoza.handler.ClearableEditTextBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.security.dialog.SelectSecurityQuestionListener
import app.ui.support.ToolbarActivityModel
import app.common.util.EditorActionListener
import app.common.util.ViewUtils
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.ui.useredit.NextClickFunction
import app.ui.useredit.SelectQuestionClickListener
import app.ui.useredit.SelectQuestionFunction
import app.ui.useredit.UserEditStep1BaseState
import app.ui.useredit.UserEditStep1FragmentArgs
import app.ui.useredit.UserEditStep1ViewModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createEmailRule
import app.ui.input2.createRequiredRule

class UserEditStep1Fragment : BaseInputFragment<FormFieldsBinding, UserEditStep1BaseState>(),
	SelectSecurityQuestionListener {
	/**
	 * Parsed from screenArguments on first use, then shared by the view model factory, both
	 * binding setups and every render.
	 */
	private val args by lazy { UserEditStep1FragmentArgs.fromBundle(screenArguments) }

	/**
	 * Koin creates the view model on first access and passes it the base class's inputStates and
	 * the same bundle that drives the lock icons and editability below.
	 */
	val userEditViewModel: UserEditStep1ViewModel by viewModel {
		parametersOf(inputStates, args.userEditBundle)
	}

	override fun getViewModel(): FocusViewModel<UserEditStep1BaseState> = userEditViewModel

	override fun onBindingCreated(binding: FormFieldsBinding, savedInstanceState: Bundle?) {
		super.onBindingCreated(binding, savedInstanceState)

		// Puts the security settings title in the host activity's toolbar.
		sendModelToActivity(this, ToolbarActivityModel(R.string.security_settings.toTextWrapper(), 50))

		// The question is picked from a list, so its field is not typed into
		binding.questionEditText.internalEditText.apply {
			isFocusable = false
			isFocusableInTouchMode = false
			// With focus off and no key listener, the soft keyboard never opens, so a click is the
			// only way to interact and it starts SelectQuestionFunction.
			keyListener = null
		}.setOnClickAction(SelectQuestionFunction(this))

		val lastNameField = binding.lastNameEditText.internalEditText
		val firstNameField = binding.firstNameEditText.internalEditText
		val patronymicField = binding.patronymicEditText.internalEditText
		val emailField = binding.emailEditText.internalEditText
		// Sentence capitalisation upper-cases the first letter of each name part. Email and phone
		// keep their layout input types.
		lastNameField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		firstNameField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		patronymicField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		// setAutofillHints exists only from API 26, so older devices skip the hints.
		val isAutofillApiAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
		if (isAutofillApiAvailable) {
			lastNameField.setAutofillHints("personFamilyName")
			firstNameField.setAutofillHints("personGivenName")
			patronymicField.setAutofillHints("personMiddleName")
			emailField.setAutofillHints("emailAddress")
		}

		// The answer field gets the editor action handling, and the safe call skips this if its
		// inner EditText is null.
		binding.answerEditText.internalEditText?.let { it.setOnEditorActionListener(EditorActionListener(it)) }

		binding.nextButton.setOnClickAction(NextClickFunction(this))
	}

	override fun onViewModelUpdated(binding: FormFieldsBinding, viewState: UserEditStep1BaseState, renderCount: Int) {
		// While in progress every input is disabled. After the blanket re-enable, setEditable runs
		// per field so fields the bundle marks as not editable become locked again instead of
		// staying enabled.
		if (viewState.isInProgress()) {
			setAllEnabled(false)
		} else {
			setAllEnabled(true)
			val bundle = args.userEditBundle
			ViewUtils.setEditable(binding.lastNameEditText, bundle.lastNameEditable)
			ViewUtils.setEditable(binding.firstNameEditText, bundle.firstNameEditable)
			ViewUtils.setEditable(binding.patronymicEditText, bundle.patronymicEditable)
			ViewUtils.setEditable(binding.emailEditText, bundle.emailEditable)
			ViewUtils.setEditable(binding.phoneEditText, bundle.phoneEditable)
			ViewUtils.setEditable(binding.passportSeriesAndNumberEditText, bundle.passportSeriesAndNumberEditable)
		}

		// The next button's state is rebuilt from the view state on every render.
		binding.nextButton.bindModel(viewState.buildState(), true)

		// Content animates in only when renderCount is above zero, so a call with 0 leaves it as
		// is.
		if (renderCount > 0) {
			AnimationUtils.animateShow(binding.ueStep1Content)
		}
	}

	/**
	 * Sets each field's trailing icon once from the bundle. The question field gets a dropdown
	 * arrow, editable fields get a clear control, and locked fields get a lock icon that does not
	 * respond to taps.
	 */
	override fun onBindingCreated(binding: FormFieldsBinding) {
		val bundle = args.userEditBundle

		val selectQuestionListener = SelectQuestionClickListener(this)
		binding.questionEditText.apply {
			rightImageView?.apply {
				ViewUtils.setImageResource(this, R.drawable.ic_arrow_drop_down_2)
				ViewUtils.setVisible(this, true)
				setOnClickListener(selectQuestionListener)
			}
		}

		// The binder is created only for its effect on the field and is not stored.
		if (bundle.lastNameEditable) ClearableEditTextBinder(binding.lastNameEditText) else {
			binding.lastNameEditText.rightImageView.apply {
				ViewUtils.setImageResource(this, R.drawable.ic_lock)
				ViewUtils.setVisible(this, true)
				ViewUtils.setClickable(this, false)
			}
		}

		if (bundle.firstNameEditable) ClearableEditTextBinder(binding.firstNameEditText) else {
			binding.firstNameEditText.rightImageView.apply {
				ViewUtils.setImageResource(this, R.drawable.ic_lock)
				ViewUtils.setVisible(this, true)
				ViewUtils.setClickable(this, false)
			}
		}

		if (bundle.patronymicEditable) ClearableEditTextBinder(binding.patronymicEditText) else {
			binding.patronymicEditText.rightImageView.apply {
				ViewUtils.setImageResource(this, R.drawable.ic_lock)
				ViewUtils.setVisible(this, true)
				ViewUtils.setClickable(this, false)
			}
		}

		if (bundle.emailEditable) ClearableEditTextBinder(binding.emailEditText) else {
			binding.emailEditText.rightImageView.apply {
				ViewUtils.setImageResource(this, R.drawable.ic_lock)
				ViewUtils.setVisible(this, true)
				ViewUtils.setClickable(this, false)
			}
		}

		if (bundle.phoneEditable) ClearableEditTextBinder(binding.phoneEditText) else {
			binding.phoneEditText.rightImageView.apply {
				ViewUtils.setImageResource(this, R.drawable.ic_lock)
				ViewUtils.setVisible(this, true)
				ViewUtils.setClickable(this, false)
			}
		}

		if (bundle.passportSeriesAndNumberEditable) ClearableEditTextBinder(binding.passportSeriesAndNumberEditText) else {
			binding.passportSeriesAndNumberEditText.rightImageView.apply {
				ViewUtils.setImageResource(this, R.drawable.ic_lock)
				ViewUtils.setVisible(this, true)
				ViewUtils.setClickable(this, false)
			}
		}
		// The answer field has no editability flag, so it always gets the clear control.
		ClearableEditTextBinder(binding.answerEditText)
	}

	/**
	 * Patronymic and phone have empty rule lists, so any value, including blank, passes. For
	 * example, if email is "abc", it passes the required rule but then meets createEmailRule. Only
	 * the question and answer fields check the security pair.
	 */
	override fun createInputs(binding: FormFieldsBinding): List<InputFieldModel<*>> {
		return listOf(
			InputFieldModel(
				listOf(createRequiredRule(R.string.validation_last_name_empty)),
				EditTextInputWidget(binding.lastNameEditText),
				true
			),
			InputFieldModel(
				listOf(createRequiredRule(R.string.validation_first_name_empty)),
				EditTextInputWidget(binding.firstNameEditText),
				true
			),
			InputFieldModel(
				emptyList(),
				EditTextInputWidget(binding.patronymicEditText),
				true
			),
			InputFieldModel(
				listOf(
					createRequiredRule(R.string.validation_email_is_empty),
					createEmailRule(false)
				),
				EditTextInputWidget(binding.emailEditText),
				true
			),
			InputFieldModel(
				listOf(createRequiredRule(R.string.validation_passport_series_and_number_empty)),
				EditTextInputWidget(binding.passportSeriesAndNumberEditText),
				true
			),
			InputFieldModel(
				emptyList(),
				EditTextInputWidget(binding.phoneEditText),
				true
			),
			InputFieldModel(
				listOf(createRequiredRule(R.string.validation_control_question_empty)),
				EditTextInputWidget(binding.questionEditText),
				true
			),
			InputFieldModel(
				listOf(createRequiredRule(R.string.validation_answer_empty)),
				EditTextInputWidget(binding.answerEditText),
				true
			),
		)
	}

	/**
	 * Returns null once the binding has been released.
	 */
	override fun getScrollView(): NestedScrollView? {
		return binding?.contentScroll
	}

	/**
	 * The picked text goes to the view model under the question field's id, so it reaches the
	 * screen through state rather than by writing to the EditText.
	 */
	override fun onSecurityQuestionSelected(question: String) {
		userEditViewModel.updateFieldValue(R.id.question_edit_text, question)
	}

	/**
	 * Always finishes through FinishNavCmd and reports the key as consumed.
	 */
	override fun isKeyConsumed(): Boolean {
		FinishNavCmd.execute(this)
		return true
	}

	override fun getScreen(): Screen {
		return OtherScreens.USER_EDIT_STEP_1
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormFieldsBinding {
		// Inflate the layout for this fragment
		return FormFieldsBinding.inflate(inflater, container, false)
	}

	companion object {
		const val ARGS_VERSION = 0
	}
}
