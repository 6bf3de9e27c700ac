package com.welteza.app.ui.identificationFlow.identificationNative

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Usable wherever a () -> IdentificationNativeViewModel is expected; each call resolves through
 * Koin with owner, qualifier and parameters.
 */
class IdentificationNativeViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IdentificationNativeViewModel {

    override fun invoke(): IdentificationNativeViewModel {
        return owner.getViewModel(IdentificationNativeViewModel::class, qualifier, parameters)
    }
}
