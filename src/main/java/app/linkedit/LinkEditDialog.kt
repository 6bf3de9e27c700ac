/*
 * Shows a two-field form for naming a link and editing its address, reusing the shared scroll form
 * layout and hiding that layout's unrelated fields. The view model comes from Koin, built from the
 * base fragment's input states and the link id in the arguments, and it prefills the fields from
 * the stored link. createInputs puts the name field (second input, no rules) before the link field
 * (first input, which must not be blank). The submit button and the link field's done key both
 * call save on the view model, which validates, stores the link and dismisses the dialog.
 */
package app.linkedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding.FormScrollBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.base3.AbstractInputFragment
import app.ui.base3.FocusViewModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidationRule
import com.welteza.app.kz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LinkEditDialog :
    AbstractInputFragment<LinkEditState, FormScrollBinding>()
{
    override fun getViewModel(): FocusViewModel<LinkEditState> = viewModel

    /**
     * Created lazily on first access; without a link_model_id argument the id is null, the same as
     * newInstance(null).
     */
    internal val viewModel: LinkEditViewModel by viewModel {
        parametersOf(
            inputStates,
            arguments?.getString("link_model_id")
        )
    }

    /**
     * State changes need no view updates in this dialog.
     */
    override fun onViewModelUpdated(
        binding: FormScrollBinding,
        viewState: LinkEditState,
        changeTypeFlags: Int,
    ) {
    }

    /**
     * Gives both text fields a ClearableEditTextBinder; the binders are not kept.
     */
    override fun onBindingCreated(binding: FormScrollBinding) {
        ClearableEditTextBinder(binding.secondInput)
        ClearableEditTextBinder(binding.firstInput)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScrollBinding {
        return FormScrollBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FormScrollBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.submitButton.setOnClickAction(SaveClickHandler(this))
        // Only the link field saves on the keyboard's done key; the name field does not.
        binding.firstInput.internalEditText.setOnDoneAction(ImeActionHandler(this))
        // form_scroll.xml also holds the identification form's fields, photo buttons, agreement and Send, which this dialog doesn't use.
        for (formView in with(binding) { listOf(lastNameEditText, firstNameEditText, patronymicEditText, iinEditText, dateOfBirthEditText, firstDocumentButton, secondDocumentButton, checkBox, sendButton) }) ViewUtils.setVisible(formView, false)
    }

    override fun createInputs(binding: FormScrollBinding): List<InputFieldModel<*>> {
        return listOf(
            InputFieldModel(
                emptyList(),
                EditTextInputWidget(binding.secondInput),
                true
            ),
            InputFieldModel(
                listOf(ValidationRule(
                    getString(R.string.error_message_link_is_empty),
                    BlankTextFilter
                )),
                EditTextInputWidget(binding.firstInput),
                true
            ),
        )
    }

    /**
     * Null once the binding is gone.
     */
    override fun getScrollView(): NestedScrollView? {
        return binding?.scrollView

    }

    companion object {

        /**
         * Nullable because simpleName can be null.
         */
        val TAG: String? = LinkEditDialog::class.simpleName

        /** A dialog for the link with this id; a null id edits a new link. */
        fun newInstance(linkModelId: String?): LinkEditDialog =
            LinkEditDialog().apply { arguments = Bundle().apply { putString("link_model_id", linkModelId) } }
    }
}
