/*
 * Shows the PIN creation screen. The CreatePinCodeViewModel comes from Koin and serves as the root
 * controller. When the binding is created, the fragment sends a toolbar model with an empty title
 * to the activity and sets the step one title and subtitle on the PIN view. Every non-null
 * pinCodeState is then drawn onto that view.
 */
package com.welteza.app.ui.qlCreatePinCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.binding.PinCodeFragmentBinding
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import pincode.CreatePinCodeViewModel
import pincode.PinCodeListener
import app.ui.support.ToolbarActivityModel
import app.common.util.sendModelToActivity

class CreatePinCodeFragment : BaseFragment<PinCodeFragmentBinding>() {

    override fun getScreen(): Screen =
        Screen.CREATE_PIN_CODE

    override fun createRootController(): BaseViewModel = viewModel

    internal val viewModel: CreatePinCodeViewModel by viewModel()

    /**
     * Always runs AuthFinishNavCmd with this fragment and returns true, so the key is reported as
     * handled here.
     */
    override fun isKeyConsumed(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PinCodeFragmentBinding {
        return PinCodeFragmentBinding.inflate(inflater, container)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, and null
        // states are skipped. Animation is requested only once getElapsedTimeMillis exceeds 500: a
        // state at 300 ms is applied without animation, and one at 800 ms with it.
        viewModel.pinCodeState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding?.pinCodeRootView?.setState(
                state = state,
                withAnimate = getElapsedTimeMillis() > 500
            )
        }
    }

    override fun onBindingCreated(binding: PinCodeFragmentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper,
                leftAction = ToolbarActivityModel.LeftAction.DEFAULT,
                rightAction = ToolbarActivityModel.RightAction.EmptyAction.EMPTY
            )
        )

        binding.pinCodeRootView.run {
            setTitle(R.string.quick_login_save_pin_code_step_1_title)
            setSubTitle(R.string.quick_login_save_pin_code_step_1_subtitle)
            // The listener is built from the fragment itself, so PIN input handling is tied to
            // this fragment instance.
            setListener(PinCodeListener(this@CreatePinCodeFragment))
        }
    }
}
