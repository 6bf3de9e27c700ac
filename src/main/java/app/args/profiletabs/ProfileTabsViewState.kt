/*
 * Snapshot of what the profile header and pager show. profileTab is a plain constructor parameter,
 * so it is not kept as a property.
 */
package app.args.profiletabs

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ProfileTab

class ProfileTabsViewState(
    val titleText: String,
    profileTab: ProfileTab,
    val subtitleText: String,
    val isLoaded: Boolean,
    val isSubtitleVisible: Boolean,
    val pageViewItems: PageViewItems,
    val isTitleVisible: Boolean,
    val isSubtitleBold: Boolean,
)
