/*
 * Creates WebViewViewModel from a WebViewBundle that the caller supplies at parameter index 0 and
 * from the object registered under JsCheckRepositoryImpl, used as ConfigProviderType.
 */
package di

import com.welteza.app.model.WebViewBundle
import app.domain.auth.ConfigProviderType
import app.repository.impl.JsCheckRepositoryImpl
import app.webview.WebViewViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WebViewViewModelDefinition : (Scope, ParametersHolder) -> WebViewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WebViewViewModel {
        // A value at index 0 that is not a WebViewBundle makes this cast throw ClassCastException.
        val bundle = params.elementAt(0, WebViewBundle::class) as WebViewBundle
        return WebViewViewModel(bundle, scope.get<Any>(JsCheckRepositoryImpl::class, null, null) as ConfigProviderType)
    }
}
