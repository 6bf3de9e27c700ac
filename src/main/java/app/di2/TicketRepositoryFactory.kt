/*
 * Creates an AttachmentSizeErrorMapper from three arguments, in this order: the scope's
 * NetworkErrorMapper2, an untyped get() inferred from the constructor, and the Android
 * application. No parameters are read.
 */
package app.di2

import app.error2.AttachmentSizeErrorMapper
import app.error2.NetworkErrorMapper2
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object TicketRepositoryFactory : Function2<Scope, ParametersHolder, AttachmentSizeErrorMapper> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AttachmentSizeErrorMapper {
        return AttachmentSizeErrorMapper(scope.get<NetworkErrorMapper2>(), scope.get(), scope.androidApplication())
    }
}
