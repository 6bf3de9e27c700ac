package com.welteza.app.ui.defaultAlneNexFlow

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.uiCore.BaseDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.widget.amountViewController.AmountEventComponentResolver
import com.welteza.app.uiCore.widget.amountViewController.AmountViewController
import com.welteza.app.util.applyForKeyboard
import com.welteza.app.util.applyNoBackground
import com.welteza.app.util.applyNoTitle
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Non-cancelable dialog for editing the default bet step. It closes only through the cancel button
 * or the view model's dismiss event.
 */
class DefaultBetStepDialog : BaseDialogFragmentOld() {

    companion object {
        private const val TAG = "DefaultAlneNexDialog"

        fun show(fragmentManager: FragmentManager) {
            val dialog = DefaultBetStepDialog().apply {
                // Back press and outside taps do nothing, so the user must confirm or cancel
                // explicitly.
                isCancelable = false
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    private var resolver: AmountEventComponentResolver? = null

    private val viewModel: DefaultBetStepViewModel by viewModel()

    override val setContentLayoutResId get(): Int {
        return R.layout.dialog_default_bet_step
    }

    override val childViewModels: List<BaseViewModel>
        get() = listOf(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.applyNoTitle()
        dialog.applyNoBackground()
        dialog.applyForKeyboard()
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        // The view model receives typed text and plus/minus clicks.
        requireView().findViewById<AmountViewController>(R.id.input_amount).listener = viewModel
        requireView().findViewById<AppCompatButton>(R.id.ok_action).setDebounceOnClickListener {
            viewModel.doAction()
        }
        requireView().findViewById<AppCompatButton>(R.id.cancel_action).setDebounceOnClickListener {
            // This dismisses even after state is saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        // The resolver stays null until this runs, and observeViewModels skips it while null.
        resolver = AmountEventComponentResolver(requireView().findViewById(R.id.input_amount))
    }

    override fun observeViewModels() {
        viewModel.viewState?.observe(viewLifecycleOwner, Observer { viewState ->
            if (viewState != null) {
                requireView().findViewById<AmountViewController>(R.id.input_amount).bindViewState(viewState)
            }
        })
        resolver?.observeChanges(viewLifecycleOwner, viewModel.amountEventComponent)
        viewModel.dismissEvent?.observe(viewLifecycleOwner, Observer { event ->
            if (event != null) {
                dismissAllowingStateLoss()
            }
        })
    }

}
