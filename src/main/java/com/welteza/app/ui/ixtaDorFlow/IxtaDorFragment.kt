/*
 * Drives a screen that changes a password with an SMS code: it has three validated inputs (code,
 * new password, repeated password), a captcha step and rendering of the view model's state. The
 * view model gets the fragment's inputStates and exposes a captcha source LiveData. When that
 * LiveData emits, the fragment picks a captcha provider from the device's mobile services and
 * reports the token or error back. The two-argument onBindingCreated wires the done and click
 * actions, the one-argument overload creates the password helpers, and onDestroyView clears them.
 * onViewModelUpdated pushes enablement, lock icons, title, hint and button models into the views,
 * fading the content in when its counter ends up positive.
 */
package com.welteza.app.ui.ixtaDorFlow

import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.common.util.fadeIn
import app.ui.base3.DrawerInputFragment
import app.ui.base3.FocusViewModel
import app.binding.FormScreenBinding
import captcha2.CaptchaProvider
import captcha2.GoogleCaptchaProvider
import captcha2.HuaweiCaptchaProvider
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.Screen
import com.welteza.app.model.exception.CaptchaException
import com.welteza.app.model.textWrapper.toTextWrapper
import app.cyvoza.handler.ClearableEditTextBinder
import app.cyvoza.handler.PasswordInputHelper
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import app.ui.input2.createWeakPasswordRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.smsaction.SmsCodeViewModel
import ixtador.IxtaDorFragmentArgs
import app.ixtador.ChangePasswordByCodeModel
import app.ixtador.ChangePasswordByCodeRetryAction
import app.ixtador.ChangePasswordByCodeStartAction
import app.ixtador.ChangePasswordByCodeViewClickAction
import app.ixtador.ChangePasswordByCodeViewModel
import app.ixtador.ChangePasswordByCodeViewResetAction
import app.toolbar.BaseToolbar
import app.common.util.applyEnabled
import app.common.util.booleanToInt
import app.common.util.setEnabledState
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.setText

class IxtaDorFragment : DrawerInputFragment<FormScreenBinding, SmsCodeViewModel<ChangePasswordByCodeModel>>() {

	override fun getScreen(): Screen = Screen.CHANGE_PASSWORD

	/**
	 * Parsed from screenArguments on first access, which here happens in getNavBundle.
	 */
	private val navArgs by lazy { IxtaDorFragmentArgs.fromBundle(screenArguments) }

	/**
	 * Koin's viewModel delegate is lazy, so inputStates is read when the view model is first
	 * touched, not at construction.
	 */
	private val changePasswordByCodeViewModel by viewModel<ChangePasswordByCodeViewModel> {
		parametersOf(inputStates)
	}

	/**
	 * Exposes the same instance internally so the action objects built with this can reach it.
	 */
	internal val viewModel: ChangePasswordByCodeViewModel get() = changePasswordByCodeViewModel

	override fun getViewModel(): FocusViewModel<SmsCodeViewModel<ChangePasswordByCodeModel>> = viewModel

	private var newPasswordWatcher: PasswordInputHelper? = null

	private var reNewPasswordWatcher: PasswordInputHelper? = null

