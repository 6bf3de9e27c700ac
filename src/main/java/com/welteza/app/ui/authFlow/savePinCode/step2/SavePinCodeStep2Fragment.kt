/*
 * Confirmation screen of PIN creation, which reads the first-step code from its navigation
 * arguments and passes it to its view model as a construction parameter. It wires the PIN pad the
 * same way as the first step.
 */
package com.welteza.app.ui.authFlow.savePinCode.step2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.databinding.FragmentSavePinCodeBinding
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.ui.authFlow.savePinCode.SavePinCodeViewState
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.uiCore.BaseFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.widget.PinCodeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SavePinCodeStep2Fragment :
    BaseFragmentNew<FragmentSavePinCodeBinding>() {

    /**
     * Lazy, so the arguments are read only on first use, which the view model's creation triggers.
     */
    private val args: SavePinCodeStep2FragmentArgs by lazy {
        SavePinCodeStep2FragmentArgs.fromBundle(getSafeArguments())
    }
    /**
     * The step-1 code reaches the view model through Koin's parametersOf, which is applied only
     * when the view model is first created for this fragment.
     */
    private val viewModel: SavePinCodeStep2ViewModel by viewModel { parametersOf(args.code) }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSavePinCodeBinding {
        return FragmentSavePinCodeBinding.inflate(inflater, parent, false)
    }

    override fun getBaseViewModelNew(): BaseViewModelNew {
        return viewModel
    }

    override fun onBindingCreated(binding: FragmentSavePinCodeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.changeTitle(R.string.repeat_pin_code)
        (activity as? ActivityWithProgress)?.changeProgress(0)

        binding.pinCodeView.setListener(object : PinCodeView.Listener {
            override fun addCharacter(c: Char) {
                viewModel.addCharacter(c)
            }

            override fun removeLast() {
                viewModel.removeLast()
            }

            // Biometric presses are ignored here as well.
            override fun wannaBiometric() {}
        })
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // States arrive only while the view exists, and each non-null one redraws the pad.
        viewModel.viewState.observe(viewLifecycleOwner) {
            it?.let { viewState ->
                bindViewState(viewState)
            }
        }
    }

    private fun bindViewState(viewState: SavePinCodeViewState) {
        // Skipped when the binding is already null.
        binding?.pinCodeView?.bindViewState(viewState.viewState)
    }

    /**
     * Back exits the whole auth flow instead of returning to step 1, and returning true consumes
     * the press.
     */
    override fun onBackPressed(): Boolean {
        AuthFinishNavCmd().executeWithFragment(this)
        return true
    }

}
