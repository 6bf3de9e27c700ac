/*
 * Creates ViewModels through a Koin scope: the extras-based create wraps the optional parameter
 * provider and the CreationExtras in an ExtrasViewModelResolver, then passes it with the stored
 * class and qualifier to the scope's b call. The plain create always throws, so callers must
 * supply CreationExtras.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import viewmodel.ExtrasViewModelResolver

class ScopedViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val paramsProvider: (() -> ParametersHolder)?,
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is ignored and kClass decides what is built, so the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        val viewModelResolver = ExtrasViewModelResolver(paramsProvider, extras)
        return scope.b(
            { viewModelResolver },
            kClass,
            qualifier,
        ) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }
}
