/*
 * Applies a chosen server language at once. A blocking loader covers a short pause and a coupon
 * reload, then the user refresh is requested, search results are cleared, the locale is set
 * through Lingver, main data is reset and favourites are refreshed. The stored language is
 * replaced last, and only a change of default phone code reports a ChangeLanguage event and
 * recreates the screen.
 */
package app.selectlanguage

import com.welteza.app.model.Screen
import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.RecreateNavCmd
import events.ChangeLanguage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yariksoffice.lingver.Lingver

class ChangeLanguageForceJob(
    private val viewModel: SelectLanguageViewModel,
    private val language: ServerLanguage,
) {
    suspend operator fun invoke() {
        viewModel.globalBlockLoading.showLoading()
        // Failures of the pause and of the coupon reload are ignored.
        try {
            delay(300)
        } catch (e: CancellationException) {
            // Hides the loader before rethrowing so a cancelled pause does not leave it shown.
            viewModel.globalBlockLoading.hideLoading()
            throw e
        } catch (e: Throwable) {
        }
        try {
            viewModel.couponRepository.reload()
        } catch (e: Throwable) {
        }
        viewModel.userRepository.refreshUserDelayed(delayMs = 2000L)
        viewModel.globalBlockLoading.hideLoading()
        viewModel.searchMatchesRepository.clear()

        val context = viewModel.application
        val lingver = Lingver.getInstance()

        val shortCode = language.language.supportedLanguage.defaultPhoneCode
        lingver.setLocale(context, shortCode)

        viewModel.mainRepository.reset()
        viewModel.favouriteMatchesRepository.refresh()

        // Read before setLanguage; reading it after would compare the new language with itself.
        val oldLanguage = viewModel.languageSettings.language
        viewModel.languageSettings.setLanguage(language.language)
        // Equal codes, such as picking the current language again, count as unchanged, so nothing
        // is reported or recreated.
        val isChanged = oldLanguage.supportedLanguage.defaultPhoneCode !=
                language.language.supportedLanguage.defaultPhoneCode
        // Read back from storage, so the report uses what was actually stored.
        val newLanguage = viewModel.languageSettings.language

        if (isChanged) {
            val settingModel = SettingsHelper.getSettingModel(newLanguage)
            viewModel.appReport.report(ChangeLanguage(settingModel, screen = Screen.LANGUAGE_SETTINGS, null))
            viewModel.navigate(RecreateNavCmd)
        }
    }
}

/**
 * Switches to language at once (no confirmation), in the view model's scope.
 */
fun SelectLanguageViewModel.launchChangeLanguageForceJob(language: ServerLanguage) = launch {
    ChangeLanguageForceJob(this@launchChangeLanguageForceJob, language)()
}
