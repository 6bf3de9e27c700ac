/*
 * Drives the first registration screen, wiring phone, email and promo-code inputs, the agreement
 * checkbox and the currency button to RegisterStep1ViewModel. The REGISTER_EMAIL setting decides
 * both how the email field looks and which rules validate it. createInputUIModels wraps the
 * binding's edit texts with their rules, and onInputsInitialized then attaches clear components to
 * them. State comes back through bindViewState, which locks inputs while loading and animates the
 * content when bindings report changes.
 */
package com.welteza.app.ui.authFlow.register.step1

import com.welteza.app.model.getLanguageValue
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentRegisterStep1Binding
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.REGISTER_CURRENCIES_VISIBLE
import com.welteza.app.model.REGISTER_EMAIL
import com.welteza.app.model.RegisterEmail
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.getUIPhoneRules
import com.welteza.app.ui.authFlow.register.chooseCurrency.ChooseCurrencyListener
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextClearComponent
import com.welteza.app.ui.common.component.EditTextClearPhoneComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputUIModelPhone
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.InputWidgetOlimpPhone
import com.welteza.app.uiCore.input.validationEmailIsEmpty
import com.welteza.app.uiCore.input.validationEmailIsNotCorrect
import com.welteza.app.uiCore.input.validationEmailIsNotCorrectOptional
import com.welteza.app.uiCore.input.validationPhoneIsEmpty
import com.welteza.app.uiCore.input.validationPhoneIsNotCorrect
import com.welteza.app.util.bindChecked
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindText_2
import com.welteza.app.util.bindVisibility_2
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toHtml
import com.welteza.app.util.toInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegisterStep1Fragment : BaseInputFragmentNew<RegisterStep1ViewState, FragmentRegisterStep1Binding>(), ChooseCurrencyListener {

    private val args by lazy { RegisterStep1FragmentArgs.fromBundle(getSafeArguments()) }
    /**
     * Koin hands phone, promoCode and inputModels over in this order as definition parameters, so
     * the order must match how the view model's definition reads them.
     */
    private val viewModel by viewModel<RegisterStep1ViewModel> { parametersOf(args.phone, args.promoCode, inputModels) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRegisterStep1Binding.inflate(inflater, container, false)

    override fun getAnyNestedScrollView(): NestedScrollView? = binding?.root

    override val baseInputViewModelNew: BaseInputViewModelNew<RegisterStep1ViewState>
        get() = viewModel

    override fun onBindingCreated(binding: FragmentRegisterStep1Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.changeTitle(R.string.registration)
        (activity as? ActivityWithProgress)?.changeProgress(33)

        // Both are vals assigned in every when branch, so the compiler checks that each
        // RegisterEmail case sets them exactly once.
        val hint: String?
        val isVisibleEmail: Boolean

        when (REGISTER_EMAIL) {
            RegisterEmail.NOT_VISIBLE -> {
                hint = null
                isVisibleEmail = false
            }
            RegisterEmail.VISIBLE_OPTIONAL -> {
                hint = getStringSafety(R.string.email_optional)
                isVisibleEmail = true
            }
            RegisterEmail.VISIBLE_NOT_OPTIONAL -> {
                hint = getStringSafety(R.string.email)
                isVisibleEmail = true
            }
        }

        // With NOT_VISIBLE the hint is null and the field is hidden, yet createInputUIModels still
        // gives it the optional-format rule.
        binding.emailEditText.internalEditText.hint = hint
        binding.emailEditText.bindVisibility_2(isVisibleEmail)

        // Debounced listeners send both buttons to the view model; the promo code field's done
        // action below triggers the same wannaRegister as the button.
        binding.registerButton.setDebounceOnClickListener { viewModel.wannaRegister() }
        binding.currencyButton.setDebounceOnClickListener { viewModel.wannaChooseCurrency() }

        binding.promoCodeEditText.internalEditText.setActionDone { viewModel.wannaRegister() }

        binding.agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.newAgreementAccepted(isChecked)
        }

        // The confirm text comes from remote settings in the current language; if no value
        // results, textSpanned is null and the agreement label shows nothing.
        val confirmText =  olimpAppEnvironment.remoteSettings().registerSettings.getConfirmText()
            .getLanguageValue(olimpAppEnvironment.getLanguage())
        val textSpanned = confirmText?.toHtml()
        binding.agreementTextView.text = textSpanned
        // LinkMovementMethod lets links in the HTML agreement text respond to taps.
        binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()

        // Caps email input at 50 characters; assigning the array replaces any filters set earlier.
        binding.emailEditText.internalEditText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(50))

        // setAutofillHints exists only from API 26 (O), so older devices get no hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.phoneEditText.internalEditText.setAutofillHints("phoneNumber")
            binding.emailEditText.internalEditText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }
    }

    override fun bindViewState(viewState: RegisterStep1ViewState, changesCount: Int) {
        // Bindings may already be gone when state arrives, so the update is skipped.
        val b = binding ?: return

        // While isLoading is true, disableAllInputs runs and the agreement checkbox is disabled as
        // well; otherwise both are enabled again on each bind.
        if (viewState.isLoading()) disableAllInputs()
        else enableAllInputs()

        // The local copy shadows the parameter, so a change in the currency button's visibility
        // can be added to the incoming count.
        var changesCount = changesCount

        b.agreementCheckBox.bindChecked(viewState.isAgreementAccepted())
        b.agreementCheckBox.bindEnabled(!viewState.isLoading())

        b.registerButton.bind(viewState.getRegisterButtonModel())

        b.currencyButton.bindText_2(viewState.getCurrencyShortName())
        // The bindVisibility_2 result, converted by toInt, adds to the count; for example, an
        // incoming 0 plus 1 here gives 1 and starts the animation.
        changesCount += b.currencyButton.bindVisibility_2(viewState.isVisibleCurrencyButton()).toInt()

        // The animation runs only when something reported a change, so an unchanged state does not
        // animate the content again.
        if (changesCount > 0) b.content.selfAnimating(300)
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()
        val b = binding ?: return

        val uiPhoneRules = olimpAppEnvironment.getUIPhoneRules()

        // The phone field gets its clear component only when REGISTER_CURRENCIES_VISIBLE is false,
        // while email and promo code always get one.
        if (REGISTER_CURRENCIES_VISIBLE.not()) {
            uiPhoneRules.let {
                EditTextClearPhoneComponent(it, b.phoneEditText)
            }
        }

        EditTextClearComponent(b.emailEditText)
        EditTextClearComponent(b.promoCodeEditText)
    }

    override fun currencyChosen(currency: BetCurrency) {
        viewModel.newCurrency(currency)
    }

    override fun createInputUIModels(): List<InputUIModel> {
        // Without a binding there are no widgets to wrap, so an empty list is returned; the
        // binding!! calls below depend on this check.
        if (binding == null) return emptyList()

        val uiPhoneRules = olimpAppEnvironment.getUIPhoneRules()

        // NOT_VISIBLE and VISIBLE_OPTIONAL share the optional-format rule, while
        // VISIBLE_NOT_OPTIONAL checks for emptiness first and then for format.
        val emailRules =
            when (REGISTER_EMAIL) {
                RegisterEmail.NOT_VISIBLE -> {
                    listOf(
                        validationEmailIsNotCorrectOptional()
                    )
                }
                RegisterEmail.VISIBLE_OPTIONAL -> {
                    listOf(
                        validationEmailIsNotCorrectOptional()
                    )
                }
                RegisterEmail.VISIBLE_NOT_OPTIONAL -> {
                    listOf(
                        validationEmailIsEmpty(),
                        validationEmailIsNotCorrect()
                    )
                }
            }

        // The phone is always required: it must be non-empty and match the same uiPhoneRules that
        // configure its widget.
        val phoneModel = InputUIModelPhone(
            rules = listOf(
                validationPhoneIsEmpty(),
                validationPhoneIsNotCorrect(uiPhoneRules)
            ),
            uiPhoneRules = uiPhoneRules,
            inputWidget = InputWidgetOlimpPhone(binding!!.phoneEditText, uiPhoneRules),
        )

        val emailModel = InputUIModel(
            rules = emailRules,
            inputWidget = InputWidgetOlimp(binding!!.emailEditText)
        )

        // An empty rules list leaves the promo code unvalidated.
        val promoCodeModel = InputUIModel(
            rules = listOf(),
            inputWidget = InputWidgetOlimp(binding!!.promoCodeEditText)
        )

        return listOf(phoneModel, emailModel, promoCodeModel)
    }
}
