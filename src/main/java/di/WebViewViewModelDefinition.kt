package di

import com.welteza.app.model.WebViewBundle
import app.domain.auth.ConfigProviderType
import app.repository.impl.DorriVanRepositoryImpl
import webview.WebViewViewModel

object WebViewViewModelDefinition : (ca0.a_2, z90.a_2) -> WebViewViewModel {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): WebViewViewModel {
        // Index 0 must hold a non-null WebViewBundle, and DorriVanRepositoryImpl must implement
        // ConfigProviderType.
        val bundle = params.a(0, WebViewBundle::class) as WebViewBundle
        return WebViewViewModel(bundle, scope.b(null, DorriVanRepositoryImpl::class, null) as ConfigProviderType)
    }
}
