/*
 * Shows a non-cancelable dialog where the user edits and saves a default stake amount. The dialog
 * hands amount input to DefaultStakeViewModel as its listener, renders each posted view state into
 * the amount widget, and closes when the view model posts a dismiss event. An
 * AmountEventComponentResolver relays the view model's message-and-focus requests to the same
 * widget. The Cancel button closes the dialog without saving.
 */
package com.welteza.app.ui.defaultStakeFlow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.uiCore.BaseDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.widget.amountViewController.AmountEventComponentResolver
import com.welteza.app.util.applyForKeyboard
import com.welteza.app.util.applyNoBackground
import com.welteza.app.util.applyNoTitle
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DefaultStakeDialog : BaseDialogFragmentOld() {

    companion object {
        private const val TAG = "DefaultStakeDialog"

        fun show(fragmentManager: FragmentManager) {
            // With isCancelable off, back press and outside taps do nothing, so the dialog closes
            // only through the buttons or the dismiss event.
            DefaultStakeDialog().apply { isCancelable = false }.show(fragmentManager, TAG)
        }
    }

    private val viewModel by lazy { getViewModel<DefaultStakeViewModel>() }

    override val childViewModels: List<BaseViewModel>
        get() = listOf(viewModel)

    private var resolver: AmountEventComponentResolver? = null

    override val setContentLayoutResId = R.layout.dialog_default_stake

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        // The resolver wraps the amount widget so that events from viewModel.amountEventComponent,
        // such as a validation message with focus, reach that widget.
        resolver = AmountEventComponentResolver(input_amount)
        input_amount.listener = viewModel

        ok_action.setDebounceOnClickListener { viewModel.doAction() }
        cancel_action.setDebounceOnClickListener { dismissAllowingStateLoss() }
    }

    override fun observeViewModels() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            input_amount.bindViewState(viewState.amountViewState)
        }
        // The resolver is null until prepareView runs, and in that case this observation is
        // skipped.
        resolver?.observeChanges(viewLifecycleOwner, viewModel.amountEventComponent)

        viewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These window tweaks run after the base class has built the view.
        dialog.applyNoTitle()
        dialog.applyNoBackground()
        dialog.applyForKeyboard()
    }
}

// Views of R.layout.dialog_default_stake, looked up by id as the rest of the code gets them.
private val DefaultStakeDialog.cancel_action get() = requireView().findViewById<android.view.View>(R.id.cancel_action)!!
/**
 * Each access runs findViewById on requireView(), so it works only while the view exists, and the
 * !! throws if the id is missing from the layout.
 */
private val DefaultStakeDialog.input_amount get() = requireView().findViewById<com.welteza.app.uiCore.widget.amountViewController.AmountViewController>(R.id.input_amount)!!
private val DefaultStakeDialog.ok_action get() = requireView().findViewById<android.view.View>(R.id.ok_action)!!
