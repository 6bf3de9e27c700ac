/*
 * Builds a StatisticsViewModel from the Android application and a StatisticsDialogBundle.
 */
package app.di2

import com.welteza.app.model.StatisticsDialogBundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.statistics.StatisticsViewModel

/**
 * A bundle must be the first parameter, and the constructor's bundle comes from a get() lookup.
 */
val StatisticsViewModelDefinition: Scope.(ParametersHolder) -> Any = { (bundle: StatisticsDialogBundle) ->
    StatisticsViewModel(
        application = androidApplication(),
        statisticsDialogBundle = get(),
    )
}
