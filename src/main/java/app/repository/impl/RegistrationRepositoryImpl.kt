/*
 * Registers a user from an order, signs them in, records analytics and returns the generated
 * password. The password and the transformed promo code go into the validator's register call. The
 * returned credential is loaded into a login, which the post-login updater turns into a user. That
 * user's login and currency feed the completion event and the promo code store. Session storage is
 * cleared afterwards, and a phone already in the registration store adds an extra analytics event.
 */
package app.repository.impl

import app.analytics.events.RegistrationAfterErrorEvent
import app.analytics.events.RegistrationCompletedEvent
import app.actions.NavCmdRouter
import app.actions.PostLoginUpdater
import app.callbacks3.UserEventListener
import app.common.util.StringUtils
import app.contracts.SessionStorage
import app.contracts.StringSetStore
import app.domain.auth.ChangePasswordInteractor
import app.domain.auth.KeyValueWriter
import app.domain.auth.LoginRepository
import app.domain.auth.StringTransformer
import app.leaderboard.contract.CredentialStore
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.LastLogin
import com.welteza.app.model.RegistrationOrder
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.betCurrency
import java.io.Serializable

/**
 * Конкретная реализация, отвечающая за:
 * 1) Регистрацию пользователя по коду,
 * 2) Последующее автоматическое логин-обновление.
 */
class RegistrationRepositoryImpl(
    loginRepository: LoginRepository,
    mainNavCmdPipeline: NavCmdRouter,
    changePasswordRepository: ChangePasswordInteractor,
    private val apiScope: ServiceProvider,
    private val appReport: UserEventListener,
    private val commonStorage: SessionStorage,
    private val loginApiWrapper: CredentialStore,
    private val postLoginHandler: PostLoginUpdater,
    private val promoCodeResolver: StringTransformer,
    private val registrationStorage: StringSetStore,
    private val faPromoCodeRepository: KeyValueWriter
) : AbstractRegistrationRepository(loginRepository, mainNavCmdPipeline, changePasswordRepository) {

    @Override // app.repository.impl.AbstractRegistrationRepository
    override suspend fun register(
        order: RegistrationOrder
    ): Serializable {

        // The generated password is sent to the validator and also returned to the caller in the
        // result.
        val password = StringUtils.randomAlphanumeric(11)
        // The promo code passes through the transformer first; the transformed value is the one
        // registered, reported and stored.
        val promoCode = promoCodeResolver.mirror(order.promoCode)
        val credential = apiScope.getCacheStore().load().getValidator()
            .register(order.code, order.email, order.phone, password, promoCode, order.messageId)
        val login = loginApiWrapper.loadCredential(credential)
        val user = postLoginHandler.updateUser(
            LastLogin.Type.WITH_SMS,
            login,
            postLoginParams
        )
        val userLogin = user.info.login
        val code = user.betCurrency.code
        appReport.onEvent(
            RegistrationCompletedEvent(
                login = userLogin,
                currency = code,
                promoCode = promoCode
            )
        )
        // Keyed by the login of the updated user, not by the order's email or phone.
        faPromoCodeRepository.put(userLogin, promoCode)
        commonStorage.clearSession()
        // Only a phone already present in the registration store triggers the after-error event;
        // the phone is then added to the store.
        if (registrationStorage.containsValue(order.phone)) {
            appReport.onEvent(RegistrationAfterErrorEvent(order.phone, order.email))
            registrationStorage.addValue(order.phone)
        }
        // The order's phone, not its email, is returned as the credential, together with the
        // generated password.
        return RegistrationResult(password = password, credential = order.phone)
    }
}
