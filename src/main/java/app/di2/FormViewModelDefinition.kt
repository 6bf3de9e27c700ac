/*
 * Builds ChangeCustomApiUrlViewModel from four positional arguments given at resolution, plus the
 * Android application and two scope lookups.
 */
package app.di2

import app.customapi.ChangeCustomApiUrlViewModel
import app.storage.CustomApiUrlStorage
import app.user.network.ApiScopeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import app.ui.input2.ValidatedInput

/**
 * Callers must pass (String, Boolean, String, List) in that order: parametersOf("a", true, "b",
 * inputs) gives id "a", andEnable true and initialUrl "b". Index 3 is cast to List<ValidatedInput>
 * without checking its elements.
 */
val FormViewModelDefinition = { it: Scope, it2: ParametersHolder ->
    val effectCurrentApiUrl: String = it2.component1()
    val isDebugMode: Boolean = it2.elementAt(1, Boolean::class)
    val effectApiTypes: String = it2.elementAt(2, String::class)
    ChangeCustomApiUrlViewModel(
        initialUrl = effectApiTypes,
        application = it.androidApplication(),
        inputModels = it2.elementAt(3, List::class) as List<ValidatedInput>,
        id = effectCurrentApiUrl,
        apiScope = it.get(
            qualifier = null, clazz = ApiScopeProvider::class, parameters = null
        ),
        andEnable = isDebugMode,
        customApiUrlsStorage = it.get(
            qualifier = null, clazz = CustomApiUrlStorage::class, parameters = null
        ),
    )
}
