/*
 * Builds the profile view state from the current user and the selected tab, and serves as the
 * transform in the view model's combine. With no user it returns an empty state that is not
 * loaded. Otherwise, whether name and login are blank decides the header texts, which flags are
 * set and whether the subtitle is bold. The pager items come from the options provider and are
 * positioned by the selected tab.
 */
package app.args.profiletabs

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.User

class ProfileTabsViewStateCollector(
    private val viewModel: ProfileTabsViewModel,
) : (suspend (User?, ProfileTab) -> ProfileTabsViewState) {

    override suspend fun invoke(user: User?, selectedProfileTab: ProfileTab): ProfileTabsViewState {
        // Without a user there is nothing to show, so every text is empty, every flag is false and
        // isLoaded is false.
        if (user == null) {
            return ProfileTabsViewState(
                titleText = "",
                profileTab = selectedProfileTab,
                subtitleText = "",
                pageViewItems = PageViewItems.empty,
                isLoaded = false,
                isSubtitleVisible = false,
                isTitleVisible = false,
                isSubtitleBold = false,
            )
        }

        val name = user.info.name
        val login = user.info.login
        val titleText: String
        val subtitleText: String
        val isSubtitleVisible: Boolean
        val isTitleVisible: Boolean
        val isSubtitleBold: Boolean

        when {
            // Both present: name "Ann" and login "ann1" give title "Ann" and a visible, bold
            // subtitle "ann1", with the title flag false.
            name.isNotBlank() && login.isNotBlank() -> {
                titleText = name
                subtitleText = login
                isSubtitleVisible = true
                isTitleVisible = false
                isSubtitleBold = true
            }
            // Only a login: the login becomes the title text, the title flag is set, and the
            // subtitle text is empty but still flagged visible.
            name.isBlank() && login.isNotBlank() -> {
                titleText = login
                subtitleText = ""
                isSubtitleVisible = true
                isTitleVisible = true

                isSubtitleBold = false
            }
            // Only a name reaches here, so login is blank; it is still passed as subtitle text,
            // but the subtitle is hidden.
            name.isNotBlank() -> {
                titleText = name
                subtitleText = login
                isSubtitleVisible = false
                isTitleVisible = false
                isSubtitleBold = false
            }
            else -> {
                // Name and login both blank: texts are empty and every flag is off.
                titleText = ""
                subtitleText = ""
                isSubtitleVisible = false
                isTitleVisible = false
                isSubtitleBold = false
            }
        }

        // The options list is fetched afresh on each emission, and the predicate lets the pager
        // find the selected tab's page.
        return ProfileTabsViewState(
            titleText = titleText,
            profileTab = selectedProfileTab,
            subtitleText = subtitleText,
            pageViewItems = PageViewItems(
                items = viewModel.contentMapper.mapper.getAvailableOptions(user),
                toPosition = ProfileTabMatchPredicate(selectedProfileTab),
                false,
            ),
            isLoaded = true,
            isSubtitleVisible = isSubtitleVisible,
            isTitleVisible = isTitleVisible, // name.isBlank() && login.isNotBlank()
            isSubtitleBold = isSubtitleBold, // name.isNotBlank() && login.isNotBlank()
        )
    }

}
