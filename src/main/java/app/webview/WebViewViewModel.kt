package app.webview

import app.domain.auth.ConfigProviderType
import app.jalvedor.AbstractWebViewModel
import com.welteza.app.model.WebViewBundle

/**
 * The web view screen's view model: it shows the bundle's web content as it is.
 */
class WebViewViewModel(
    webViewBundle: WebViewBundle,
    jsCheckerRepository: ConfigProviderType,
) : AbstractWebViewModel(webViewBundle, jsCheckerRepository)
