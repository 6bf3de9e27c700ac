/*
 * Shows a password dialog that the user cannot cancel, and it accepts only an entry that matches
 * one of the passwords passed in its arguments. The static show method builds the argument bundle.
 * The lazy password array feeds the match rule in createInputs, and the CheckPasswordTo from the
 * same bundle is passed to the view model together with the input states. The next button and the
 * keyboard done action both call onPasswordChecked, while the close button only dismisses.
 */
package app.ui.checkPassword

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import app.ui.base3.AbstractInputFragment
import app.ui.base3.FocusViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.checkPasswordTo.CheckPasswordTo
import databinding.DialogCheckPasswordBinding
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.PasswordInputHelper
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.ValidationRule
import app.ui.input2.createRequiredRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckPasswordFragment :
    AbstractInputFragment<CheckPasswordViewState, DialogCheckPasswordBinding>() {

    companion object {

        private const val DEFAULT_VALUE = 0

        /**
         * The keys "passwords" and "checkPasswordTo" must match the reads below, and the fragment
         * manager tags the dialog with the class name.
         */
        fun show(passwords: List<String>, fragmentManager: FragmentManager, checkPasswordTo: CheckPasswordTo) {
            CheckPasswordFragment().apply {
                arguments = Bundle().apply {
                    putStringArray("passwords", passwords.toTypedArray())
                    putSerializable("checkPasswordTo", checkPasswordTo)
                }
            }.show(fragmentManager, CheckPasswordFragment::class.java.name)
        }
    }

    /**
     * Falls back to an empty array when the arguments or the key are missing, and then the match
     * rule rejects every entry.
     */
    private val passwords by lazy { arguments?.getStringArray("passwords") ?: emptyArray() }

    /**
     * Koin gets the input states and the CheckPasswordTo from the arguments, and requireArguments
     * throws if the dialog was created without arguments.
     */
    private val checkPasswordViewModel by viewModel<CheckPasswordViewModel> {
        parametersOf(
            inputStates,
            requireArguments().run {
                // On API 33 and up the typed lookup is used, and the !! throws if the value is
                // absent. On older versions the cast throws for a missing value as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("checkPasswordTo", CheckPasswordTo::class.java)!!
                } else {
                    @Suppress("DEPRECATION") getSerializable("checkPasswordTo") as CheckPasswordTo
                }
            }
        )
    }

    override fun getViewModel(): FocusViewModel<CheckPasswordViewState> = checkPasswordViewModel

    override fun getScrollView(): NestedScrollView? = null

    override fun createInputs(binding: DialogCheckPasswordBinding): List<InputFieldModel<*>> {
        val requiredRule = createRequiredRule(R.string.validation_password_is_empty)
        // The entry is trimmed before an exact, case-sensitive lookup, so " abc " passes when
        // "abc" is in the array but "ABC" does not.
        val passwordFormatRule = ValidationRule(
            getString(R.string.validation_password_is_not_correct),
            { value: String -> passwords.contains(value.trim()) }
        )
        val rules: List<ValidationRule> = listOf(
            requiredRule,
            passwordFormatRule
        )

        // There is exactly one field, so the view state holds a single validated input.
        return listOf(
            InputFieldModel(
                rules = rules,
                inputWidget = EditTextInputWidget(binding.passwordEditText),
                phoneMode = false
            )
        )
    }

    override fun onViewModelUpdated(binding: DialogCheckPasswordBinding, viewModel: CheckPasswordViewState, changedInputsCount: Int) {

    }

    override fun onBindingCreated(binding: DialogCheckPasswordBinding) {
        // The helper is created for the password field with the text hidden, and no reference to
        // it is kept.
        PasswordInputHelper(binding.passwordEditText, passwordVisible = false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogCheckPasswordBinding =
        DialogCheckPasswordBinding.inflate(inflater, parent, false)

    override fun onBindingCreated(binding: DialogCheckPasswordBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Back presses and outside taps do not close the dialog, so it leaves only through the
        // close button or a passing check.
        isCancelable = false

        binding.nextButton.setOnClickAction {
            checkPasswordViewModel.onPasswordChecked()
        }

        binding.closeButton.setOnClickAction {
            dismissAllowingStateLoss()
        }

        binding.passwordEditText.internalEditText.setOnDoneAction {
            checkPasswordViewModel.onPasswordChecked()
        }
    }
}
