package app.di2

import app.ui.input2.ValidatedInput
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.proxysettings.ProxyUrlViewModel
import app.storage.ProxySettingsStorage
import org.koin.android.ext.koin.androidApplication

/**
 * Takes four positional parameters in this order: Boolean, Screen, String link, List<ValidatedInput>
 * filters. The list's element type is not checked at runtime because of erasure.
 */
val BOOLEAN_SCREEN_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (showProxyInPanic: Boolean, screen: Screen, link: String, urlFilters: List<ValidatedInput>) = it
    ProxyUrlViewModel(
        initialUrl = link,
        application = this.androidApplication(),
        inputModels = urlFilters,
        apiScope = get(),
        saveToSettings = showProxyInPanic,
        appReport = get(),
        fromScreen = screen,
        proxySettings = get<ProxySettingsStorage>(),
        remoteSettingsGetter = get(),
    )
}
