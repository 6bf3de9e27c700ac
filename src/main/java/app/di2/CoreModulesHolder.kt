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

public object CoreModulesHolder {
    /**
     * Both modules come back as one list so callers can load them together, with repositories and
     * view models kept in separate modules.
     */
    public val modules: List<Module> = module(moduleDeclaration = CoreModuleDefinition) +
        module(moduleDeclaration = ExtraModuleDefinition)

    public object CoreModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            // These are single definitions, so each repository is created once per container and
            // shared by every later request.
            p1.single<RecoveryRepository>(definition = RecoveryRepositoryDefinition)

            p1.single<CaptchaRepositoryImpl>(definition = CaptchaRepositoryDefinition)
        }
    }

    public object ExtraModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            // These are factory definitions, so each request for a recovery step view model builds
            // a new instance.
            p1.factory<RecoveryStep1ViewModel>(definition = RecoveryStep1ViewModelDefinition)

            p1.factory<RecoveryStep2ViewModel>(definition = RecoveryStep2ViewModelDefinition)

            p1.factory<RecoveryStep3ViewModel>(definition = RecoveryStep3ViewModelDefinition)

            p1.factory<RecoveryStep4ViewModel>(definition = RecoveryStep4ViewModelDefinition)
        }
    }
}
