/*
 * Runs the PIN-code login screen: key presses from the PIN pad go to the view model, and the
 * screen redraws from the view model's state and event streams. A biometric prompt is built when
 * the binding is created. Each biometric event from the view model opens it. Its success goes back
 * to the view model, and its errors are sent back as toast messages. The prompt reference is
 * dropped in onDestroyView, so events arriving after that do nothing.
 */
package com.welteza.app.ui.authFlow.login.viaPinCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.databinding.FragmentLoginViaPinCodeBinding
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.uiCore.BaseFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.widget.PinCodeView
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginViaPinCodeFragment : BaseFragmentNew<FragmentLoginViaPinCodeBinding>() {

    private val viewModel: LoginViaPinCodeViewModel by lazy {
        getViewModel<LoginViaPinCodeViewModel>()
    }

    /**
     * Built lazily so getString runs only once the fragment is attached. The negative button text
     * makes a cancel tap arrive as ERROR_NEGATIVE_BUTTON in the callback below.
     */
    private val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.authorization))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
    }

    /**
     * Stays null if the fragment had no activity when the binding was created. It is reset to null
     * when the view is destroyed.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginViaPinCodeBinding {
        return FragmentLoginViaPinCodeBinding.inflate(inflater, container, false)
    }

    override fun getBaseViewModelNew(): BaseViewModelNew {
        return viewModel
    }

    override fun onBindingCreated(binding: FragmentLoginViaPinCodeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.changeTitle(R.string.enter_pin_code)
        (activity as? ActivityWithProgress)?.changeProgress(0)

        // Created here, with the view, so the same prompt serves every biometric event until
        // onDestroyView clears it.
        createBiometricPrompt()

        binding.othersButton.setDebounceOnClickListener { viewModel.wannaOthers() }

        binding.pinCodeView.setListener(
            object : PinCodeView.Listener {
                override fun addCharacter(char: Char) {
                    viewModel.addCharacter(char)
                }

                override fun removeLast() {
                    viewModel.removeLast()
                }

                override fun wannaBiometric() {
                    viewModel.wannaBiometric()
                }
            }
        )
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Null states are skipped, so the view keeps its last bound state.
        viewModel.viewState?.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                if (viewState != null) {
                    bindViewState(viewState)
                }
            }
        )

        viewModel.biometricEvent?.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    // The safe call makes an event a no-op when no prompt exists.
                    biometricPrompt?.authenticate(promptInfo)
                }
            }
        )
    }

    private fun createBiometricPrompt() {
        val activity = activity ?: return

        // Authentication callbacks run on the main thread, so the view model calls below come from
        // the UI thread.
        val executor = ContextCompat.getMainExecutor(activity)

        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Closing the prompt with its cancel button shows no message
                    val errorIsCanceledByUser = errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                    if (errorIsCanceledByUser) return

                    // The error text is not shown here. It is handed to the view model as a toast
                    // message, so it goes out through the view model's message path.
                    ToastUIMessage.Builder()
                        .withMessage(errString.toString())
                        .create()
                        .run(viewModel::sendMessage)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    viewModel.biometricSuccess()
                }
            }
        )
    }

    private fun bindViewState(viewState: LoginViaPinCodeViewState) {
        // Binding is null outside the view's lifetime, and then the state is silently dropped.
        binding?.run {
            pinCodeView.bindViewState(viewState.viewState)

            othersButton.bindClickable(viewState.isClickableOthersButton)
            othersButton.bindText(viewState.othersButtonText)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        biometricPrompt = null
    }
}
