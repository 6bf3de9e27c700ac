/*
 * Renders the login-by-session screen: one session text field that must not be empty, and a login
 * button. The Done key and the debounced button click both call the view model's wannaLogin. The
 * view model is built through Koin with the fragment's inputModels. bindViewState reads the state:
 * isLoading switches all inputs off or on and drives the button model. Layout changes are animated
 * only after the first state.
 */
package com.welteza.app.ui.authFlow.login.viaSession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentLoginViaSessionBinding
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextClearComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.validationSessionIsEmpty
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginViaSessionFragment : BaseInputFragmentNew<LoginViaSessionViewState, FragmentLoginViaSessionBinding>() {

    private val viewModel: LoginViaSessionViewModel by viewModel { parametersOf(inputModels) }

    override val baseInputViewModelNew get(): BaseInputViewModelNew<LoginViaSessionViewState> = viewModel

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoginViaSessionBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: FragmentLoginViaSessionBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.changeTitle(R.string.authorization)
        (activity as? ActivityWithProgress)?.changeProgress(0)

        // The Done key and the button share wannaLogin, so validation and the loading guard apply
        // to both paths.
        binding.sessionEditText.internalEditText.setActionDone { viewModel.wannaLogin() }

        // Debouncing blocks fast double taps. Taps that get through while a request runs are
        // ignored by the view model's loading check.
        binding.loginButton.setDebounceOnClickListener { viewModel.wannaLogin() }
    }

    override fun bindViewState(viewState: LoginViaSessionViewState, changesCount: Int) {
        // Without a binding there are no views to update, so the state is dropped.
        val binding = binding ?: return

        if (viewState.isLoading) {
            disableAllInputs()
        } else {
            enableAllInputs()
        }

        binding.loginButton.bind(viewState.loginButtonModel)

        // A changesCount of 0 means the first state, which is applied without animation. Later
        // states animate the root.
        if (changesCount > 0) {
            binding.root.selfAnimating(300)
        }
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()

        // The clear component needs the session view, so it is attached only once inputs exist and
        // a binding is present.
        val binding = binding ?: return

        EditTextClearComponent(binding.sessionEditText)
    }

    override fun createInputUIModels(): List<InputUIModel> {
        // Without a binding there is no widget to wrap, so the screen reports no inputs.
        val binding = binding ?: return emptyList()

        val sessionUIModel = InputUIModel(
            rules = listOf(
                validationSessionIsEmpty(),
            ),
            inputWidget = InputWidgetOlimp(binding.sessionEditText)
        )

        return listOf(sessionUIModel)
    }

    /**
     * Null tells the base class that this screen has no nested scroll container.
     */
    override fun getAnyNestedScrollView(): NestedScrollView? = null
}
