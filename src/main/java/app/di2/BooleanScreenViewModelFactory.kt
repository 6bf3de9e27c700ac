package app.di2

import com.welteza.app.model.Screen
import app.config.AppSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.proxysettings.ProxyUrlViewModel
import app.report.AppReportComposite
import app.leaderboard.contract.ServiceProvider
import app.storage.ProxySettingsStorage
import org.koin.android.ext.koin.androidApplication

/**
 * Takes four positional parameters in this order: Boolean, Screen, String link, List<String>
 * filters. The list's element type is not checked at runtime because of erasure.
 */
val BOOLEAN_SCREEN_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (showProxyInPanic: Boolean, screen: Screen, link: String, urlFilters: List<String>) = it
    ProxyUrlViewModel(
        link = link,
        application = this.androidApplication(),
        urlFilters = urlFilters,
        serviceProvider = get<ServiceProvider>(),
        showProxyInPanic = showProxyInPanic,
        eventListener = get<AppReportComposite>(),
        screen = screen,
        proxySettings = get<ProxySettingsStorage>(),
        appSettings = get<AppSettingsStore>(),
    )
}
