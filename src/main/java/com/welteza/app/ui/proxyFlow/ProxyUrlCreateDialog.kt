/*
 * Shows a dialog, which the user cannot cancel, where the user enters a proxy address and hands
 * all validation and saving to ProxyUrlCreateViewModel. prepareView builds the input models from
 * the layout's views and links them to the view model, then observeViewModels binds focus, state
 * and dismiss events back to those models. The view model is created lazily from whatever
 * inputUIModels holds at its first read, so that read must come after the models are assigned. OK
 * only asks the view model to act, and the dialog closes when dismissEvent fires.
 */
package com.welteza.app.ui.proxyFlow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.deepLink.impl.AndroidAlgorithms
import com.welteza.app.uiCore.BaseDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.util.applyForKeyboard
import com.welteza.app.util.applyNoBackground
import com.welteza.app.util.applyNoTitle
import com.welteza.app.util.getArgString
import com.welteza.app.util.getUrl
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ProxyUrlCreateDialog : BaseDialogFragmentOld(), InputUIFragmentSide {

    private var inputUIModels: List<InputUIModel> = emptyList()

    /**
     * The factory runs once, on first access, and maps inputUIModels as it stands then. If the
     * view model is touched before prepareView assigns the list, it receives view states for an
     * empty list. The initial url comes from the fragment arguments set in show.
     */
    private val viewModel : ProxyUrlCreateViewModel by lazy {
        getViewModel<ProxyUrlCreateViewModel> {
            parametersOf(inputUIModels.map { it.asInputUIViewState() }, getArgString(INITIAL_URL_KEY))
        }
    }

    /**
     * Reading this list forces creation of the lazy view model.
     */
    override val childViewModels: List<BaseViewModel> get() = listOf(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.applyNoTitle()
        dialog.applyNoBackground()
        dialog.applyForKeyboard()
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // The assignment must come before the viewModel reads below so that the lazy factory sees
        // these models rather than the empty default.
        inputUIModels = createInputUIModels()
        prepareInputUIViewModelSide(inputUIModels, viewModel)

        edit_text_url.hideKeyboardOnActionDone()

        // Cancel closes the dialog and leaves the stored proxy settings untouched.
        cancel_button.setDebounceOnClickListener { dismissAllowingStateLoss() }
        // The dialog is not closed here. It closes only if the view model accepts the input and
        // posts dismissEvent.
        ok_button.setDebounceOnClickListener {
            viewModel.doAction()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.focusToIdEvent?.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            focusToId(context, inputUIModels, it)
        })

        viewModel.viewState?.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            bindInputUIViewStateSide(inputUIModels, it)
        })

        viewModel.dismissEvent?.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            dismissAllowingStateLoss()
        })
    }

    /**
     * The url input has two rules: the text must be non-empty, and getUrl must accept the text
     * either as typed or after RC4 decryption. A text that fails both parses is rejected with the
     * invalid-address message.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        return listOf(
            InputUIModel(
                id = ProxyUrlCreateIds.URL_INPUT_ID,

                editText = edit_text_url,
                inputLayout = input_layout_url,

                validationRules = listOf(
                    InputUIValidationRule(
                        { it.isNotEmpty() },
                        errorText = getStringSafety(R.string.validation_proxy_address_empty)
                    ),
                    // accepts a plain address or an RC4-encrypted one
                    InputUIValidationRule(
                        { it.getUrl() != null || AndroidAlgorithms.decryptRC4(it, "RC4_KEY_PLACEHOLDER").getUrl() != null },
                        errorText = getStringSafety(R.string.validation_proxy_address_invalid)
                    )
                )
            )
        )
    }

    override val setContentLayoutResId get(): Int = R.layout.dialog_proxy_url_create

    companion object {

        private const val INITIAL_URL_KEY = "ProxyUrlCreateDialog_initialUrl"

        /**
         * The initial url travels in the arguments Bundle, which Android keeps across fragment
         * recreation. With isCancelable false, back presses and outside taps do nothing, so only
         * the buttons or dismissEvent close the dialog. The class name serves as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager, initialUrl: String) {
            ProxyUrlCreateDialog().apply {
                arguments = Bundle().apply {
                    putString(INITIAL_URL_KEY, initialUrl)
                }
                isCancelable = false
                show(fragmentManager, this::class.java.name)
            }
        }
    }
}

// Views of R.layout.dialog_proxy_url_create, looked up by id as the rest of the code gets them.
private val ProxyUrlCreateDialog.cancel_button get() = requireView().findViewById<android.view.View>(R.id.cancel_button)!!
/**
 * Each read repeats the lookup. requireView throws if it is called while the fragment has no view,
 * and the !! assertion throws if the id is absent from the layout.
 */
private val ProxyUrlCreateDialog.edit_text_url get() = requireView().findViewById<android.widget.EditText>(R.id.edit_text_url)!!
private val ProxyUrlCreateDialog.input_layout_url get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout_url)!!
private val ProxyUrlCreateDialog.ok_button get() = requireView().findViewById<android.view.View>(R.id.ok_button)!!
