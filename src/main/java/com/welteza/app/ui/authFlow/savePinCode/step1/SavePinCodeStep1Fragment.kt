/*
 * First screen of PIN creation, which sends PIN pad key presses to its view model and redraws the
 * pad from each state the view model publishes. The view model issues navigation to the
 * confirmation step, not this fragment.
 */
package com.welteza.app.ui.authFlow.savePinCode.step1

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

class SavePinCodeStep1Fragment :
    BaseFragmentNew<FragmentSavePinCodeBinding>() {

    private val viewModel: SavePinCodeStep1ViewModel by viewModel()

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

        (activity as? ActivityWithTitle)?.changeTitle(R.string.create_pin_code)
        (activity as? ActivityWithProgress)?.changeProgress(0)

        binding.pinCodeView.setListener(object : PinCodeView.Listener {
            override fun addCharacter(c: Char) {
                viewModel.addCharacter(c)
            }

            override fun removeLast() {
                viewModel.removeLast()
            }

            // Biometric presses are ignored, and the state keeps that key hidden anyway.
            override fun wannaBiometric() {}
        })
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Observing with the view lifecycle owner stops updates once the view is destroyed, while
        // the view model keeps the typed digits.
        viewModel.viewState.observe(viewLifecycleOwner) {
            it?.let {
                bindViewState(it)
            }
        }
    }

    private fun bindViewState(viewState: SavePinCodeViewState) {
        // The binding is nullable, so an update that arrives after the view is gone is dropped.
        binding?.pinCodeView?.bindViewState(viewState.viewState)
    }

    /**
     * Back exits the whole auth flow instead of returning to a previous step, and returning true
     * marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        AuthFinishNavCmd().executeWithFragment(this)
        return true
    }

}
