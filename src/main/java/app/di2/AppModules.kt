/*
 * Collects the app's Koin dependency definitions into one list, modules, which a Koin start-up
 * call can load. Each local module groups related bindings. A single entry gives one shared
 * instance per Koin container, while a factory entry builds a new instance on every request. Some
 * bindings use definition objects declared alongside in this package. Others use inline lambdas
 * that resolve their constructor arguments with get().
 */
package app.di2

import app.actions.DefaultShareNavProvider
import app.actions.ShareNavProvider
import app.coupon.wager.PaymentRepository
import org.koin.core.module.Module
import app.error2.HttpStatusErrorMapper
import app.error2.QuickLoginErrorMapper
import app.login.password.LoginViaPasswordViewModel
import app.mapping2.PaymentMapper
import app.match.videoerror.InnerHeaderTabVideoCannotWatchViewModel
import app.nav.payment.PaymentDetailsViewModel
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import app.payments.PaymentItemsProviderImpl
import app.repository.impl.PaymentsRepositoryImpl
import app.repository.impl.TransactionsRepositoryImpl
import app.settings.flow.SettingsViewModel
import org.koin.dsl.module
import settings.AccountSettingsItems
import twainsport.TwainSportViewModel

object AppModules {
    val modules = ArrayList<Module>().apply {
        val commonModule = module {
            single<DefaultShareNavProvider> { DefaultShareNavProvider() }
            // ShareNavProvider resolves to the same DefaultShareNavProvider singleton, so both
            // types always hand out one shared instance.
            single<ShareNavProvider> { get<DefaultShareNavProvider>() }
        }

        val domainModule = module {
            single<PaymentMapper>(definition = SingleCastDefinition)
            single<PaymentRepository>(definition = SingleProviderDefinition)
        }

        val chartModule = module {
            single<HttpStatusErrorMapper> { HttpStatusErrorMapper(delegate = get(), errorReport = get(), application = get()) }
            single<QuickLoginErrorMapper>(definition = QuickLoginErrorMapperDefinition)
        }

        val repoModule = module {
            // factory makes Koin build a new view model on each injection, so screens never share
            // one.
            factory<LoginViaPasswordViewModel>(definition = LoginPhoneViewModelFactory)
            factory<InnerHeaderTabVideoCannotWatchViewModel>(definition = NavViewModelFactory)
            factory<SettingsViewModel>(definition = PAGE_VIEW_MODEL_FACTORY)
            factory<TwainSportViewModel>(definition = TWAIN_SPORT_VIEW_MODEL_FACTORY)
            factory<PaymentsViewModel>(definition = PaymentsViewModelFactory)
            factory<PaymentDetailsViewModel>(definition = PaymentViewModelFactory)
        }

        val currencyModule = module {
            single<TransactionsRepositoryImpl> { TransactionsRepositoryImpl(apiScope = get()) }
            // These are bound only to the implementation classes, so a get() must ask for that
            // exact type to receive them.
            single<PaymentsRepositoryImpl> { PaymentsRepositoryImpl(apiScope = get(), paymentsMapper = get(), userRepository = get(), additionalFilter = get()) }
        }

        val socketModule = module {
            single<AccountSettingsItems>(definition = AccountSettingsItemsDefinition)
            single<PaymentItemsProviderImpl> { PaymentItemsProviderImpl(errorMessageHandler = get()) }
        }

        // Koin's Module plus operators flatten the nested sums into one list, adding socketModule,
        // currencyModule, repoModule, chartModule, commonModule and domainModule in that order.
        addAll(socketModule + (currencyModule + (repoModule + (chartModule + (commonModule + domainModule)))))
    }
}
