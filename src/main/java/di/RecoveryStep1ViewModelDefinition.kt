package di

import app.recovery.RecoveryStep1ViewModel

object RecoveryStep1ViewModelDefinition : (ca0.a_2, z90.a_2) -> RecoveryStep1ViewModel {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): RecoveryStep1ViewModel {
        // Callers pass a String at index 0 and a List at index 1.
        val value = params.a(0, String::class) as String
        val list = params.a(1, List::class) as List<Nothing>
        return RecoveryStep1ViewModel(value, m90.e_2.a(scope), list)
    }
}
