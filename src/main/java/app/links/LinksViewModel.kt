/*
 * View model for the links screen. It merges the typed query, the stored links flow and the test
 * links from the settings into one list of view items, rebuilt whenever any source emits. It also
 * holds a table of text prefixes mapped to web display types, and a method that shows an error
 * dialog when a link cannot be parsed.
 */
package app.links

import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.deepLink.DeepLinkAnalyzer
import actions.ErrorDialogParams
import actions.toAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.domain.auth.UserSession
import search.SearchItemsProvider
import app.config.AppSettings
import app.contracts.LinkStorage

class LinksViewModel(
    internal val linksStorage: LinkStorage,
    internal val userRepository: UserSession,
    internal val deepLinkAnalyzer: DeepLinkAnalyzer,
    private val linksContentMapper: SearchItemsProvider,
    remoteSettingsGetter: AppSettings
) : BaseViewModel() {

    companion object {
        /**
         * Each spelling appears twice, once ending in a colon and once in a space. Every deep link
         * form maps to BROWSER, just like the browser prefixes.
         */
        val SUPPORTED_PREFIXES = listOf(
            "browser:" to WebDisplayType.BROWSER,
            "browser " to WebDisplayType.BROWSER,
            "chrome_tab:" to WebDisplayType.CHROME_TAB,
            "chrome_tab " to WebDisplayType.CHROME_TAB,
            "chrometab:" to WebDisplayType.CHROME_TAB,
            "chrometab " to WebDisplayType.CHROME_TAB,
            "chromeTab:" to WebDisplayType.CHROME_TAB,
            "chromeTab " to WebDisplayType.CHROME_TAB,
            "deep_link:" to WebDisplayType.BROWSER,
            "deep_link " to WebDisplayType.BROWSER,
            "deeplink:" to WebDisplayType.BROWSER,
            "deeplink " to WebDisplayType.BROWSER,
            "deepLink:" to WebDisplayType.BROWSER,
            "deepLink " to WebDisplayType.BROWSER
        )
    }

    /**
     * LinkQueryWatcher writes to this flow. It starts empty, so the first build uses an empty
     * query.
     */
    val queryState: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * combine emits only after all three flows have produced a value. After that, a new value from
     * any of them triggers a rebuild. A timeout of 0 cancels collection as soon as the LiveData
     * loses its last observer, and collection restarts when an observer returns.
     */
    val viewItems = combine(
        queryState,
        linksStorage.getLinksFlow(),
        remoteSettingsGetter.infoFlow
    ) { query, links, settings ->
        linksContentMapper.buildItems(query, links, settings.testLinks)
    }.asLiveData(timeoutInMs = 0L)

    /**
     * Opens an error dialog with the not-parsed message, a close button whose action dismisses the
     * dialog, and the warning animation attribute. The remaining arguments are positional and keep
     * the order of ErrorDialogParams.
     */
    fun showLinkParseError() {
        navigate(
            ErrorDialogNavCmd(
                ErrorDialogParams(
                    EmptyTextWrapper,
                    "",
                    R.string.error_message_link_not_parsed.toTextWrapper(),
                    EmptyTextWrapper,
                    R.string.close.toTextWrapper(),
                    EmptyTextWrapper,
                    EmptyTextWrapper,
                    null,
                    DismissDialogNavCmd().toAction(),
                    null,
                    null,
                    R.attr.lottieWarning,
                    false,
                    true,
                    false,
                    false
                )
            )
        )
    }
}
