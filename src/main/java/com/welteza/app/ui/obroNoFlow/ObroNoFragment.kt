/*
 * Runs a drawer screen with a sign-enable switch and two required text inputs, platform and
 * secret, which the user submits with the apply button or the keyboard done key on the secret
 * field. The view model comes from Koin and is given this fragment's inputStates. The overridden
 * hooks supply the binding, the toolbar, the background models and the input rules. Each state
 * update sets the switch from isSignEnabled and shakes the content when the animation level is
 * positive.
 */
package com.welteza.app.ui.obroNoFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.common.util.shake
import app.ui.base3.DrawerInputFragment
import app.ui.base3.FocusViewModel
import com.welteza.app.model.ColorChanger.Model.ViewBackground
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.obrono.ui.CheckedChangeListener
import app.obrono.ui.CustomApiSignStateBase
import app.obrono.ui.CustomApiSignViewModel
import app.obrono.ui.MainNavCmdBundleArgs
import app.obrono.ui.SubmitAction
import app.obrono.ui.SubmitClickListener
import app.obrono.ui.SwitchToggleListener
import databinding.FragmentCustomApiSignBinding
import app.cyvoza.handler.ClearableEditTextBinder
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.BaseToolbar

class ObroNoFragment : DrawerInputFragment<FragmentCustomApiSignBinding, CustomApiSignStateBase>() {

    /**
     * Navigation arguments are parsed from screenArguments on first use and then cached, so later
     * getNavBundle calls reuse the same object.
     */
    private val navArgsLazy = lazy { MainNavCmdBundleArgs.fromBundle(screenArguments) }

    override fun getNavBundle(): MainNavCmdBundle = navArgsLazy.value.mainNavCmdBundle
    override fun getScreen(): Screen = Screen.CUSTOM_API_SIGN

    /**
     * The Koin delegate is lazy, so inputStates is read only when the view model is first
     * accessed, not when the fragment is constructed.
     */
    private val customApiSignViewModel: CustomApiSignViewModel by koinViewModel {
        parametersOf(inputStates)
    }
    /**
     * Gives callers the concrete view model as the generic FocusViewModel that the base class
     * expects.
     */
    internal val viewModel: FocusViewModel<CustomApiSignStateBase> get() = customApiSignViewModel

    override fun getViewModel(): FocusViewModel<CustomApiSignStateBase> = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomApiSignBinding {
        return FragmentCustomApiSignBinding.inflate(inflater, container, false)
    }

    override fun getScrollView(): NestedScrollView? = binding?.nestedScrollView

    /**
     * The switch listener gets index 0 and this fragment. Tapping the label text toggles the
     * switch through SwitchToggleListener, and both submit paths are built from this fragment.
     */
    override fun onBindingCreated(binding: FragmentCustomApiSignBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.switchCompat.setOnCheckedChangeListener(
            CheckedChangeListener(0, this)
        )

        setOnClickAction(
            binding.enabledTextView,
            SwitchToggleListener(binding)
        )

        binding.nestedScrollView.setNoOverScroll()

        setOnClickAction(
            binding.applyButton,
            SubmitClickListener(this)
        )

        // The done key on the secret field, the second of the two inputs, submits in the same way
        // as the apply button.
        binding.secretEditText.internalEditText.setOnDoneAction(
            SubmitAction(this)
        )
    }

    /**
     * This overload without a Bundle attaches clear-button handling to both edit texts. The binder
     * objects are not kept in any field.
     */
    override fun onBindingCreated(binding: FragmentCustomApiSignBinding) {
        ClearableEditTextBinder(binding.secretEditText)
        ClearableEditTextBinder(binding.platformEditText)
    }

    override fun createToolbar(
        activity: FragmentActivity,
        binding: FragmentCustomApiSignBinding
    ): BaseToolbar {
        return createToolbarView(
            R.string.secret_flow_custom_api_sign_title.toTextWrapper(),
            activity,
            binding.toolbarContainer
        )
    }

    override fun createBackgroundModels(
        config: ColorConfig,
        binding: FragmentCustomApiSignBinding
    ): List<ViewBackground> {
        // Only the toolbar container gets a background from the colour config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    /**
     * The platform input comes first and the secret second. Each has one required rule with its
     * own error message, and both pass true as the last argument.
     */
    override fun createInputs(binding: FragmentCustomApiSignBinding): List<InputFieldModel<*>> {
        return listOf(
            InputFieldModel(
                listOf(
                    createRequiredRule(R.string.secret_flow_custom_api_sign_platform_error_message, this)
                ),
                EditTextInputWidget(binding.platformEditText),
                true,
            ),
            InputFieldModel(
                listOf(createRequiredRule(R.string.secret_flow_custom_api_sign_secret_error_message, this)),
                EditTextInputWidget(binding.secretEditText),
                true
            )
        )
    }

    override fun onViewModelUpdated(
        binding: FragmentCustomApiSignBinding,
        viewState: CustomApiSignStateBase,
        animationLevel: Int,
    ) {
        // Setting isChecked runs the switch's checked-change listener whenever the value actually
        // changes. This keeps the switch matching the view state rather than the user's last tap.
        binding.switchCompat.isChecked = viewState.isSignEnabled()
        // An animation level of 0 or below leaves the content still. Any positive level shakes it
        // once for this update.
        if (animationLevel > 0) {
            shake(binding.content)
        }
    }

}