	/**
	 * The helpers wrap views of the destroyed view. Clearing them stops updates from touching old
	 * views until onBindingCreated builds new ones.
	 */
	override fun onDestroyView() {
		super.onDestroyView()

		newPasswordWatcher = null
		reNewPasswordWatcher = null
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScreenBinding {
		return FormScreenBinding.inflate(inflater, container, false)
	}

	/**
	 * Order is code, new password, repeated password, and all three have a required rule; both
	 * password fields also get the weak-password rule.
	 */
	override fun createInputs(binding: FormScreenBinding) = listOf(
		InputFieldModel(
			rules = listOf(
				createRequiredRule(R.string.validation_sms_code_is_empty)
			),
			inputWidget = EditTextInputWidget(binding.codeEditText),
			true
		),
		InputFieldModel(
			rules = listOf(
				createRequiredRule(R.string.validation_new_password_is_empty),
				createWeakPasswordRule(),
			),
			inputWidget = EditTextInputWidget(binding.newPasswordEditText),
			true
		),
		InputFieldModel(
			rules = listOf(
				createRequiredRule(R.string.validation_re_new_password_is_empty),
				createWeakPasswordRule(),
			),
			inputWidget = EditTextInputWidget(binding.reNewPasswordEditText),
			true
		),
	)

	override fun attachChildControllers() {
		super.attachChildControllers()

		// With a null LiveData no observer is attached, and null emissions are ignored, so captcha
		// only runs for a real source.
		changePasswordByCodeViewModel.sendCodeSourceState?.observe(viewLifecycleOwner) { captchaSource ->
			if (captchaSource == null) return@observe

			// If the fragment has no context, the emission is dropped and the view model hears
			// nothing back.
			context?.let { context ->
				// Captcha provider depends on the mobile services available on the device
				val captchaProvider: CaptchaProvider? = when (BaseApplication.mobileServiceType) {
					MobileServiceType.GooglePlayServices -> GoogleCaptchaProvider(context)
					MobileServiceType.HuaweiMobileServices -> HuaweiCaptchaProvider(context)
					else -> null
				}

				// Devices with neither Google nor Huawei services get no provider, and the view
				// model is told captcha cannot run.
				if (captchaProvider == null) {
					changePasswordByCodeViewModel.onCaptchaServicesUnavailable()
				} else {
					captchaProvider.verify(object : CaptchaProvider.CaptchaCallback {
						override fun onTokenReceived(captcha: Captcha) {
							// The emitted source is passed back with the token, pairing the result
							// with the request that needed it.
							changePasswordByCodeViewModel.onCaptchaPassed(captchaSource, captcha)
						}

						override fun onError(captchaException: CaptchaException) {
							changePasswordByCodeViewModel.onCaptchaFailed(captchaException)
						}
					})
				}
			}
		}
	}

	override fun onBindingCreated(binding: FormScreenBinding, savedInstanceState: Bundle?) {
		super.onBindingCreated(binding, savedInstanceState)

		// Done on the repeated password field starts the change, while done on the code field
		// triggers the retry action.
		binding.reNewPasswordEditText.internalEditText.setOnDoneAction(ChangePasswordByCodeStartAction(this))
		binding.codeEditText.internalEditText.setOnDoneAction(ChangePasswordByCodeRetryAction(this))

		binding.continueButton.setOnClickAction(ChangePasswordByCodeViewClickAction(this))
		binding.repeatButton.setOnClickAction(ChangePasswordByCodeViewResetAction(this))
	}

	override fun onViewModelUpdated(
		binding: FormScreenBinding,
		viewState: SmsCodeViewModel<ChangePasswordByCodeModel>,
		noAnyNetworkErrorTextTag: Int
	) {
		val codeInput = viewState.getCodeInput()

		// Loading disables everything, otherwise everything is enabled; the per-field
		// setEnabledState calls below run later and override this for the password fields.
		when {
			viewState.isLoading() -> setAllEnabled(false)
			else -> setAllEnabled(true)
		}

		// Counts the views whose state changed, to decide whether to animate the content
		var adaptWithTag = noAnyNetworkErrorTextTag
		// Example: a passed-in tag of 0 plus the repeat button returning true and the code field
		// returning false gives 1, which triggers the fade.
		adaptWithTag += booleanToInt(binding.repeatButton.applyEnabled(codeInput.isRepeatButtonVisible))
		adaptWithTag += booleanToInt(binding.codeEditText.applyEnabled(codeInput.isCodeEditTextVisible))

		// The helper is null before the one-argument onBindingCreated runs and after
		// onDestroyView; the icon is refreshed only when the lock flag differs, re-applying the
		// current visibility.
		newPasswordWatcher?.let { newPasswordWatcher ->
			if (newPasswordWatcher.useAltVisibilityIcon != codeInput.isNewPasswordEditTextLocked) {
				newPasswordWatcher.useAltVisibilityIcon = codeInput.isNewPasswordEditTextLocked
				newPasswordWatcher.updatePasswordVisibility(newPasswordWatcher.passwordVisible)
			}
		}

		reNewPasswordWatcher?.let { reNewPasswordWatcher ->
			if (reNewPasswordWatcher.useAltVisibilityIcon != codeInput.isReNewPasswordEditTextLocked) {
				reNewPasswordWatcher.useAltVisibilityIcon = codeInput.isReNewPasswordEditTextLocked
				reNewPasswordWatcher.updatePasswordVisibility(reNewPasswordWatcher.passwordVisible)
			}
		}

		// Placed after setAllEnabled so these flags decide the final state of the password fields.
		binding.newPasswordEditText.setEnabledState(codeInput.isNewPasswordEditTextEnabled)
		binding.reNewPasswordEditText.setEnabledState(codeInput.isReNewPasswordEditTextEnabled)

		binding.titleTextView.setText(codeInput.title)

		binding.repeatButton.bindModel(viewState.getResendButtonState(), true)
		binding.continueButton.bindModel(viewState.getContinueButtonState(), true)

		binding.codeEditText.hint = codeInput.codeHint

		// Any positive total, including one coming only from noAnyNetworkErrorTextTag, fades the
		// content in over 250 ms.
		if (adaptWithTag > 0) {
			binding.content.fadeIn(250L)
		}
	}

	/**
	 * Returns null once the binding is gone after the view is destroyed.
	 */
	override fun getScrollView(): NestedScrollView? = binding?.nestedScrollView

	/**
	 * Runs per binding, so new helpers replace the ones cleared in onDestroyView; the clearable
	 * binder is not kept in a field.
	 */
	override fun onBindingCreated(binding: FormScreenBinding) {
		newPasswordWatcher = PasswordInputHelper(binding.newPasswordEditText, false)
		reNewPasswordWatcher = PasswordInputHelper(binding.reNewPasswordEditText, false)

		ClearableEditTextBinder(binding.codeEditText)
	}

	override fun createToolbar(activity: FragmentActivity, binding: FormScreenBinding): BaseToolbar {
		return createToolbarView(R.string.create_password.toTextWrapper(), activity, binding.toolbarContainer)
	}

	/**
	 * Only the toolbar container receives a background from the color config.
	 */
	override fun createBackgroundModels(config: ColorConfig, binding: FormScreenBinding) =
		createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)

	/**
	 * Taken from the navigation arguments, which parses them on first call.
	 */
	override fun getNavBundle(): MainNavCmdBundle =
		 navArgs.mainNavCmdBundle

}
