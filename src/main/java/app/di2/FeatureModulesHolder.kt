/*
 * Declares the drive feature's Koin wiring across five modules: a winners mapper and a favourites
 * source, the DriveMapper, the view model factories, the drive repository, and the rules storage.
 * modules joins them into one list so they can be loaded together. Singletons are shared after
 * their first resolution, while the four view models in FeatureModuleFive are rebuilt on every
 * request. Several bindings delegate to named definition objects instead of inline lambdas.
 */
package app.di2

import drive.header.DriveTimerViewModel
import app.drive.winnersTable.WinnersTableViewModel
import app.renrotec.DriveWinnersItemsMapperImpl
import tickets.DefaultFavouriteItemsSource
import app.mapping2.DriveMapper
import app.repository.impl.DriveRepositoryImpl
import app.storage.DriveRulesStorage
import app.ui.driveFlow.DriveViewModel
import app.ui.myTickets.MyTicketsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import org.koin.dsl.module

public object FeatureModulesHolder {
    // Resulting order: one, two, five, three, four.
    public val modules: ArrayList<Module> = (module(moduleDeclaration = FeatureModuleOne) +
        module(moduleDeclaration = FeatureModuleTwo) +
        module(moduleDeclaration = FeatureModuleFive) +
        module(moduleDeclaration = FeatureModuleThree) +
        module(moduleDeclaration = FeatureModuleFour)) as ArrayList<Module>

    public object FeatureModuleOne : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            p1.single<DriveWinnersItemsMapperImpl> { DriveWinnersItemsMapperImpl(errorMessageHandler = get()) }

            // Binds through the BalanceRepositorySingleDefinition object instead of an inline
            // lambda.
            p1.single<DefaultFavouriteItemsSource>(definition = BalanceRepositorySingleDefinition)
        }
    }

    public object FeatureModuleTwo : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            // Registered under the imported DriveMapper type but built from
            // app.coupon.wager.DriveMapper, a class with the same simple name in another package,
            // so that class must be a subtype of the registered one.
            p1.single<DriveMapper> { app.coupon.wager.DriveMapper() }
        }
    }

    public object FeatureModuleThree : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            p1.single<DriveRepositoryImpl>(definition = RepositoryBundleFactory)
        }
    }

    public object FeatureModuleFour : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            p1.single<DriveRulesStorage>(definition = SingleSharedPrefsFactory)
        }
    }

    public object FeatureModuleFive : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            // Each argument is resolved by its declared type, so all seven need matching
            // definitions loaded, possibly from other modules.
            p1.factory<DriveViewModel> { DriveViewModel(application = get(), userRepository = get(), languageSettings = get(), driveStorage = get(), driveRepository = get(), errorMessageHandler = get(), remoteSettingsGetter = get()) }

            p1.factory<WinnersTableViewModel> { WinnersTableViewModel(driveRepository = get(), winnersTableContentMapper = get()) }

            p1.factory<MyTicketsViewModel> { MyTicketsViewModel(userRepository = get(), driveRepository = get(), contentMapper = get()) }

            p1.factory<DriveTimerViewModel>(definition = LongViewModelDefinition)
        }
    }
}
