/*
 * Groups view model definitions into Koin modules and exposes them as one flat list. Each private
 * object is a function from Module to Unit, which Koin's module builder accepts as the module's
 * declaration block, so invoking it records its definitions on that module. module() runs the
 * declaration immediately, so the definitions are recorded when this list is initialised, and Koin
 * resolves them only after the list is loaded. The list is built with Koin's Module plus operators
 * and the standard List plus, so the parenthesised dashboard and live data pair is flattened into
 * two entries, giving ten modules.
 */
package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// The view model modules, in the order in which they are handed to Koin.
val modules: List<Module> =
    module(moduleDeclaration = ContentModule) +
            module(moduleDeclaration = BetaTestModule) +
            module(moduleDeclaration = ApkDownloadModule) +
            module(moduleDeclaration = LiveChatModule) +
            module(moduleDeclaration = ChallengeModule) +
            module(moduleDeclaration = CoreServicesModule) +
            module(moduleDeclaration = SportsModule) +
            module(moduleDeclaration = MiscServiceModule) +
            (module(moduleDeclaration = DashboardModule) + module(moduleDeclaration = LiveDataModule))

/**
 * Called once by module() with the new module; no qualifier is passed, so each definition is keyed
 * only by the view model type, which viewModel reifies from that definition's return type.
 */
private object ContentModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        // with makes the module the receiver, because the viewModel builder is an extension on
        // Module.
        with(mod) {
            // viewModel declares a factory-kind definition, so each resolution runs the definition
            // again to make a new instance.
            viewModel(definition = ContentViewModelDefinition)
            viewModel(definition = UserViewModelFactory)
            viewModel(definition = ScheduleViewModelFactory)
            viewModel(definition = StringViewModelDefinition)
            viewModel(definition = VntStep3ViewModelDefinition)
            viewModel(definition = ContentItemViewModelDefinition)
            viewModel(definition = InfoViewModelDefinition)
        }
    }
}

private object CoreServicesModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = CouponDialogViewModelFactory)
            viewModel(definition = CouponTabViewModelFactory)
            viewModel(definition = ScreenDependencyViewModelFactory)
        }
    }
}

/**
 * Call order here only sets declaration order inside this module, because each type is looked up
 * by its own key rather than by position.
 */
private object SportsModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = ScreenViewModelFactory2)
            viewModel(definition = BooleanScreenViewModelFactory)
            viewModel(definition = BetRadarIdViewModelFactory)
            viewModel(definition = SettingsProxyViewModelFactory)
            viewModel(definition = ScreenViewModelDefinition2)
            viewModel(definition = FastBetViewModelDefinition)
            viewModel(definition = BetStepViewModelFactory)
            viewModel(definition = SportsViewModelDefinition)
            viewModel(definition = FavouriteMatchesViewModelFactory)
            viewModel(definition = SportsScreenViewModelDefinition)
            viewModel(definition = ListViewModelDefinition2)
            viewModel(definition = SportsListViewModelDefinition)
            viewModel(definition = TenDependencyViewModelDefinition)
            viewModel(definition = SportsItemViewModelDefinition)
            viewModel(definition = ScreenViewModelDefinition)
            viewModel(definition = FourDependencyViewModelDefinition)
            viewModel(definition = SportsViewModelProvider)
            viewModel(definition = WalletViewModelFactory)
            viewModel(definition = ScreenViewModelFactory)
        }
    }
}

/**
 * A one-definition module, placed eighth in the list.
 */
private object MiscServiceModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = ViewModelBindingsFactory)
        }
    }
}

private object DashboardModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = DashboardViewModelFactory)
        }
    }
}

/**
 * Paired with DashboardModule in parentheses; the flattened list still places it last, right after
 * the dashboard module.
 */
private object LiveDataModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = LiveDataViewModelDefinition)
            viewModel(definition = ReportViewModelDefinition)
            viewModel(definition = LiveDataScreenViewModelDef)
            viewModel(definition = RatesViewModelDefinition)
        }
    }
}

private object LiveChatModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = LiveChatViewModelDefinition)
            viewModel(definition = LiveChatRatingViewModelDefinition)
        }
    }
}

/**
 * Placed fifth in the list, right after LiveChatModule.
 */
private object ChallengeModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = ScreenViewModel)
            viewModel(definition = ShareBetDialogViewModelFactory)
        }
    }
}

private object ApkDownloadModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = ApkDownloadViewModelDefinition)
        }
    }
}

/**
 * Its module is second in the list, right after ContentModule, although its object is declared
 * last here.
 */
private object BetaTestModule: (Module) -> Unit {
    override fun invoke(mod: Module) {

        with(mod) {
            viewModel(definition = ActualizeViewModelFactory)
            viewModel(definition = BooleanViewModelDefinition)
            viewModel(definition = ToggleViewModelDefinition)
            viewModel(definition = BooleanViewModelFactory)
            viewModel(definition = BetaTestViewModelDefinition)
        }
    }
}
