/*
 * Creates RecoveryStep1ViewModel from two caller parameters, a String at index 0 and a List at
 * index 1, plus the scope's Android Application.
 */
package di

import app.recovery.RecoveryStep1ViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object RecoveryStep1ViewModelDefinition : (Scope, ParametersHolder) -> RecoveryStep1ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RecoveryStep1ViewModel {
        val value = params.elementAt(0, String::class) as String
        val list = params.elementAt(1, List::class) as List<Nothing>
        // The Application sits between the two caller parameters in the constructor call.
        return RecoveryStep1ViewModel(value, scope.androidApplication(), list)
    }
}
