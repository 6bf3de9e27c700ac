package di

import com.welteza.app.model.SharedLoginPhone
import contracts.LoginStorage
import app.actions.EnabledChecker
import app.domain.auth.LoginRepository
import app.error2.HttpStatusErrorMapper
import app.error.ErrorMessageMapper
import app.login.password.LoginViaPasswordViewModel
import app.repository.impl.LoginRepositoryImpl
import storage.LoginStorageImpl

object LoginViaPasswordViewModelDefinition : (ca0.a_2, z90.a_2) -> LoginViaPasswordViewModel {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): LoginViaPasswordViewModel {
        // Index 0 must hold a List; other types fail the cast.
        val list = params.a(0, List::class) as List<Nothing>
        // The cast is nullable, so callers may leave the phone out as null. LoginStorageImpl must
        // still implement LoginStorage.
        val phone = params.a(1, SharedLoginPhone::class) as SharedLoginPhone?
        return LoginViaPasswordViewModel(
            m90.e_2.a(scope),
            list,
            scope.b(null, LoginStorageImpl::class, null) as LoginStorage,
            scope.b(null, LoginRepositoryImpl::class, null) as LoginRepository,
            // optional dependency, may be absent from the scope
            scope.c(null, EnabledChecker::class, null) as EnabledChecker?,
            phone,
            scope.b(null, HttpStatusErrorMapper::class, null) as ErrorMessageMapper
        )
    }
}
