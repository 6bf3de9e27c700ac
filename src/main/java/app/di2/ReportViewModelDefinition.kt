/*
 * Builds CouponViewModel from twelve scope lookups plus the Android application, all passed
 * positionally. Resolution parameters are ignored.
 */
package app.di2

import app.config.AppSettingsStore
import app.error2.CouponErrorMapper
import app.impl.ActivityContextProvider
import app.impl.CoefficientsChangesCache
import app.impl.SelectedOutcomeStore
import app.report.AppReportComposite
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.KztBetCurrencyProvider
import app.storage.AppSettingsStorageImpl
import app.storage.BetSettingsStorage
import app.storage.ChangeableCoefficientStorage
import app.repository.impl.UserRepositoryImpl
import app.coupon3.CouponViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

/**
 * With no argument names, this list must follow the constructor's parameter order, with the
 * application ninth. AppSettingsStorageImpl (first) and AppSettingsStore (sixth) are separate
 * lookups keyed on different classes, so each needs its own registration. UserRepositoryImpl here
 * is the app.repository.impl class, not the app.user.network one. A lookup whose class is
 * unregistered throws, and an instance that does not fit its parameter fails at the call.
 */
val ReportViewModelDefinition = { it: Scope, it2: ParametersHolder ->
    CouponViewModel(
        it.get(qualifier = null, clazz = AppSettingsStorageImpl::class, parameters = null),
        it.get(qualifier = null, clazz = BetSettingsStorage::class, parameters = null),
        it.get(qualifier = null, clazz = UserRepositoryImpl::class, parameters = null),
        it.get(qualifier = null, clazz = CoefficientsChangesCache::class, parameters = null),
        it.get(qualifier = null, clazz = KztBetCurrencyProvider::class, parameters = null),
        it.get(qualifier = null, clazz = AppSettingsStore::class, parameters = null),
        it.get(qualifier = null, clazz = ActivityContextProvider::class, parameters = null),
        it.get(qualifier = null, clazz = AppReportComposite::class, parameters = null),
        it.androidApplication(),
        it.get(qualifier = null, clazz = ChangeableCoefficientStorage::class, parameters = null),
        it.get(qualifier = null, clazz = CouponRepositoryImpl::class, parameters = null),
        it.get(qualifier = null, clazz = SelectedOutcomeStore::class, parameters = null),
        it.get(qualifier = null, clazz = CouponErrorMapper::class, parameters = null)
    )
}
