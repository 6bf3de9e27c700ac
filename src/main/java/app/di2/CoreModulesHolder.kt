/*
 * Wires the password recovery flow into Koin as two modules: one holds singleton repositories, and
 * the other holds factories for the four step view models. Each singleton is built on its first
 * request and then reused, while every view model request creates a new instance.
 */
package app.di2

import app.recovery.RecoveryStep1ViewModel
import app.repository.impl.CaptchaRepositoryImpl
import com.welteza.app.repository.RecoveryRepository
import app.ui.recovery.RecoveryStep3ViewModel
import app.ui.recoveryStep4.RecoveryStep4ViewModel
import captcha.RecoveryStep2ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import org.koin.dsl.module
import com.welteza.app.repository.impl.RecoveryRepositoryImpl

public object CoreModulesHolder {
    /**
     * Adding two Module values yields a List with the repository module first, so callers can load
     * both at once.
     */
    public val modules: List<Module> = module(moduleDeclaration = CoreModuleDefinition) +
        module(moduleDeclaration = ExtraModuleDefinition)

    public object CoreModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            p1.single<RecoveryRepository> { RecoveryRepositoryImpl(networkScopeV1Provider = get()) }

            p1.single<CaptchaRepositoryImpl> { CaptchaRepositoryImpl(apiScope = get()) }
        }
    }

    public object ExtraModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            // params[0] is read as phone and params[1] as inputModels, so each inline step view
            // model needs them passed in that order.
            p1.factory<RecoveryStep1ViewModel> { params -> RecoveryStep1ViewModel(phone = params[0], application = get(), inputModels = params[1]) }

            p1.factory<RecoveryStep2ViewModel> { params -> RecoveryStep2ViewModel(phone = params[0], application = get(), inputModels = params[1], captchaRepository = get(), recoveryRepository = get(), errorMessageHandler = get()) }

            p1.factory<RecoveryStep3ViewModel> { params -> RecoveryStep3ViewModel(phone = params[0], application = get(), inputModels = params[1], recoveryRepository = get(), errorMessageHandler = get()) }

            p1.factory<RecoveryStep4ViewModel>(definition = RecoveryStep4ViewModelFactory)
        }
    }
}
