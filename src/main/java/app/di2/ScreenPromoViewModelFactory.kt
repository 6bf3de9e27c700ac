package app.di2

import app.matchsearch.SearchMatchesSourceImpl
import app.report.AppReportComposite
import app.repository.impl.QuareNixRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.SearchHistoryRepositoryImpl
import app.repository.impl.SettingsRefresher
import app.storage.AppSettingsStorageImpl
import org.koin.core.scope.Scope
import com.welteza.app.model.Screen
import kotlin.jvm.functions.Function2
import searchmatches.SearchMatchesViewModel
import org.koin.core.parameter.ParametersHolder

object ScreenPromoViewModelFactory :
    Function2<Scope, ParametersHolder, SearchMatchesViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchMatchesViewModel {
        // Screen is the only caller-supplied value and must be the first parameter.
        val (screen: Screen) = parametersHolder
        // Screen is passed fifth, between the report composite and the search history repository.
        return SearchMatchesViewModel(
            scope.get<AppSettingsStorageImpl>(),
            scope.get<QuareNixRepositoryImpl>(),
            scope.get<IdsRepositoryImpl>(),
            scope.get<AppReportComposite>(),
            screen,
            scope.get<SearchHistoryRepositoryImpl>(),
            scope.get<SearchMatchesSourceImpl>(),
            scope.get<SettingsRefresher>()
        )
    }
}
