package app.customapi

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding.ProxyUrlDialogBinding
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.base3.AbstractInputFragment
import app.ui.base3.FocusViewModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.ValidationRule
import app.ui.input2.createRequiredRule
import com.welteza.app.kz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangeCustomApiUrlDialog : AbstractInputFragment<CustomApiUrlFormState, ProxyUrlDialogBinding>() {

    /**
     * The id argument must be present or the double-bang throws. A missing andEnable reads as
     * false, and initialUrl may be null. inputStates is passed so the view model validates the
     * same inputs this fragment builds.
     */
    val viewModelLazy: Lazy<ChangeCustomApiUrlViewModel> = viewModel(parameters = {
        requireArguments().let {
            parametersOf(
                it.getString("ChangeQuariTiaDialog_id")!!,
                it.getBoolean("ChangeQuariTiaDialog_andEnable"),
                it.getString("ChangeQuariTiaDialog_initialUrl"),
                inputStates,
            )
        }
    })

    /**
     * The base class gets the same lazy instance that the click listeners use.
     */
    override fun getViewModel(): FocusViewModel<CustomApiUrlFormState> = viewModelLazy.value

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ProxyUrlDialogBinding.inflate(inflater, parent, false)

    /**
     * Empty input and malformed input have separate messages. The format check is
     * CustomApiUrlValidator.
     */
    override fun createInputs(binding: ProxyUrlDialogBinding) = listOf(
        InputFieldModel(
            listOf(
                createRequiredRule(R.string.validation_custom_url_is_empty, this),
                ValidationRule(
                    getString(R.string.validation_custom_url_invalid),
                    CustomApiUrlValidator
                ),
            ),
            EditTextInputWidget(binding.urlEditText),
            true
        )
    )

    /**
     * This dialog has no scroll container.
     */
    override fun getScrollView(): NestedScrollView? = null

    override fun onBindingCreated(binding: ProxyUrlDialogBinding) {
        ClearableEditTextBinder(binding.urlEditText)
    }

    override fun onBindingCreated(binding: ProxyUrlDialogBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Both confirm paths end in submitUrl, which validates before saving.
        binding.okButton.setOnClickAction(ConfirmClickListener(this))
        binding.urlEditText.internalEditText.setOnDoneAction(SubmitOnImeAction(this))

        binding.closeButton.setOnClickAction(DismissClickListener(this))
    }

    /**
     * State changes need no extra handling in this dialog.
     */
    override fun onViewModelUpdated(binding: ProxyUrlDialogBinding, viewState: CustomApiUrlFormState, inputIndex: Int) {
    }

    companion object {
        fun show(fragmentManager: FragmentManager, id: String, andEnable: Boolean, initialUrl: String?) {
            ChangeCustomApiUrlDialog().apply {
                arguments = Bundle().apply {
                    putString("ChangeQuariTiaDialog_id", id)
                    putBoolean("ChangeQuariTiaDialog_andEnable", andEnable)
                    putString("ChangeQuariTiaDialog_initialUrl", initialUrl)
                }
            }.show(fragmentManager, ChangeCustomApiUrlDialog::class.java.name)
        }
    }
}
