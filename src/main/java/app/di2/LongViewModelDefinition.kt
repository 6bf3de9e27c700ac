/*
 * Builds DriveTimerViewModel from a start time passed at resolution plus two scope lookups keyed
 * on their concrete classes.
 */
package app.di2

import drive.header.DriveTimerViewModel
import app.repository.impl.DriveRepositoryImpl
import app.storage.LanguageSettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first resolution parameter must be a Long, as in parametersOf(0L). If none is passed,
 * resolution fails before either lookup runs.
 */
val LongViewModelDefinition = { it: Scope, it2: ParametersHolder ->
    val effectTimeInit: Long = it2.component1()
    DriveTimerViewModel(
        effectTimeInit = effectTimeInit,
        driveRepository = it.get(
            qualifier = null, clazz = DriveRepositoryImpl::class, parameters = null
        ),
        languageStorage = it.get(
            qualifier = null, clazz = LanguageSettingsStorage::class, parameters = null
        ),
    )
}
