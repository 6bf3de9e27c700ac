/*
 * Predicate that matches a page item only when it is a ProfileTabItem holding the same tab; the
 * collector passes it as toPosition.
 */
package app.args.profiletabs

import app.profile.tabs.ProfileTabItem
import com.welteza.app.model.ProfileTab
import adapter.PageItem
class ProfileTabMatchPredicate(val profileTab: ProfileTab) : ((PageItem) -> Boolean) {

    override fun invoke(item: PageItem) = item is ProfileTabItem && item.profileTab == profileTab

}
