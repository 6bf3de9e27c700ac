package app.di2

import app.coupon.wager.UserEditBundleMapper
import app.repository.impl.UserEditRepositoryImpl
import app.security.dialog.SecurityQuestionViewModel
import app.ui.useredit.UserEditStep1ViewModel
import app.useredit.UserEditStep2ViewModel
import com.welteza.app.ui.userEditStep0.UserEditStep0ViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object UserEditModuleRegistry {
    /**
     * A single definition keeps one instance per container and hands it to every later lookup.
     */
    private val userEditBundleMapperModule = module {
        single<UserEditBundleMapper> { UserEditBundleMapper() }
    }
    /**
     * A factory builds a new view model on each request, so no screen shares state with an earlier
     * one.
     */
    private val userEditViewModelsModule = module {
        factory<UserEditStep0ViewModel>(definition = UserEditStepViewModelDefinition)
        factory<UserEditStep1ViewModel>(definition = UserEditViewModelDefinition)
        factory<UserEditStep2ViewModel>(definition = ListApplicationViewModelDefinition)
        factory<SecurityQuestionViewModel>(definition = SecurityQuestionViewModelDefinition)
    }
    private val userEditRepositoryModule = module {
        single<UserEditRepositoryImpl> { UserEditRepositoryImpl(apiScope = get(), userRepository = get(), userEditMapper = get()) }
    }
    private val linkImplModule = linkModule
    /**
     * Adding a Module to a list of modules gives a flat List. The order here is link, repository,
     * mapper, then view models.
     */
    val modules: List<Module> =
        linkImplModule + (userEditRepositoryModule + (userEditBundleMapperModule + userEditViewModelsModule))
}
