/*
 * Runs the quick login screen on the same PIN view layout, driven by a QuickLoginViewModel that
 * Koin builds with the QuickLoginBundle read from the screen arguments. Non-null viewState values
 * are drawn onto the PIN view, and each non-null event starts the biometric prompt. That prompt
 * exists only from onBindingCreated until onDestroyView. Navigation code 4562 drops the stored
 * quick login, clears failed attempts and routes to login. The key handler asks the view model for
 * the logout dialog, and the toolbar close button runs a LogoutLambda.
 */
package com.welteza.app.ui.qlQuickLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.binding.PinCodeFragmentBinding
import com.welteza.app.kz.R
import com.welteza.app.model.QuickLoginBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.quickLogin.BiometricAuthCallback
import app.ui.quickLogin.LogoutLambda
import app.ui.quickLogin.PinCodeInputListener
import quicklogin.QuickLoginFragmentArgs
import app.ui.quickLogin.QuickLoginViewModel
import app.ui.support.ToolbarActivityModel
import app.common.util.sendModelToActivity
import app.contracts.QuickLoginStore
import org.koin.core.component.get

class QuickLoginFragment : BaseFragment<PinCodeFragmentBinding>() {

    override fun getScreen(): Screen =
        Screen.QUICK_LOGIN

    override fun createRootController(): BaseViewModel = viewModel

    /**
     * The lambda runs when the view model is first created, which forces quickLoginBundle, so
     * screenArguments must be available by then.
     */
    private val viewModel: QuickLoginViewModel by viewModel {
        parametersOf(quickLoginBundle)
    }
    internal val quickLoginViewModel: QuickLoginViewModel
        get() = viewModel

    /**
     * Parsed from screenArguments once, on first use by the view model factory or by
     * onBindingCreated.
     */
    private val quickLoginBundle: QuickLoginBundle by lazy {
        QuickLoginFragmentArgs
            .fromBundle(screenArguments)
            .quickLoginBundle
    }

    /**
     * Null before onBindingCreated, after onDestroyView, and whenever no activity was attached at
     * creation time; events arriving then are ignored through the safe call.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Built once per fragment instance on the first authentication, and getString needs an
     * attached context at that moment.
     */
    private val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.authorization))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
    }

    override fun isKeyConsumed(): Boolean {
        quickLoginViewModel.showLogoutDialog()
        return true
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        quickLoginViewModel.viewState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding?.pinCodeRootView?.setState(
                state = state,
                withAnimate = getElapsedTimeMillis() > 500
            )
        }

        // Any non-null event value starts biometric authentication, and the payload itself is
        // never read.
        quickLoginViewModel.events.observe(viewLifecycleOwner) {
            it ?: return@observe
            biometricPrompt?.authenticate(promptInfo)
        }
    }

    /**
     * The base navigation always runs first, and only code 4562 adds the extra steps below.
     */
    override fun navigate(code: Int, data: Map<String, Any?>) {
        super.navigate(code, data)

        if (code == 4562) {
            // Order matters: the stored quick login is set to null and unsuccessful attempts are
            // cleared before the login command goes to the main pipeline and FinishNavCmd closes
            // this flow.
            quickLoginViewModel.run {
                get<QuickLoginStore>().setQuickLogin(null)
                clearUnsuccessfulLoginAttempts()
                mainNavCmdPipeline.navigate(LoginNavCmd())
                navigate(FinishNavCmd)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PinCodeFragmentBinding {
        return PinCodeFragmentBinding.inflate(inflater, container)
    }

    override fun onBindingCreated(binding: PinCodeFragmentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper,
                leftAction = ToolbarActivityModel.LeftAction(
                    onClick = ToolbarActivityModel.ToolbarAction.ExecuteAction(
                        LogoutLambda(this)
                    ),
                    imageResId = R.drawable.ic_close_3
                ),
                rightAction = ToolbarActivityModel.RightAction.EmptyAction.EMPTY
            )
        )

        // The prompt needs an activity for the main executor, so without one no prompt is created
        // and later events do nothing.
        activity?.let {
            biometricPrompt = BiometricPrompt(
                this@QuickLoginFragment,
                ContextCompat.getMainExecutor(it),
                BiometricAuthCallback(this@QuickLoginFragment)
            )
        }

        quickLoginBundle.run {
            binding.pinCodeRootView.run {
                // A blank name, meaning empty or whitespace only, gets the no-name title.
                // Otherwise the literal, case-sensitive [NAME] in the resource is replaced: with
                // the name Ana, "Hi, [NAME]" becomes "Hi, Ana".
                if (quickLogin.name.isBlank()) {
                    setTitle(R.string.quick_login_ql_title_with_no_name)
                } else {
                    val title = this@QuickLoginFragment.resources.getString(R.string.quick_login_ql_title_with_name)
                    setTitle(title.replace("[NAME]", quickLogin.name, ignoreCase = false))
                }
                setSubTitle(R.string.quick_login_ql_subtitle)
                setListener(PinCodeInputListener(this@QuickLoginFragment))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the prompt stops it from outliving the view it was created with; the next
        // onBindingCreated builds a new one.
        biometricPrompt = null
    }
}
