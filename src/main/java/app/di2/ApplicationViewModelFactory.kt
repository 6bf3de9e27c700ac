/*
 * Builds IdentificationUnknownViewModel from the scope's Android Application and two dependencies
 * looked up by concrete class; caller parameters are ignored.
 */
package app.di2

import android.app.Application
import app.impl.NavCmdPipelineImpl
import app.repository.impl.UpdateRepositoryImpl
import org.koin.core.scope.Scope
import identification.unknown.IdentificationUnknownViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object ApplicationViewModelFactory : (Scope, ParametersHolder) -> IdentificationUnknownViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): IdentificationUnknownViewModel {
        val application: Application = scope.androidApplication()
        val navCmdPipeline = scope.get<NavCmdPipelineImpl>(NavCmdPipelineImpl::class, null, null)
        val updateRepository = scope.get<UpdateRepositoryImpl>(UpdateRepositoryImpl::class, null, null)
        // The constructor takes the application, then the update repository, then the navigation
        // pipeline, which is not the order they were looked up above, so keep the arguments in
        // this order.
        return IdentificationUnknownViewModel(application, updateRepository, navCmdPipeline)
    }
}
