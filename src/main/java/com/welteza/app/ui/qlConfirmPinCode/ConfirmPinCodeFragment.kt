/*
 * Asks the user to enter a PIN code on a quick-login screen and forwards the view model's state to
 * the PIN view. The view model is built through Koin with the code taken from the screen
 * arguments. Once the binding is created, the fragment sends the activity a toolbar with an empty
 * title and a default left action. It also gives the PIN view its title and a listener built on
 * this fragment. Each new view state is then applied to that view. A key press handled by
 * isKeyConsumed ends the flow with AuthFinishNavCmd.
 */
package com.welteza.app.ui.qlConfirmPinCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PinCodeFragmentBinding
import app.common.util.sendModelToActivity
import app.confirmpin.ConfirmPinCodeFragmentArgs
import app.confirmpin.ConfirmPinCodeViewModel
import app.confirmpin.PinCodeInputListener
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.support.ToolbarActivityModel
import com.welteza.app.kz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConfirmPinCodeFragment : BaseFragment<PinCodeFragmentBinding>() {
    override fun getScreen(): Screen =
        Screen.CONFIRM_PIN_CODE
    private val args by lazy { ConfirmPinCodeFragmentArgs.fromBundle(screenArguments) }
    /**
     * args.code is read when the view model is first requested, so the screen arguments must
     * already be present at that point.
     */
    internal val viewModel: ConfirmPinCodeViewModel by viewModel { parametersOf(args.code) }

    override fun attachChildControllers() {
        super.attachChildControllers()

        with(viewModel.viewState) {
            observe(viewLifecycleOwner) {
                it?.let {
                    // animate only once the screen has been shown for more than 500 ms
                    binding?.pinCodeRootView?.setState(state = it, withAnimate = getElapsedTimeMillis() > 500L)
                }
            }
        }
    }

    override fun onBindingCreated(binding: PinCodeFragmentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper,
                leftAction = ToolbarActivityModel.LeftAction.DEFAULT_LEFT,
                rightAction = ToolbarActivityModel.RightAction.EmptyAction.EMPTY
            )
        )

        with(binding.pinCodeRootView) {
            setTitle(R.string.quick_login_save_pin_code_step_2_title)
            setSubTitle("")
            // The listener wraps this fragment, so PIN input events are routed back through it.
            setListener(PinCodeInputListener(this@ConfirmPinCodeFragment))
        }
    }

    /**
     * Always returns true after running the finish command, so the key never passes on to other
     * handlers.
     */
    override fun isKeyConsumed(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PinCodeFragmentBinding.inflate(inflater, container)

    override fun createRootController(): BaseViewModel = viewModel
}
