/*
 * Builds IdentificationNativeViewModel through Koin when invoked. The instance is kept in the
 * owner's ViewModelStore, so repeated calls for the same owner and qualifier return the stored
 * instance instead of creating a new one.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.java.KoinJavaComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IdentificationNativeViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IdentificationNativeViewModel {

    /**
     * Dependencies resolve from Koin's root scope, not from a scope tied to the owner. The cast
     * throws if the owner is not also a ViewModelStoreOwner.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IdentificationNativeViewModel {
        // The owner is a fragment or an activity, which also keep the view model store.
        return resolveViewModel(
            IdentificationNativeViewModel::class,
            (owner as ViewModelStoreOwner).viewModelStore,
            extras = CreationExtras.Empty,
            qualifier = qualifier,
            scope = KoinJavaComponent.getKoin().scopeRegistry.rootScope,
            parameters = parameters,
        )
    }
}
