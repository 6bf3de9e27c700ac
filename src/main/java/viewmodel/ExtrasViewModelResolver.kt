/*
 * Koin parameter holder for view models. It seeds its values from an optional parameters factory
 * and builds a SavedStateHandle from the extras when one is asked for. All other types are passed
 * to ParametersHolder's own lookup.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import app.viewmodel.Extras
import app.viewmodel.MutableExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

class ExtrasViewModelResolver(
    parametersExtras: (() -> ParametersHolder)?,
    extras: MutableExtras
) : ParametersHolder(
    parametersExtras?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {

    /**
     * Exposes the extras under the read-only Extras type.
     */
    val extras: Extras = extras

    override fun <T : Any> resolveWithId(id: Int, clazz: KClass<*>): T {
        // Only a request for SavedStateHandle is answered from extras via createSavedStateHandle. Every other class goes to
        // the parent lookup.
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            super.resolveWithId(id, clazz)
        }
    }

    /**
     * Applies the same rule as resolveWithId; each request builds a new handle.
     */
    override fun <T : Any> resolve(clazz: KClass<*>): T {
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            super.resolve(clazz)
        }
    }
}
