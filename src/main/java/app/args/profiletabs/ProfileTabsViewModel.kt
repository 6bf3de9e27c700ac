/*
 * View model for the profile tabs screen. It combines the user flow with the selected tab, turns
 * each pair into a view state through the collector, and exposes the result as LiveData.
 * copyLoginToClipboard sends a navigation command only when a login can be read.
 */
package app.args.profiletabs

import androidx.lifecycle.asLiveData
import app.domain.auth.UserSession
import app.options.RemoteUserOptionsProvider
import app.repository.impl.UserRepositoryImpl
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ProfileTabsViewModel(
    profileTab: ProfileTab,
    profileTabsContentMapper: RemoteUserOptionsProvider,
    userRepository: UserRepositoryImpl,
) : BaseViewModel() {

    val userRepository: UserSession = userRepository

    var isInitial = true

    val contentMapper = ProfileTabsContentSource(profileTabsContentMapper)

    /**
     * Seeded with the tab the screen opened on; the tab listener replaces it on selection.
     */
    val selectedProfileTab = MutableStateFlow(profileTab)

    /**
     * Emits again whenever either the user or the selected tab changes; the zero timeout cancels
     * collection as soon as no observer is active.
     */
    val viewState = userRepository.userFlow
        .combine(selectedProfileTab, ProfileTabsViewStateCollector(this))
        .asLiveData(coroutineContext, 0L)

    fun copyLoginToClipboard() {
        // No command is sent when the chain yields null; a blank but non-null login is still
        // copied.
        userRepository.user?.info?.login?.also {
            navigate(
                CopyToClipboardCmd(
                    textTW = it.toTextWrapper(),
                    labelTW = "login".toTextWrapper(),
                    successMessageTW = R.string.settings_base_header_login_copied_to_clipboard.toTextWrapper(),
                )
            )
        }
    }

}
