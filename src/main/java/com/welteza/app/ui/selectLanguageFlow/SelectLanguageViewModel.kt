/*
 * Loads the server's language list into observable list items and switches the app language.
 * loadLanguages fetches through the repository and posts loading, list or error items to
 * viewItems. newLanguage updates the Lingver locale and the stored setting, then calls
 * loadLanguages again so the checked row follows the new choice.
 */
package com.welteza.app.ui.selectLanguageFlow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.ServerLanguage
import com.welteza.app.repository.LanguagesRepository
import com.welteza.app.storage.LanguageSettings
import com.welteza.app.ui.selectLanguageFlow.mapper.SelectLanguageContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.yariksoffice.lingver.Lingver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SelectLanguageViewModel(
    private val repository: LanguagesRepository,
    private val mapper: SelectLanguageContentMapper,
    olimpAppEnvironment: OlimpAppEnvironment,
    private val application: Application
) : BaseViewModel() {

    /**
     * Read once at construction. Both the checked flag built by the mapper and the comparison in
     * newLanguage use this object's language.
     */
    private val languageSettings: LanguageSettings = olimpAppEnvironment.userSettings().getLanguageSettings()

    private val _viewItems = MutableLiveData<List<FlexibleItem>?>()
    val viewItems: LiveData<List<FlexibleItem>?> = _viewItems

    init {
        loadLanguages()
    }

    fun loadLanguages() {
        launch {
            // runCatching also catches cancellation, and onFailure filters it out so a cancelled
            // load posts no error items.
            runCatching {
                // Loading rows are posted only when the repository has no cache, so a cached fetch
                // replaces the current items without first showing placeholders.
                if (!repository.isCached) _viewItems.postValue(mapper.mapLoading())
                repository.getLanguages()
            }.onSuccess { langs ->
                _viewItems.postValue(
                    mapper.mapLanguages(
                        serverLanguages = langs,
                        language = languageSettings.language
                    )
                )
            }.onFailure { t ->
                if (t !is CancellationException) _viewItems.postValue(mapper.mapError(t))
            }
        }
    }

    // Returns true when the locale code actually changed
    fun newLanguage(serverLanguage: ServerLanguage): Boolean {
        return if (languageSettings.language == serverLanguage.language) {
            false
        } else {
            // Captured before the setting is overwritten. The result compares default phone codes
            // rather than languages, so switching between two languages that share a code returns
            // false even though the setting changed.
            val oldPhoneCode = languageSettings.language.supportedLanguage.defaultPhoneCode
            Lingver.getInstance()
                .setLocale(application, serverLanguage.language.supportedLanguage.defaultPhoneCode)
            languageSettings.language = serverLanguage.language

            // Runs after the new language is stored, so the remapped list marks it as checked.
            loadLanguages()

            oldPhoneCode != serverLanguage.language.supportedLanguage.defaultPhoneCode
        }
    }
}
