package app.di2

import app.actions.LoadingStateHolder
import app.balance.ui.BalanceViewModel
import app.bonusList.BonusItemsProviderImpl
import app.callbacks3.UserEventListener
import app.contracts.ResettableFlowStore
import app.contracts.UiSettingsStore
import app.domain.auth.BetDraftStore
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.impl.EventEmitter
import app.report.AppReportComposite
import repositories.ReadStatusRepositoryImpl
import app.repository.impl.BonusRepositoryImpl
import app.repository.impl.TransactionsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BalanceViewModel. Every lookup is keyed on the class named in clazz, not on the
 * declared interface type, so AppReportComposite, AppSettingsStorageImpl, UserRepositoryImpl and
 * the others must each be registered under that exact class. Binding only the interface makes get
 * throw when this definition runs. The instance found must also implement the declared type, or
 * the assignment fails with a cast error. The parameters holder is never read, so arguments passed
 * at resolution are ignored.
 */
val MainViewModelDefinition = { it: Scope, it2: ParametersHolder ->
    val userEventListener: UserEventListener = it.get(
        qualifier = null, clazz = AppReportComposite::class, parameters = null
    )
    val uiSettingsStore: UiSettingsStore = it.get(
        qualifier = null, clazz = AppSettingsStorageImpl::class, parameters = null
    )
    val resettableFlowStore: ResettableFlowStore = it.get(
        qualifier = null, clazz = ResettableFlowStore::class, parameters = null
    )
    val userSession: UserSession = it.get(
        qualifier = null, clazz = UserRepositoryImpl::class, parameters = null
    )
    val loadingStateHolder: LoadingStateHolder = it.get(
        qualifier = null, clazz = LoadingStateHolder::class, parameters = null
    )
    val betDraftStore: BetDraftStore = it.get(
        qualifier = null, clazz = ReadStatusRepositoryImpl::class, parameters = null
    )
    val errorMessageMapper: ErrorMessageMapper = it.get(
        qualifier = null, clazz = NetworkErrorMapper2::class, parameters = null
    )
    BalanceViewModel(
        userEventListener = userEventListener,
        uiSettingsStore = uiSettingsStore,
        flowStore = resettableFlowStore,
        session = userSession,
        loadingStateHolder = loadingStateHolder,
        betDraftStore = betDraftStore,
        errorMapper = errorMessageMapper,
        bonusController = it.get(
            qualifier = null, clazz = BonusRepositoryImpl::class, parameters = null
        ),
        bonusItemsProvider = it.get(
            qualifier = null, clazz = BonusItemsProviderImpl::class, parameters = null
        ),
        transactionsRepository = it.get(
            qualifier = null, clazz = TransactionsRepositoryImpl::class, parameters = null
        ),
        driveTimerEventBus = it.get(
            qualifier = null, clazz = EventEmitter::class, parameters = null
        ),
    )
}
