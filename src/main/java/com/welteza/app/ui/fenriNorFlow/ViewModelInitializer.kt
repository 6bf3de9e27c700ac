/*
 * Resolves ShareBetViewModel through Koin against the activity's view-model store, creation extras
 * and Koin scope. The parameters come from the given provider, such as ExtraArgsProvider.
 */
package com.welteza.app.ui.fenriNorFlow

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import app.fenriNor.ShareBetViewModel

class ViewModelInitializer(
    private val activity: ComponentActivity,
    private val extraArgs: () -> ParametersHolder
) : () -> ShareBetViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ShareBetViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // Because the activity's viewModelStore is used, the same instance is returned across
        // configuration changes, and extraArgs only feeds the first creation.
        return resolveViewModel(
            ShareBetViewModel::class,
            viewModelStore,
            extras = extras,
            scope = scope,
            parameters = extraArgs,
        )
    }
}
