/*
 * Builds the Koin module list for the feedback feature. It holds the storage bindings, the three
 * feedback-step view models as factories so each request gets a fresh instance, and a single
 * FeedbackRepositoryImpl. The three modules are flattened into modules in the order couponModule,
 * verificationHistoryModule, timerModule.
 */
package app.di2

import app.contracts.FeedbackSentStorage
import org.koin.core.module.Module
import app.feedback.FeedbackStep2ViewModel
import app.feedback.step1.FeedbackStep1ViewModel
import app.feedbackresult.FeedbackResultViewModel
import app.repository.impl.FeedbackRepositoryImpl
import app.storage.FeedbackSentStorageImpl
import org.koin.dsl.module

object FeatureModules {
    val modules = ArrayList<Module>().apply {
        val verificationHistoryModule = module {
            single<FeedbackSentStorage>(definition = FeedbackSentStorageDefinition)
            single<FeedbackSentStorageImpl>(definition = PreferencesWrapperDefinition)
        }

        val timerModule = module {
            factory<FeedbackStep1ViewModel>(definition = PairViewModelDefinition)
            factory<FeedbackStep2ViewModel>(definition = ListBooleanViewModelDefinition)
            factory<FeedbackResultViewModel> { FeedbackResultViewModel() }
        }

        val couponModule = module {
            // Its four constructor arguments are resolved by type on first request, then the
            // instance is cached.
            single<FeedbackRepositoryImpl> { FeedbackRepositoryImpl(apiScope = get(), userRepository = get(), feedbackStorage = get(), remoteSettingsGetter = get()) }
        }

        addAll(couponModule + (verificationHistoryModule + timerModule))
    }
}
