/*
 * ViewModelProvider factory that builds a ViewModel through the Initializer whose class exactly
 * equals the requested one, passing the CreationExtras along. The create overload without extras
 * always throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(
    vararg val initializers: Initializer<*>,
): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var initialViewModel: T? = null

        for (initializer in initializers){
            // Exact equality means an initializer for a superclass does not match a request for a
            // subclass.
            if(initializer.viewModelClass == modelClass){
                // the last matching initializer wins
                initialViewModel = initializer.factory(extras) as? T
            }
        }

        // When nothing matches, the exception names the requested class.
        return initialViewModel?:throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
