/*
 * Renders the last recovery step, where the user sets a new password and repeats it. The base
 * input fragment builds input models from createInputUIModels, and the lazily created view model
 * receives them together with the recovery bundle. The view model then pushes view states into
 * bindViewState. Both the ready button and the done action on the repeat field call wannaReady.
 * Back press finishes the auth flow instead of going to earlier steps.
 */
package com.welteza.app.ui.authFlow.recovery.step4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentRecoveryStep4Binding
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextPasswordComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.validationPasswordIsEmpty
import com.welteza.app.uiCore.input.validationPasswordVeryEasy
import com.welteza.app.uiCore.input.validationRePasswordIsEmpty
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RecoveryStep4Fragment : BaseInputFragmentNew<RecoveryStep4ViewState, FragmentRecoveryStep4Binding>() {

    private val args by lazy { RecoveryStep4FragmentArgs.fromBundle(getSafeArguments()) }

    /**
     * Koin resolves this on first access and passes the recovery bundle and the inputModels held
     * at that moment as parameters.
     */
    private val viewModel: RecoveryStep4ViewModel by lazy {
        getViewModel {
            parametersOf(args.recoveryBundle, inputModels)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRecoveryStep4Binding.inflate(inflater, container, false)

    override fun getAnyNestedScrollView(): NestedScrollView? = binding?.root

    // get vm

    override val baseInputViewModelNew get(): BaseInputViewModelNew<RecoveryStep4ViewState> = viewModel

    /**
     * Both activity casts are optional, so a host without title or progress support is skipped
     * silently. The progress bar is set to 100 here.
     */
    override fun onBindingCreated(binding: FragmentRecoveryStep4Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.changeTitle(R.string.create_password)
        (activity as? ActivityWithProgress)?.changeProgress(100)

        // Tap and keyboard-done both go through wannaReady, which ignores calls while a request is
        // loading.
        binding.readyButton.setDebounceOnClickListener {
            viewModel.wannaReady()
        }
        binding.rePasswordEditText.internalEditText.setActionDone {
            viewModel.wannaReady()
        }
    }

    /**
     * Inputs stay locked while any request is in flight. A changesCount of zero skips the 300 ms
     * content animation.
     */
    override fun bindViewState(viewState: RecoveryStep4ViewState, changesCount: Int) {
        with(binding ?: return) {
            if (viewState.isLoading()) {
                disableAllInputs()
            } else {
                enableAllInputs()
            }

            readyButton.bind(viewState.readyButtonModel)

            if (changesCount > 0) {
                content.selfAnimating(duration = 300)
            }
        }
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()

        with(binding ?: return) {
            // Wraps each password field in EditTextPasswordComponent once inputs exist. The
            // instances are not stored.
            EditTextPasswordComponent(passwordEditText)

            EditTextPasswordComponent(rePasswordEditText)
        }
    }

    /**
     * The first entry checks the new password for emptiness and for being too easy. The second
     * checks only that the repeat is not empty, and the view model compares the two. An empty list
     * is returned when the binding is gone.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        with(binding ?: return emptyList()) {
            return listOf(
                InputUIModel(listOf(validationPasswordIsEmpty(), validationPasswordVeryEasy()), inputWidget = InputWidgetOlimp(passwordEditText)),
                InputUIModel(listOf(validationRePasswordIsEmpty()), inputWidget = InputWidgetOlimp(rePasswordEditText))
            )
        }
    }

    /**
     * Returning true marks back as handled after AuthFinishNavCmd runs, so the default back
     * navigation does not happen.
     */
    override fun onBackPressed(): Boolean {
        AuthFinishNavCmd().executeWithFragment(this)

        return true
    }
}
