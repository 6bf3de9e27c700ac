/*
 * Runs a sign-in screen that takes a password with either a login or a phone number. All screen
 * data lives in one MutableStateFlow, and the read-only state property exposes that same flow.
 * Each edit or toggle replaces the state with an updated copy through update. The init block
 * builds the first state from the passed phone or the last stored login, then creates the top bar
 * and, when country auto-detect is on, a phone country sheet. onSignIn takes a snapshot of the
 * state, checks it, calls the repository, and then either leaves authorization or reports a mapped
 * error.
 */
package app.credentials.signin

import app.credentials.signin.CredentialsSignInState.SignInType
import app.actions.EnabledChecker
import app.authorization.root.HandleBackClickRef
import app.auth.phonesignin.CountryCodesProvider
import app.common.util.StringUtils
import app.config.AppSettings
import app.contracts.LoginStorage
import app.domain.auth.CountryRepository
import app.domain.auth.getDefaultCountry
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.error2.HttpStatusErrorMapper
import app.navigation.NavigationEvent
import app.phonedialog.RealPhoneDialogComponent
import app.repository.impl.LoginRepositoryImpl
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.welteza.app.kz.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LoginBy
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.PostLoginParams
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import topbar.RealTopBarComponent

internal class RealCredentialsSignInFlowComponent(
    componentContext: ComponentContext,
    phoneHelper: CountryRepository,
    phone: String,
    private val loginStorage: LoginStorage,
    loginRepository: LoginRepositoryImpl,
    private val authAttemptChecker: EnabledChecker?,
    errorMessageHandler: HttpStatusErrorMapper,
    private val remoteSettingsGetter: AppSettings,
    onBack: HandleBackClickRef,
) : BaseComponent(componentContext),
    CredentialsSignInFlowComponent {

    /**
     * The concrete repository and mapper are held through their interfaces. onBack is kept as a
     * plain function, and reset calls it.
     */
    private val loginRepository: LoginRepository = loginRepository
    private val errorMessageHandler: ErrorMessageMapper = errorMessageHandler
    private val onBack: () -> Unit = onBack

    internal val phoneHelper by lazy { KoinHelper.authPhoneHelper }
    /**
     * Region codes for which updatePhone rewrites a leading 8. The set is built once, on first
     * use.
     */
    private val regionCodes: Set<String> by lazy { CountryCodesProvider().toSet() }

    private val topBarComponent: RealTopBarComponent
    private val phoneSheetComponent: RealPhoneDialogComponent?
    internal val mutableState: MutableStateFlow<CredentialsSignInState>
    override val state: StateFlow<CredentialsSignInState>

    init {
        // An empty phone argument falls back to the phone of the last stored login. That phone may
        // be null, and later steps treat null as no phone.
        val phone = phone.ifEmpty { loginStorage.getLastLogin()?.phone }
        val defaultCountry = phoneHelper.getDefaultCountry()
        val isAutoDetect = phoneHelper.isAutoDetect()
        // With a known phone, the country is resolved from its digits, starting from the default
        // country. With no phone, the default country is used as is.
        val countryInfo = phone?.let { KoinHelper.authPhoneHelper.findCountry(defaultCountry, it) } ?: defaultCountry

        // Starts in phone mode with the login prefilled from storage and an empty password. There
        // are no errors, no open sheets and no loading, and isPasswordRecoveryAvailable starts
        // false.
        mutableState = MutableStateFlow(
            CredentialsSignInState(
                signInType = SignInType.PhoneType,
                phone = phone.orEmpty(),
                phoneError = null,
                countryInfo = countryInfo,
                canToggleCountrySheet = isAutoDetect,
                login = loginStorage.getLastLogin()?.login.orEmpty(),
                loginError = null,
                password = "",
                isPasswordVisible = false,
                passwordError = null,
                isPasswordRecoveryAvailable = false,
                isPhoneSheetEnabled = false,
                isLoading = false,
                isErrorSheetEnabled = false,
            )
        )
        // The public state is the same flow object, exposed read-only, so readers see every
        // update.
        state = mutableState

        topBarComponent = RealTopBarComponent(
            componentContext = childContext("credentials_sign_in_top_bar"),
            screenName = R.string.authorization,
            performNavigation = DispatchEmptyEventAction(this)
        )

        // The sheet exists only when auto-detect is on, the same flag as canToggleCountrySheet;
        // otherwise getPhoneSheetComponent returns null. Dismissing the sheet calls
        // togglePhoneSheet, and a picked code goes through UpdatePhoneCodeAction.
        phoneSheetComponent = if (phoneHelper.isAutoDetect()) {
            RealPhoneDialogComponent(
                componentContext = childContext("credentials_sign_in_phone_sheet"),
                countriesList = phoneHelper.getPopularCountries(),
                dismissComponent = ::togglePhoneSheet,
                selectPhoneCode = UpdatePhoneCodeAction(this)
            )
        } else {
            null
        }

        // Each remote settings emission is passed to PasswordRecoveryStateCollector. Collection
        // runs in the component scope, so it lasts only as long as that scope.
        remoteSettingsGetter.infoFlow
            .onEach(PasswordRecoveryStateCollector(this))
            .launchIn(scope)
    }

    override fun togglePhoneSheet() {
        mutableState.update {
            it.copy(isPhoneSheetEnabled = !it.isPhoneSheetEnabled)
        }
    }

    override fun onRegister() {
        sendNavCommand(NavigationEvent.OpenSignUp())
    }

    /**
     * Both this and onSwitchToPhone open message sign-in with the current phone; only the recovery
     * flag differs.
     */
    override fun onForgotPassword() {
        sendNavCommand(
            NavigationEvent.OpenMessageSignIn(
                phone = state.value.phone,
                needPasswordRecovery = true,
            )
        )
    }

    override fun onSwitchToPhone() {
        sendNavCommand(
            NavigationEvent.OpenMessageSignIn(
                phone = state.value.phone,
                needPasswordRecovery = false,
            )
        )
    }

    /**
     * Editing a field clears that field's error, so a stale message goes away as soon as the user
     * types.
     */
    override fun updateLogin(login: String) {
        mutableState.update { it.copy(login = login, loginError = null) }
    }

    override fun updatePassword(password: String) {
        mutableState.update { it.copy(password = password, passwordError = null) }
    }

    override fun updatePhone(phone: String) {
        // A lone plus becomes the current country's code with a plus in front, for example country
        // code 7 gives +7. The phone parser is skipped in this case.
        if (phone == "+") {
            mutableState.update {
                it.copy(
                    phone = StringUtils.prependPlus(it.countryInfo.countryCode),
                    phoneError = null
                )
            }
            return
        }

        // The input is normalized first. If it equals the stored phone, nothing changes, which
        // skips a second country lookup for repeated input.
        val formattedPhone = PhoneModelCreator.createByAnyPhone(phone).cleanPhone
        val currentState = state.value

        if (currentState.phone == formattedPhone) {
            return
        }

        val currentCountry = currentState.countryInfo
        var correctPhone = formattedPhone
        // The country is derived from the new digits, starting from the current country.
        var countryInfo = phoneHelper.findCountry(currentCountry, correctPhone)

        // For these regions a leading 8 is replaced by the 7 country prefix
        if (countryInfo.regionCode in regionCodes && correctPhone.firstOrNull() == '8') {
            // For example, 87011234567 becomes 77011234567, and the country is looked up again
            // from the rewritten number.
            correctPhone = correctPhone.replaceFirstChar { '7' }
            countryInfo = phoneHelper.findCountry(currentCountry, correctPhone)
        }

        // Phone, country and the cleared error are written in one update, so they always match
        // each other.
        mutableState.update {
            it.copy(phone = correctPhone, phoneError = null, countryInfo = countryInfo)
        }
    }

    override fun togglePasswordVisibility() {
        mutableState.update { it.copy(isPasswordVisible = !it.isPasswordVisible) }
    }

    /**
     * Flips between the two modes. The entered login, phone and password are kept.
     */
    override fun toggleLoginMethod() {
        mutableState.update {
            it.copy(
                signInType = when (it.signInType) {
                    SignInType.PhoneType -> SignInType.LoginType
                    SignInType.LoginType -> SignInType.PhoneType
                }
            )
        }
    }

    override fun reset() {
        onBack()
    }

    override fun onSignIn() {
        scope.launch {
            // Every field is read from this one snapshot, so edits made while the request runs do
            // not change it. A tap made while loading is ignored.
            val state = state.value
            if (state.isLoading) return@launch
            // VerifyCredentialsLambda runs in a child scope with the snapshot fields and returns
            // whether the request may go on. On false, nothing is sent and loading stays off.
            val verifyFlag = coroutineScope {
                VerifyCredentialsLambda(
                    signInType = state.signInType,
                    component = this@RealCredentialsSignInFlowComponent,
                    login = state.login,
                    password = state.password,
                    phone = state.phone
                ).invoke(this)
            }
            if (!verifyFlag) return@launch

            mutableState.updateLoading(true)

            // The sign-in mode picks the stored login method, the event variant and the credential
            // type. In phone mode, the phone string is parsed again into a phone model.
            val loginMethod = when (state.signInType) {
                SignInType.LoginType -> LoginMethod.WITH_CREDENTIAL
                SignInType.PhoneType -> LoginMethod.WITH_PHONE
            }

            val loginVariant = when (state.signInType) {
                SignInType.LoginType -> LoginBy.LOGIN_AND_PASSWORD
                SignInType.PhoneType -> LoginBy.PHONE_AND_PASSWORD
            }

            val credential = when (state.signInType) {
                SignInType.LoginType -> AuthCredential.LOGIN(state.login)
                SignInType.PhoneType -> AuthCredential.PHONE(
                    PhoneModelCreator.createByAnyPhone(state.phone)
                )
            }

            val password = state.password

            // runCatching also catches coroutine cancellation, so the failure branch has to sort
            // cancellation out from real errors.
            runCatching {
                // Waits 300 ms before calling the repository; a cancellation during this wait also
                // lands in the failure branch.
                delay(300)

                loginRepository.loginByPassword(
                    password = password,
                    credential = credential,
                    params = PostLoginParams(
                        sendLoginEvent = loginVariant,
                        deleteQuickLogin = true,
                        sendAdditionalSecurityEvent = true,
                    )
                )
            }.onSuccess {
                // The method is saved only after a successful login. Then loading ends and
                // navigation leaves authorization.
                loginStorage.saveLoginMethod(loginMethod)

                mutableState.updateLoading(false)

                sendNavCommand(
                    NavigationEvent.ExitAuthorization(
                        withUserLogin = null,
                        withNewPasswordBundle = null,
                    )
                )
            }.onFailure { error ->
                val newError = if (error is CancellationException) {
                    // A cancellation with a cause is handled as that cause. One without a cause
                    // only clears loading and stops, showing nothing.
                    error.cause ?: run {
                        mutableState.updateLoading(false)
                        return@launch
                    }
                } else error

                mutableState.updateLoading(false)

                // If the checker reports this attempt as enabled, no error is shown. A missing
                // checker counts as false, so the mapped error is emitted.
                val needEnterWithoutValidation = authAttemptChecker?.let { checker ->
                    checker.isEnabled(
                        AuthAttempt.Password(
                            loginBy = loginVariant,
                            password = password,
                            loginMethod = loginMethod,
                            authCredential = credential,
                        )
                    )
                } ?: false

                if (needEnterWithoutValidation) {
                    // nothing to do
                } else {
                    // The error is turned into a UI message and sent as a handled error event.
                    val errorMessageUi = errorMessageHandler.map(newError)
                    emitError(ErrorEvent.HandledError(errorMessageUi))
                }
            }
        }
    }

    /**
     * Tab selection is passed on to the top bar.
     */
    override fun selectTab(index: Int, initialDeeplink: Boolean) {
        topBarComponent.updateScreenState(index, initialDeeplink)
    }

    override fun topBarComponent(): RealTopBarComponent {
        return topBarComponent
    }

    override fun getPhoneSheetComponent(): RealPhoneDialogComponent? {
        return phoneSheetComponent
    }
}

/**
 * Changes only the loading flag and keeps the rest of the state as it was.
 */
private fun MutableStateFlow<CredentialsSignInState>.updateLoading(isLoading: Boolean) =
    update { it.copy(isLoading = isLoading) }
